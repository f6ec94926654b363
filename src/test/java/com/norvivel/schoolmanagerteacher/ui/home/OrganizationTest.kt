/*
 * Robolectric tests of the organization chart that is opened from the navigation drawer after
 * login. openOrganization waits for the head's name before returning, node climbs from a name to
 * its card, and screenBox reads on-screen positions so the tests can check the tree's geometry.
 * One test checks the layout and that a person who already has a ticket opens its chat directly.
 * The other accepts the dialog shown for a person with an agent and checks the ticket this creates
 * on the stub server. sendInChat links each chat to its ticket through the server row of the
 * message sent.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.Ticket.TicketMessengerActivity
import com.norvivel.schoolmanagerteacher.ui.organization.OrganizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the start: log in and open the organization chart from the drawer, once its tree is drawn. */
private fun openOrganization(): Activity {
    val menu = AppHost.login()
    menu.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navOrganization, 0)
    // The activity started by the drawer item must exist and be an OrganizationActivity before any
    // node is looked up.
    val chart = AppHost.next()!!
    assertEquals(OrganizationActivity::class.java, chart.javaClass)
    // The tree is drawn after its data arrives, so node lookups wait until the head's name is on
    // screen.
    AppHost.until { textView(chart, "Rosa Méndez Ruiz") != null }
    return chart
}

/** The node card (organization_node_layout's root) that shows [name]. */
private fun node(chart: Activity, name: String): View {
    var v: View = textView(chart, name)!!
    // Climbs the parents until the card with id grpItem; a name with no grpItem ancestor ends in a
    // failed cast once the climb leaves the view tree.
    while (v.id != R.id.grpItem) v = v.parent as View
    return v
}

/**
 * getLocationOnScreen fills [x, y], so index 0 is the left edge and index 1 the top.
 */
private fun screenBox(v: View): IntArray = IntArray(2).also { v.getLocationOnScreen(it) }

/** Writes [text] in [chat] and sends it: the chat shows it once the server took it, on the ticket [ticketId]. */
private fun sendInChat(chat: Activity, ticketId: String, text: String) {
    AppHost.type(chat, R.id.txtInputSendMessenger, text)
    AppHost.tap(chat, R.id.btnSendMessage, 800)
    AppHost.until { AppHost.texts(chat).contains(text) }
    // The last server message with this exact text must carry ticketId, which shows the chat sent
    // into the ticket it displays and not into another.
    assertEquals(ticketId, AppHost.server.rows("slaMessages").last { it.get("message").asString == text }.get("idSupportTicket").asString)
}

@RunWith(RobolectricTestRunner::class)
class OrganizationTest {
    @Test
    fun theChartIsLaidOutAsATreeAndAPersonWithATicketOpensItsChat() = keeping("slaMessages") {
        val chart = openOrganization()
        val head = node(chart, "Rosa Méndez Ruiz")
        val left = node(chart, "Jorge Pérez Soto")
        val right = node(chart, "Carla Núñez Vega")
        // The head above, its two reports side by side on the level below, the head centred over them.
        assertTrue(screenBox(head)[1] + head.height <= screenBox(left)[1])
        // Both reports share one top edge, so they sit on the same level.
        assertEquals(screenBox(left)[1], screenBox(right)[1])
        assertTrue(screenBox(left)[0] + left.width <= screenBox(right)[0])
        val centre = { v: View -> screenBox(v)[0] + v.width / 2 }
        // The 2-pixel tolerance absorbs integer halving: report centres of 100 and 301 average to
        // 200, and a head centre of 201 still passes.
        assertTrue(Math.abs(centre(head) - (centre(left) + centre(right)) / 2) <= 2)
        assertTrue(AppHost.texts(chart).containsAll(listOf("Dirección", "Coordinación académica", "Administración")))

        // This person already has a ticket, so the tap opens the chat with no confirmation dialog,
        // and the awaited message comes from that ticket.
        head.performClick()
        val chat = AppHost.next()!!
        assertEquals(TicketMessengerActivity::class.java, chat.javaClass)
        AppHost.until { AppHost.texts(chat).contains("Claro, la dejo en la dirección a partir de las 10.") }
        assertEquals("Rosa Méndez Ruiz", chat.findViewById<MaterialToolbar>(R.id.tbrTicketMessenger).title.toString())
        sendInChat(chat, "hom-tk-01", "Gracias, paso a las 10")
    }

    @Test
    fun aPersonWithAnAgentGetsATicketCreatedFirst() = keeping("slaTickets", "slaMessages", "organizationalTree") {
        val chart = openOrganization()
        node(chart, "Jorge Pérez Soto").performClick()
        AppHost.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val chat = AppHost.next()!!
        assertEquals(TicketMessengerActivity::class.java, chat.javaClass)
        assertEquals("Jorge Pérez Soto", chat.findViewById<MaterialToolbar>(R.id.tbrTicketMessenger).title.toString())
        // single fails unless exactly one ticket lists agent hom-agt-01, so a second creation of
        // the same ticket would be caught here.
        val created = AppHost.server.rows("slaTickets").single { it.getAsJsonArray("agentIds").any { a -> a.asString == "hom-agt-01" } }
        // The created ticket belongs to the logged-in user.
        assertEquals("usr-0001", created.get("idUser").asString)
        sendInChat(chat, created.get("idSupportTicket").asString, "Buenas tardes, ¿tiene un momento?")
    }
}
