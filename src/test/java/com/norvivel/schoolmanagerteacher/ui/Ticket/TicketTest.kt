/*
 * Drives the support-ticket screens end to end under Robolectric. Each test logs in through
 * AppHost, opens the Notifications bottom tab and one of its ticket tabs, then taps, types and
 * picks in the real views. It checks the rows that AppHost.server keeps and edits them in place to
 * act as other users. The helpers build on each other: ticketTab yields the tab view, rowAt and
 * numbers read a RecyclerView by scrolling each position into layout, and openTicket and
 * agentSheet reach the chat and its re-route sheet. Loads and sends finish on later looper turns,
 * so checks wait through AppHost.until or settle rather than asserting at once.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Preference.SharetdPreferenceUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.SelectTypeFileBottomSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.SupportTicketBottomSheet
import com.norvivel.schoolmanagerteacher.ui.home.keeping
import com.norvivel.schoolmanagerteacher.ui.notification.TabTicketAssigmentFragment
import com.norvivel.schoolmanagerteacher.ui.notification.TabTicketFragment
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class TicketTest {
    /**
     * Main menu from the latest ticketTab call; backToMenu and the date-picker lookup read it, so
     * ticketTab must run first or the lateinit read throws.
     */
    private lateinit var menu: Activity

    /**
     * Depth-first, each fragment before those of its child manager, so fragments held by nested
     * managers are found as well as top ones; a manager with no fragments gives an empty list.
     */
    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Logged in, Notifications in the bottom bar, then the ticket tab [tab] (1 mine, 2 assigned); its view. */
    private fun ticketTab(tab: Int): View {
        // Logs in from the launcher on every call, so each test builds its own menu and session.
        menu = AppHost.login()
        AppHost.tap(menu, R.id.notificationFragment, 500)
        menu.findViewById<TabLayout>(R.id.tabLayoutNotificactions)!!.getTabAt(tab)!!.select()
        AppHost.settle(800)
        // Any tab other than 1 is looked up as the assigned-tickets fragment. first throws if that
        // fragment is not attached yet, which is why settle(800) runs before.
        val cls = if (tab == 1) TabTicketFragment::class.java else TabTicketAssigmentFragment::class.java
        return fragments((menu as FragmentActivity).supportFragmentManager).first { cls.isInstance(it) }.requireView()
    }

    /**
     * Only the children laid out now, not every adapter position; enough for the short dialog
     * lists, while long lists go through rowAt.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The row at [position] of [list], scrolled into view as a person scrolls to it. */
    private fun rowAt(list: RecyclerView, position: Int): View? {
        // After the scroll, measuring and laying out the list at its current size binds the holder
        // now. Without this, positions outside the laid-out window would give null.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /**
     * Null when the row or its number label is missing, so numbers drops such rows instead of
     * failing.
     */
    private fun number(row: View?): String? = row?.findViewById<TextView>(R.id.lblNumberTicketItemTicket)?.text?.toString()

    /** The ticket numbers of the list in [tab], top to bottom, scrolling through it. */
    private fun numbers(tab: View): List<String> {
        val list = tab.findViewById<RecyclerView>(R.id.rvList)
        // Visits every adapter position in order; itemCount 3 gives the numbers at 0, 1 and 2.
        // With no adapter yet the list is empty, which until conditions read as not ready.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { number(rowAt(list, it)) }
    }

    /** Picks [text] in a drop-down as a person does: the item of that text. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        val adapter = field.adapter
        // Matches the item's toString exactly; first throws on a misspelled option, failing the
        // test there.
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        // filter=false sets the text without filtering, so no suggestion popup opens.
        field.setText(text, false)
        // setText does not fire the item listener, so the listener the screen installed is called
        // directly with the found position. Parent and view are null, so a listener that reads
        // them would throw.
        field.onItemClickListener.onItemClick(null, null, position, position.toLong())
        AppHost.settle(100)
    }

    /** Goes back to the main menu as when the screen on top closes. */
    private fun backToMenu() {
        // Runs the menu's pause, stop, restart and resume callbacks as if a screen on top had
        // closed, so whatever the menu reloads on its return runs.
        AppHost.controller(menu).pause().stop().restart().resume()
        AppHost.settle(800)
    }

    /** Taps the ticket [number] of the list in [tab]; the chat it opens. */
    private fun openTicket(tab: View, number: String): Activity {
        val list = tab.findViewById<RecyclerView>(R.id.rvList)
        (0 until list.adapter!!.itemCount).firstNotNullOf { i -> rowAt(list, i)?.takeIf { number(it) == number } }
            .findViewById<View>(R.id.lblTitleItemTicket).performClick()
        // The started activity is opened by AppHost.next; !! fails if nothing started within its
        // wait.
        return AppHost.next()!!
    }

    /**
     * Moves the main looper's clock forward by seconds and runs what came due, for work posted
     * with a delay such as the finish after saving or the reaction to SMNOTIFICATION.
     */
    private fun clock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Someone else writes [text] on ticket [ticketId] (straight into the server, no push). */
    private fun othersWrite(ticketId: String, text: String) {
        // Adds a slaMessages row keyed by idMessage and dated now without nanoseconds. text goes
        // into the JSON unescaped, so it must hold no quotes or backslashes.
        AppHost.server.create("slaMessages", com.google.gson.JsonParser.parseString("""{"idSupportTicket":"$ticketId",
            "message":"$text","date":"${java.time.LocalDateTime.now().withNano(0)}","serialUser":3003,"isAgent":false,"hidden":false,
            "read":true,"readDate":"","nameEmployee":"Marta Ruiz Díaz","listMessageFile":[],"listAddressee":[]}""").asJsonObject, "idMessage")
    }

    /** Taps the attach icon of [chat], picks [card] (file or image) in the sheet, and answers the picker with [file]. */
    private fun attach(chat: FragmentActivity, card: Int, file: File) {
        AppHost.tap(chat, R.id.imgTicketAddAttachFile, 500)
        // single() fails if the type sheet did not open or opened twice.
        chat.supportFragmentManager.fragments.filterIsInstance<SelectTypeFileBottomSheet>().single()
            .requireView().findViewById<View>(card).performClick()
        AppHost.settle(300)
        // The card asks for a GET_CONTENT result; the test takes that request and answers it
        // itself instead of a real picker.
        val asked = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        // FileProvider keeps the cache directory of the first test that used it; each test has another.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths, so test files are written under cacheDir.
        val uri: Uri = FileProvider.getUriForFile(chat, "${chat.packageName}.fileprovider", file)
        // The provider's own stream goes through a file descriptor that this JDK keeps closed to Robolectric.
        shadowOf(chat.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Delivers RESULT_OK with the uri to the chat's result handling, as the picker would.
        shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppHost.settle(500)
    }

    /** Answers "send" to the chat's question before it uploads an attachment. */
    private fun confirmSend() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** The file rows of [chat]'s list: (shown as a PDF ribbon, the ribbon's name). */
    private fun fileRows(chat: Activity): List<Pair<Boolean, String>> = chat.findViewById<RecyclerView>(R.id.rvList)
        .let { list -> (0 until list.adapter!!.itemCount).mapNotNull { rowAt(list, it) } }
        .mapNotNull { row -> row.findViewById<View>(R.id.pdfRibbonTo)?.let {
            // Rows without a pdfRibbonTo view are not file rows and are skipped; the Boolean tells
            // a shown ribbon (a file) from a hidden one (an image).
            Pair(it.visibility == View.VISIBLE, row.findViewById<TextView>(R.id.pdf_info).text.toString())
        } }

    /** Opens the assigned ticket [number] as its agent, then the re-route/close sheet from the chat's toolbar. */
    private fun agentSheet(number: String, firstMessage: String): Pair<FragmentActivity, SupportTicketBottomSheet> {
        val tab = ticketTab(2)
        AppHost.until { numbers(tab).contains(number) }
        val chat = openTicket(tab, number) as FragmentActivity
        // The first message appearing proves the chat finished loading before the toolbar is used.
        AppHost.until { AppHost.texts(chat).contains(firstMessage) }
        // From the assigned tab this toolbar item opens the re-route/close sheet, while
        // chatToolbarOpensTheTicketDetail shows the same item, from My tickets, opening a detail
        // activity.
        AppHost.tap(chat, R.id.appBarItemTicketInfo, 800)
        return Pair(chat, chat.supportFragmentManager.fragments.filterIsInstance<SupportTicketBottomSheet>().single())
    }

    /** In the sheet [view], opens the agents' dialog, checks the agent whose name holds [name] and confirms. */
    private fun checkAgent(view: View, name: String) {
        view.findViewById<View>(R.id.txtAgentsDropdown).performClick()
        AppHost.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Matches by substring of the agent label; first throws when no row holds name.
        rows(dialog.findViewById(R.id.rvDialogCustomCheckListItem)!!).first { it.findViewById<TextView>(R.id.lblTitleItemCheck).text.contains(name) }
            .findViewById<View>(R.id.chkItemCustomCheck).performClick()
        // The positive button confirms the checked set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun myTicketsListsOwnTicketsAndFiltersByStatus() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).containsAll(listOf("#101", "#102")) }
        // #103 belongs to the assigned tab, so it must not show among the user's own tickets.
        assertFalse(numbers(tab).contains("#103"))
        tab.findViewById<View>(R.id.imgFilters).performClick()
        AppHost.settle(200)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With the CERRADO status picked only #102 remains, the ticket that
        // closedTicketAsksForARatingAndStoresIt opens as closed.
        pick(dialog.findViewById(R.id.txtStatus)!!, "CERRADO")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { numbers(tab) == listOf("#102") }
    }

    @Test
    fun createTicketStoresItAndTheListReloads() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).size >= 2 }
        tab.findViewById<View>(R.id.fabCreateTicket).performClick()
        val create = AppHost.next()!!
        AppHost.until { (create.findViewById<AutoCompleteTextView>(R.id.txtTicketCategorySelect).adapter?.count ?: 0) > 0 }
        pick(create.findViewById(R.id.txtTicketCategorySelect), "Sistemas")
        pick(create.findViewById(R.id.txtTicketClasificationSelect), "Acceso a plataforma")
        pick(create.findViewById(R.id.txtTicketAgentsSelect), "Luis Pérez Soto")
        AppHost.type(create, R.id.txtTicketMessage, "No puedo entrar a la plataforma de calificaciones")
        AppHost.tap(create, R.id.fabSave, 1000)
        // The last row is the one this save added.
        val stored = AppHost.server.rows("slaTickets").last()
        // The title is the first 20 characters of the message plus "...": "No puedo entrar a la"
        // followed by the dots.
        assertEquals("No puedo entrar a la...", stored.get("title").asString)
        // The picked names arrive as ids: the classification picked becomes tkt-cls-2, and the
        // agent is the first entry of agentIds, tkt-agt-2.
        assertEquals("tkt-cls-2", stored.get("classificationId").asString)
        assertEquals("tkt-agt-2", stored.get("agentIds").asJsonArray[0].asString)
        // The screen finishes only after a delay, so the clock moves 2 s before isFinishing is
        // checked.
        clock(2)
        assertTrue(create.isFinishing)
        // The menu's resume reloads the tab; the number awaited comes from the stored row's
        // ticketNumber.
        backToMenu()
        // The newest ticket heads the reloaded list.
        AppHost.until { numbers(tab).firstOrNull() == "#${stored.get("ticketNumber").asInt}" }
    }

    @Test
    fun createTicketWithoutAgentShowsRequiredAndSendsNothing() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).size >= 2 }
        tab.findViewById<View>(R.id.fabCreateTicket).performClick()
        val create = AppHost.next()!!
        AppHost.until { (create.findViewById<AutoCompleteTextView>(R.id.txtTicketCategorySelect).adapter?.count ?: 0) > 0 }
        // Row count taken before the attempt, so the check below shows that nothing was added.
        val before = AppHost.server.rows("slaTickets").size
        pick(create.findViewById(R.id.txtTicketCategorySelect), "Sistemas")
        pick(create.findViewById(R.id.txtTicketClasificationSelect), "Falla de equipo")
        AppHost.type(create, R.id.txtTicketMessage, "El teclado no funciona")
        AppHost.tap(create, R.id.fabSave, 1000)
        val agentLayout = create.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtTicketAgentsSelectLayout)
        // The missing agent shows as the requiredField error on the agent field's layout, and the
        // screen stays open.
        assertEquals(create.getString(R.string.requiredField), agentLayout.error.toString())
        assertEquals(before, AppHost.server.rows("slaTickets").size)
        assertFalse(create.isFinishing)
    }

    @Test
    fun chatShowsMessagesMarksThemReadSendsAndReceives() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).size >= 2 }
        val chat = openTicket(tab, "#101")
        AppHost.until { AppHost.texts(chat).contains("Voy a revisarlo esta tarde") }
        // Opening the chat marks message tkt-msg-2 read on the server; the mark arrives later,
        // hence the wait.
        AppHost.until { AppHost.server.rows("slaMessages").first { it.get("idMessage").asString == "tkt-msg-2" }.get("read").asBoolean }
        AppHost.type(chat, R.id.txtInputSendMessenger, "Gracias, aquí estaré")
        AppHost.tap(chat, R.id.btnSendMessage, 800)
        AppHost.until { AppHost.texts(chat).contains("Gracias, aquí estaré") }
        // The last slaMessages row is the one just sent.
        assertEquals("Gracias, aquí estaré", AppHost.server.rows("slaMessages").last().get("message").asString)
        // The agent answers; the push that announces it changes SMNOTIFICATION, and the open chat reloads.
        AppHost.server.create("slaMessages", com.google.gson.JsonParser.parseString("""{"idSupportTicket":"tkt-0001",
            "message":"Ya quedó el proyector","date":"${java.time.LocalDateTime.now().plusMinutes(1).withNano(0)}","serialUser":2002,"isAgent":true,"hidden":false,
            "read":false,"readDate":"","nameEmployee":"Luis Pérez Soto","listMessageFile":[],"listAddressee":[]}""").asJsonObject, "idMessage")
        // The value is a JSON list whose push is the chat's ticket id, tkt-0001, which is #101.
        SharetdPreferenceUtil(AppHost.app).addPreference("SMNOTIFICATION", "[{\"push\":\"tkt-0001\"}]")
        // Lets the chat's delayed check of the preference come due.
        clock(4)
        AppHost.until { AppHost.texts(chat).contains("Ya quedó el proyector") }
    }

    @Test
    fun closedTicketAsksForARatingAndStoresIt() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).contains("#102") }
        val chat = openTicket(tab, "#102")
        // For a closed ticket the rating dialog opens by itself, so the wait is for its happy card
        // to exist.
        AppHost.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.crdEmotionHappy) != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.crdEmotionHappy)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { AppHost.server.rows("slaQualifications").any { it.get("supportTicketId").asString == "tkt-0002" } }
        // The happy card is stored as BUENA for tkt-0002, the id behind #102.
        assertEquals("BUENA", AppHost.server.rows("slaQualifications").first { it.get("supportTicketId").asString == "tkt-0002" }.get("qualification").asString)
    }

    @Test
    fun chatToolbarOpensTheTicketDetail() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).contains("#101") }
        val chat = openTicket(tab, "#101")
        AppHost.until { AppHost.texts(chat).contains("Voy a revisarlo esta tarde") }
        AppHost.tap(chat, R.id.appBarItemTicketInfo)
        val detail = AppHost.next()!!
        // From My tickets the info item opens a separate activity, whose texts show the category
        // and classification.
        assertEquals(TicketInfoDetailActivity::class.java, detail.javaClass)
        val seen = AppHost.texts(detail)
        assertTrue(seen.toString(), seen.contains("Sistemas") && seen.contains("Falla de equipo"))
    }

    @Test
    fun agentSeesAssignedTicketAndWritesPrivatelyToChosenAgent() {
        val tab = ticketTab(2)
        AppHost.until { numbers(tab).contains("#103") }
        val chat = openTicket(tab, "#103")
        AppHost.until { AppHost.texts(chat).contains("El pizarrón del aula 2 está despegado") }
        // txtAgentDp opens the agents' checklist; its rows fill after the dialog shows, hence the
        // wait on childCount.
        chat.findViewById<View>(R.id.txtAgentDp)!!.performClick()
        AppHost.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val agents = dialog.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)!!
        AppHost.until { agents.childCount > 0 }
        rows(agents).first { it.findViewById<TextView>(R.id.lblTitleItemCheck).text.contains("Luis") }
            .findViewById<View>(R.id.chkItemCustomCheck).performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toggle makes the next message private.
        AppHost.tap(chat, R.id.toggleIsPrivate)
        AppHost.type(chat, R.id.txtInputSendMessenger, "Revisar con mantenimiento")
        AppHost.tap(chat, R.id.btnSendMessage, 800)
        AppHost.until { AppHost.server.rows("slaMessages").last().get("message").asString == "Revisar con mantenimiento" }
        val sent = AppHost.server.rows("slaMessages").last()
        // The private toggle arrives as hidden=true, the sender as an agent, and listAddressee
        // holds the checked agent's id.
        assertTrue(sent.get("hidden").asBoolean)
        assertTrue(sent.get("isAgent").asBoolean)
        assertEquals("tkt-agt-2", sent.getAsJsonArray("listAddressee")[0].asJsonObject.get("agentId").asString)
    }

    @Test
    fun closingATicketSomeoneElseClosedShowsTheRefusalAndKeepsTheButtons() {
        val (chat, sheet) = agentSheet("#104", "No hay internet en la sala de maestros")
        // Meanwhile another agent closes it.
        AppHost.server.rows("slaTickets").first { it.get("idSupportTicket").asString == "tkt-0004" }.addProperty("statusSupportTicketId", "tkt-st-4")
        // The close asks for confirmation first; the server refuses, since the row already carries
        // the status set above.
        sheet.requireView().findViewById<View>(R.id.close).performClick()
        AppHost.settle(200)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { AppHost.texts(chat).any { it.contains("El ticket ya está cerrado") } }
        // After the refusal both sheet buttons remain enabled, so the agent can try again.
        assertTrue(sheet.requireView().findViewById<View>(R.id.close).isEnabled)
        assertTrue(sheet.requireView().findViewById<View>(R.id.apply).isEnabled)
    }

    @Test
    fun myTicketsFilterByDateRange() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).containsAll(listOf("#101", "#102")) }
        tab.findViewById<View>(R.id.imgFilters).performClick()
        AppHost.settle(200)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.txtDate)!!.performClick()
        AppHost.settle(500)
        // The picker is looked for across the menu's whole fragment tree.
        val picker = fragments((menu as FragmentActivity).supportFragmentManager).filterIsInstance<MaterialDatePicker<*>>().single()
        // The person taps the 5th and then the 12th of December.
        val days = ReflectionHelpers.getField<DateSelector<*>>(picker, "dateSelector")
        // Each day goes in as UTC midnight in epoch millis, the form MaterialDatePicker keeps days
        // in; the first select is the range start, the second its end.
        listOf(5, 12).forEach { days.select(LocalDate.of(2026, 12, it).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()) }
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppHost.settle(300)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once both the picker and the filter dialog are confirmed, only #101 falls in the range.
        AppHost.until { numbers(tab) == listOf("#101") }
    }

    @Test
    fun chatAttachesAnImageAndAFileEachShownAsItIs() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).contains("#101") }
        val chat = openTicket(tab, "#101") as FragmentActivity
        AppHost.until { AppHost.texts(chat).contains("Voy a revisarlo esta tarde") }
        // A 40x30 PNG, written under cacheDir so FileProvider can serve it.
        val photo = File(chat.cacheDir, "foto.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        attach(chat, R.id.cardImage, photo)
        confirmSend()
        // The image shows as an image (no PDF ribbon); the PDF as a file, with its name.
        AppHost.until { fileRows(chat).any { !it.first } }
        // Its bytes are compared with what the server hands back at the end.
        val pdf = File(chat.cacheDir, "horario.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        attach(chat, R.id.cardFile, pdf)
        confirmSend()
        AppHost.until { fileRows(chat).any { it == Pair(true, "horario.pdf") } }
        // The sent PDF opens from its card at once, before any preview is cached.
        while (shadowOf(chat).nextStartedActivity != null) Unit
        val list = chat.findViewById<RecyclerView>(R.id.rvList)
        (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            rowAt(list, i)?.takeIf { it.findViewById<View>(R.id.pdfRibbonTo)?.visibility == View.VISIBLE }
        }.findViewById<View>(R.id.cardImageTo).performClick()
        // The card opens a chooser at once, without waiting for a preview.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(chat).nextStartedActivity?.action)
        val stored = AppHost.server.rows("slaMessages").filter { it.get("idSupportTicket").asString == "tkt-0001" }
            .flatMap { it.getAsJsonArray("listMessageFile").map { f -> f.asJsonObject } }
        // Files across all of the ticket's messages, in send order: the png first, then the pdf.
        assertEquals(listOf("png", "pdf"), stored.map { it.get("extenssion").asString })
        // The PDF's address answers with the file sent.
        assertTrue(AppHost.fetch(stored[1].get("url").asString).contentEquals(pdf.readBytes()))
    }

    @Test
    fun chatRefusesAnImageOfAnotherTypeAndSendsNothing() {
        val tab = ticketTab(1)
        AppHost.until { numbers(tab).contains("#101") }
        val chat = openTicket(tab, "#101") as FragmentActivity
        AppHost.until { AppHost.texts(chat).contains("Voy a revisarlo esta tarde") }
        val before = AppHost.server.rows("slaMessages").size
        // Written with the JVM's ImageIO, since Android's Bitmap cannot compress to GIF.
        val gif = File(chat.cacheDir, "animada.gif").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, 1), "gif", this) }
        attach(chat, R.id.cardImage, gif)
        // The refusal shows the filePermission text, and no confirmation dialog comes up.
        AppHost.until { AppHost.texts(chat).any { it.contains(chat.getString(R.string.filePermission)) } }
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog) // no "send it?" question
        // Extra time for any upload to show up before the row count is compared.
        AppHost.settle(500)
        assertEquals(before, AppHost.server.rows("slaMessages").size)
    }

    @Test
    fun agentReRoutesATicketAndTheChatRefreshes() {
        val (chat, sheet) = agentSheet("#105", "Las bocinas del auditorio no suenan")
        val view = sheet.requireView()
        // Waits until the category list offers more than one item, so pick finds Sistemas.
        AppHost.until { (view.findViewById<AutoCompleteTextView>(R.id.txtTicketCategorySelect).adapter?.count ?: 0) > 1 }
        pick(view.findViewById(R.id.txtTicketCategorySelect), "Sistemas")
        pick(view.findViewById(R.id.txtTicketClassificationSelect), "Acceso a plataforma")
        pick(view.findViewById(R.id.txtTicketPolicySelect), "ALTA")
        checkAgent(view, "Luis")
        // Written before apply, so seeing it in the chat afterwards proves the chat reloaded after
        // the change.
        othersWrite("tkt-0005", "Gracias por moverlo")
        view.findViewById<View>(R.id.apply).performClick()
        AppHost.until { AppHost.texts(chat).contains("Gracias por moverlo") }
        val stored = AppHost.server.rows("slaTickets").first { it.get("idSupportTicket").asString == "tkt-0005" }
        // The picks are stored as ids: Sistemas as tkt-cat-1, Acceso a plataforma as tkt-cls-2,
        // ALTA as tkt-pol-1.
        assertEquals(listOf("tkt-cat-1", "tkt-cls-2", "tkt-pol-1"), listOf("categoryId", "classificationId", "slaPolicyId").map { stored.get(it).asString })
        // Only the checked agent remains in agentIds.
        assertEquals("[\"tkt-agt-2\"]", stored.get("agentIds").toString())
        // A successful re-route dismisses the sheet.
        assertTrue(chat.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment })
    }

    @Test
    fun reRoutingATicketSomeoneElseClosedShowsTheRefusalAndKeepsTheButtons() {
        val (chat, sheet) = agentSheet("#104", "No hay internet en la sala de maestros")
        val ticket = AppHost.server.rows("slaTickets").first { it.get("idSupportTicket").asString == "tkt-0004" }
        // The same status id that closing stores (see agentClosesATicketAndTheChatRefreshes), set
        // directly on the server row.
        ticket.addProperty("statusSupportTicketId", "tkt-st-4")
        // Waits until the sheet has filled its policy from the ticket before applying.
        AppHost.until { sheet.requireView().findViewById<TextView>(R.id.txtTicketPolicySelect).text.isNotEmpty() }
        sheet.requireView().findViewById<View>(R.id.apply).performClick()
        AppHost.until { AppHost.texts(chat).any { it.contains("El ticket está cerrado y no puede cambiarse") } }
        assertTrue(sheet.requireView().findViewById<View>(R.id.apply).isEnabled)
        assertTrue(sheet.requireView().findViewById<View>(R.id.close).isEnabled)
        // The refused re-route leaves the row's agents as they were.
        assertEquals("[\"tkt-agt-1\"]", ticket.get("agentIds").toString())
    }

    @Test
    fun agentClosesATicketAndTheChatRefreshes() {
        val (chat, sheet) = agentSheet("#106", "La puerta del aula 7 no cierra")
        othersWrite("tkt-0006", "Ya la arreglaron, gracias")
        sheet.requireView().findViewById<View>(R.id.close).performClick()
        AppHost.settle(200)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { AppHost.texts(chat).contains("Ya la arreglaron, gracias") }
        // Closing stores tkt-st-4 as the ticket's status.
        assertEquals("tkt-st-4", AppHost.server.rows("slaTickets").first { it.get("idSupportTicket").asString == "tkt-0006" }.get("statusSupportTicketId").asString)
        assertTrue(chat.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment })
    }

    @Test
    fun aPolicyPickedBeforeTheClassificationIsTheOneSent() = keeping("slaTickets") {
        val (chat, sheet) = agentSheet("#103", "El pizarrón del aula 2 está despegado")
        val view = sheet.requireView()
        AppHost.until { (view.findViewById<AutoCompleteTextView>(R.id.txtTicketCategorySelect).adapter?.count ?: 0) > 1 }
        pick(view.findViewById(R.id.txtTicketCategorySelect), "Mantenimiento")
        // The policy is picked before the classification. The assertion below shows that picking
        // the classification afterwards does not replace it: ALTA is stored as tkt-pol-1.
        pick(view.findViewById(R.id.txtTicketPolicySelect), "ALTA")
        pick(view.findViewById(R.id.txtTicketClassificationSelect), "Aula")
        checkAgent(view, "Ana")
        view.findViewById<View>(R.id.apply).performClick()
        AppHost.until { chat.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment } }
        assertEquals("tkt-pol-1", AppHost.server.rows("slaTickets").first { it.get("idSupportTicket").asString == "tkt-0003" }.get("slaPolicyId").asString)
    }

    @Test
    fun theTicketSheetOpenWhenTheChatIsRecreatedClosesAndTheChatStays() {
        val (chat, _) = agentSheet("#103", "El pizarrón del aula 2 está despegado")
        // Re-created from saved state as after a rotation; the old instance is no longer used.
        val again = AppHost.recreate(chat) as FragmentActivity
        // The new instance has no sheet restored, yet it reloads the chat.
        assertTrue(again.supportFragmentManager.fragments.none { it is SupportTicketBottomSheet })
        AppHost.until { AppHost.texts(again).contains("El pizarrón del aula 2 está despegado") }
    }

    @Test
    fun theAssignedTicketsKeepTheirStatusFilterWhenPulledToRefresh() {
        val tab = ticketTab(2)
        AppHost.until { numbers(tab).containsAll(listOf("#103", "#104")) }
        tab.findViewById<View>(R.id.imgFilters).performClick()
        AppHost.settle(200)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        pick(dialog.findViewById(R.id.txtStatus)!!, "PENDIENTE")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { numbers(tab).contains("#103") && !numbers(tab).contains("#104") }
        val pending = numbers(tab)
        // The SwipeRefreshLayout's private listener is called directly, as a pull gesture would.
        // The list afterwards must equal the filtered one, still without #104.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(tab.findViewById(R.id.swipeRefresh), "mListener").onRefresh()
        AppHost.settle(1500)
        assertEquals(pending, numbers(tab))
    }
}
