package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens the Notifications page from the bottom bar and returns the news feed fragment once its posts show. */
internal fun openFeed(menu: Activity): PostNewsFragment {
    menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.notificationFragment
    AppHost.settle(500)
    var feed: PostNewsFragment? = null
    AppHost.until {
        feed = (menu as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NotificationFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<PostNewsFragment>().firstOrNull()
        (feed?.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount ?: 0) > 0
    }
    return feed!!
}

/** The card of the [index]th post of the feed, laid out. */
internal fun card(feed: PostNewsFragment, index: Int): View {
    val list = feed.requireView().findViewById<RecyclerView>(R.id.rvList)
    list.scrollToPosition(index)
    AppHost.settle(200)
    return (list.findViewHolderForAdapterPosition(index) as PostAdapter.ViewHolder).itemView
}

internal fun posts(feed: PostNewsFragment): List<String> =
    (feed.requireView().findViewById<RecyclerView>(R.id.rvList).adapter as PostAdapter).currentList.map { it.idPost }

internal fun rows(table: String) = AppHost.server.rows(table)

/** Taps the header that switches to my wall, once the feed is not loading (the app ignores the tap while it loads). */
internal fun openMyWall(feed: PostNewsFragment) {
    val refresh = feed.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
    AppHost.until { !refresh.isRefreshing }
    feed.requireView().findViewById<View>(R.id.sectionHead).performClick()
}

@RunWith(RobolectricTestRunner::class)
class PostNewsTest {
    @Test
    fun notificationsPageLogsInToCommunicationAndShowsTheTimelineConfirmedRead() {
        val feed = openFeed(AppHost.login())
        // The teacher was synced as the communication user the seed knows; the timeline holds the posts sent to her,
        // newest first, without the hidden one, and the page received is confirmed as read.
        assertTrue(rows("pstUsers").any { it.get("idUser").asString == "usr-0001" && it.get("_id").asString == "pst-usr-01" })
        assertEquals(listOf("pst-post-01", "pst-post-02", "pst-post-04"), posts(feed))
        assertTrue(card(feed, 0).findViewById<TextView>(R.id.lblPostText).text.contains("junta de consejo"))
        AppHost.until { rows("pstReads").map { it.get("post").asString }.containsAll(listOf("pst-post-01", "pst-post-02", "pst-post-04")) }
    }

    @Test
    fun myWallShowsMyOwnPosts() {
        val feed = openFeed(AppHost.login())
        openMyWall(feed)
        // Only posts I wrote (other tests of the run may add or delete some of mine).
        AppHost.until { "pst-post-06" in posts(feed) }
        val mine = rows("pstPosts").filter { it.get("user").asString == "pst-usr-01" }.map { it.get("_id").asString }
        assertTrue(mine.containsAll(posts(feed)))
    }

    @Test
    fun reactingToAPostIsStoredAndLongPressListsWhoReacted() {
        val feed = openFeed(AppHost.login())
        card(feed, 0).findViewById<View>(R.id.ctrMood).performClick()
        AppHost.until { rows("pstMoods").any { it.get("post").asString == "pst-post-01" && it.get("user").asString == "pst-usr-01" } }
        card(feed, 0).findViewById<View>(R.id.ctrMood).performLongClick()
        AppHost.settle(1500)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        val names = sheet.findViewById<RecyclerView>(R.id.rvList)
        AppHost.until { (names.adapter?.itemCount ?: 0) == 2 }
    }
}

