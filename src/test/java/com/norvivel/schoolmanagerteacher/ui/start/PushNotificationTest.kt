/*
 * Robolectric tests of push notifications. push() hands a data message to NotificationPush and
 * returns the system notification it added. inbox() reads the per-user list the app stores as JSON
 * under SMNOTIFICATION. The tests follow a notification's tap or an inbox row into the main menu,
 * checking which page or activity opens, that isUsed turns true, and that the unread count on the
 * home menu follows. AppHost.login() must run first, since inbox() looks the user up by SMUSERID.
 */
package com.norvivel.schoolmanagerteacher.ui.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.fireBase.NotificationListModel
import com.norvivel.schoolmanagerteacher.models.fireBase.NotificationModel
import com.norvivel.schoolmanagerteacher.models.fireBase.NotificationPush
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import com.norvivel.schoolmanagerteacher.ui.notification.TabNotificationFragment
import com.norvivel.schoolmanagerteacher.ui.vacations.VacationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /** Hands a data message to the app's messaging service, as the platform does; returns the notification shown. */
    private fun push(title: String, message: String, action: String): Notification {
        val nm = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notifications already shown are copied before the push, so the one this push adds
        // can be picked out afterwards.
        val before = shadowOf(nm).allNotifications.toList()
        // create() runs the service's onCreate before the message is handed over, as the platform
        // would.
        val service = Robolectric.buildService(NotificationPush::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", title)
            putString("message", message)
            putString("action", action)
        }))
        val shown = shadowOf(nm).allNotifications
        // Exactly one new notification per push; a message the service drops or shows twice fails
        // here.
        assertEquals(before.size + 1, shown.size)
        return shown.first { it !in before }
    }

    /**
     * The stored JSON is an array with one entry per user; first throws if the logged-in user has
     * no entry.
     */
    private fun inbox(): List<com.norvivel.schoolmanagerteacher.models.fireBase.NotificationModel> =
        Gson().fromJson(prefs.getPreference("SMNOTIFICATION"), Array<NotificationListModel>::class.java)
            .first { it.idUser == prefs.getPreference("SMUSERID") }.notification

    /** From the main menu [menu]: Notifications in the bottom bar, then the inbox tab; its list. */
    private fun inboxList(menu: android.app.Activity): RecyclerView {
        // Opens the Notifications destination of the bottom bar, then clicks the tab at index 3 of
        // its tab bar.
        AppHost.tap(menu, R.id.notificationFragment, 500)
        menu.findViewById<TabLayout>(R.id.tabLayoutNotificactions).getTabAt(3)!!.view.performClick()
        AppHost.settle(800)
        // FragmentStateAdapter tags each page "f" plus its item id. With item ids equal to
        // positions, f1 is the notifications page of the main pager and f3 the page of the fourth
        // tab inside it.
        val page = (menu as FragmentActivity).supportFragmentManager.findFragmentByTag("f1")!!
            .childFragmentManager.findFragmentByTag("f3") as TabNotificationFragment
        return page.requireView().findViewById(R.id.rvList)
    }

    /**
     * The unread count on the home menu's notification item, read as text.
     */
    private fun noticesCount(menu: android.app.Activity): String =
        menu.findViewById<View>(R.id.itemNotification).findViewById<TextView>(R.id.cpNotification).text.toString()

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsPageAndMarksItRead() {
        AppHost.login()
        val notice = push("Junta de maestros", "Mañana a las 8:00", "FIREBASE_NOTIFICATION_VIEW")
        // The notification must be posted on the teacher channel and carry the pushed title.
        assertEquals("notification_channel_teacher", notice.channelId)
        assertEquals("Junta de maestros", notice.extras.getString(Notification.EXTRA_TITLE))
        // A fresh push is stored unread.
        assertFalse(inbox().single().isUsed)

        // Starting the content intent plays a tap on the notification. The menu must open on the
        // pager's page at index 1 and mark the notice read.
        val menu = AppHost.start(shadowOf(notice.contentIntent).savedIntent)
        assertEquals(NavigationActivity::class.java, menu.javaClass)
        AppHost.settle(500)
        assertEquals(1, menu.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue(inbox().single().isUsed)

        // The RH_VACATION_VIEW action instead makes the menu start VacationActivity, seen through
        // the next started intent, and it marks this notice read as well.
        val vacation = push("Vacaciones", "Tu solicitud fue aprobada", "RH_VACATION_VIEW")
        AppHost.start(shadowOf(vacation.contentIntent).savedIntent)
        assertEquals(VacationActivity::class.java.name, AppHost.nextIntent()!!.component!!.className)
        assertTrue(inbox().all { it.isUsed })
    }

    @Test
    fun theInboxListsTheUsersPushesATapMarksOneReadAndHomeCountFollows() {
        // Sets the device clock to the host's current time before any notice is made.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        AppHost.login()
        push("Junta de maestros", "Mañana a las 8:00", "FIREBASE_NOTIFICATION_VIEW")
        push("Entrega de boletas", "El viernes", "FIREBASE_NOTIFICATION_VIEW")

        var menu = AppHost.start(Intent(AppHost.app, NavigationActivity::class.java))
        // Two unread pushes give a count of 2.
        assertEquals("2", noticesCount(menu))
        val list = inboxList(menu)
        assertEquals(2, list.adapter!!.itemCount)
        // Row 0 holds the second push, so the list shows newest first, while the stored list keeps
        // push order. Tapping that row therefore marks the second entry, giving [false, true].
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Entrega de boletas", row.findViewById<TextView>(R.id.lblTitle).text.toString())
        row.findViewById<View>(R.id.cvListItemView).performClick()
        AppHost.settle(300)
        assertEquals(listOf(false, true), inbox().map { it.isUsed })

        // A fresh main menu counts again from storage: one notice left unread.
        menu = AppHost.start(Intent(AppHost.app, NavigationActivity::class.java))
        assertEquals("1", noticesCount(menu))
    }

    @Test
    fun scrollingTheInboxShowsReadNoticesWhiteAndUnreadOnesGray() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        AppHost.login()
        // Thirty notices, the older half read: more than a screen.
        val notices = (1..30).map { NotificationModel(title = "Aviso $it", message = "Mensaje $it", action = "FIREBASE_NOTIFICATION_VIEW", id = "n$it", isUsed = it <= 15) }
        prefs.addPreference("SMNOTIFICATION", Gson().toJson(listOf(NotificationListModel(prefs.getPreference("SMUSERID"), notices.toMutableList()))))
        val menu = AppHost.start(Intent(AppHost.app, NavigationActivity::class.java))
        val list = inboxList(menu)
        val read = notices.filter { it.isUsed }.map { it.title }
        // Sixty scrolls of 60 px, 3600 px in all, each followed by a short settle so new rows are
        // bound. Every visible row is checked each time, so a recycled row must take its color
        // from its own notice: white when read, graySlow when not.
        repeat(60) {
            list.scrollBy(0, 60)
            AppHost.settle(20)
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                val color = row.findViewById<CardView>(R.id.cvListItemView).cardBackgroundColor.defaultColor
                val title = row.findViewById<TextView>(R.id.lblTitle).text.toString()
                assertEquals(title, menu.getColor(if (title in read) R.color.white else R.color.graySlow), color)
            }
        }
        // Since the list is newest first, a read notice as the last visible row shows the scroll
        // reached the older half.
        assertTrue(read.contains(list.getChildAt(list.childCount - 1).findViewById<TextView>(R.id.lblTitle).text.toString()))
    }
}
