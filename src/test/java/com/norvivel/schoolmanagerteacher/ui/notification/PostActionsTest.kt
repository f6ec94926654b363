/*
 * Robolectric tests of the actions on posts in the feed: commenting and deleting a comment,
 * deleting one's own post, filtering by category, sharing, opening an attachment, viewing images,
 * and recreating the screen while the comments sheet is open. Each action is checked against the
 * stub server's rows and against what the feed shows afterwards. Dialogs are reached through
 * Robolectric's latest dialog, and rows of a RecyclerView through row, which lays the list out
 * first so that its children exist.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The last dialog Robolectric has recorded; it must exist.
 */
private fun latestDialog() = ShadowDialog.getLatestDialog()!!

/** The row of [list] whose text view [id] reads [text], laid out. */
private fun row(list: RecyclerView, id: Int, text: String): View {
    // An unlaid-out RecyclerView has no children, so it is measured with unspecified specs and
    // laid out in a 1080 by 1920 box before the rows are searched. Only rows that fit in that box
    // are found.
    list.measure(0, 0); list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(id).text.toString() == text }
}

@RunWith(RobolectricTestRunner::class)
class PostActionsTest {
    @Test
    fun commentOnAPostThenDeleteMyCommentAndTheCountFollows() {
        val feed = openFeed(AppHost.login())
        // The comments sheet is a fragment tagged "ModalBottomSheet" in the feed's parent fragment
        // manager, so it is fetched again after each opening.
        fun openComments(): ModalCommentsSheet {
            card(feed, 0).findViewById<View>(R.id.ctrComentary).performClick()
            AppHost.settle(500)
            return feed.parentFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalCommentsSheet
        }
        fun count() = card(feed, 0).findViewById<TextView>(R.id.lblCountComentary).text.toString()

        var sheet = openComments()
        sheet.requireView().findViewById<EditText>(R.id.txtInputSendMessenger).setText("Enterada, gracias")
        sheet.requireView().findViewById<View>(R.id.btnSendMessage).performClick()
        // The comment must reach the server as a row on post pst-post-01 with this text before the
        // sheet's list is checked.
        AppHost.until { rows("pstComments").any { it.get("post").asString == "pst-post-01" && it.get("commentary").asString == "Enterada, gracias" } }
        AppHost.until { sheet.requireView().findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount == 1 }
        sheet.dismiss()
        // The card's comment count updates from 0 to 1 once the sheet is dismissed.
        AppHost.until { count() == "1" }

        sheet = openComments()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvList)
        AppHost.until { list.adapter?.itemCount == 1 }
        // The comment's own icon opens an options dialog; its second option deletes, as the server
        // check that follows confirms.
        row(list, R.id.lblPostText, "Enterada, gracias").findViewById<View>(R.id.imgEvent).performClick()
        latestDialog().findViewById<View>(R.id.cvOption2).performClick()
        // No comment is left on post pst-post-01, since the one added above was its only comment.
        AppHost.until { rows("pstComments").none { it.get("post").asString == "pst-post-01" } }
        AppHost.until { list.adapter?.itemCount == 0 }
        sheet.dismiss()
        AppHost.until { count() == "0" }
    }

    @Test
    fun deletingMyPostRemovesItFromMyWall() {
        val feed = openFeed(AppHost.login())
        openMyWall(feed)
        AppHost.until { "pst-post-05" in posts(feed) }
        // The post is found by its index in the feed, and its dot icon opens the options dialog.
        card(feed, posts(feed).indexOf("pst-post-05")).findViewById<View>(R.id.imgDot).performClick()
        latestDialog().findViewById<View>(R.id.cvOption2).performClick()
        AppHost.until { rows("pstPosts").none { it.get("_id").asString == "pst-post-05" } }
        // Another post of the wall is still shown, so only the deleted post leaves the list.
        AppHost.until { "pst-post-05" !in posts(feed) && "pst-post-06" in posts(feed) }
    }

    @Test
    fun categoryFilterShowsOnlyThePostsOfTheCheckedCategory() {
        val feed = openFeed(AppHost.login())
        feed.requireView().findViewById<View>(R.id.imgFilters).performClick()
        val filter = latestDialog() as AlertDialog
        filter.findViewById<View>(R.id.txtCategory)!!.performClick()
        val categories = latestDialog() as AlertDialog
        val list = categories.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)!!
        // Checks the "Eventos" row in the category picker opened from the filter dialog.
        row(list, R.id.lblTitleItemCheck, "Eventos").findViewById<View>(R.id.chkItemCustomCheck).performClick()
        categories.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(200)
        // The filter field lists the checked categories, each followed by ";".
        assertEquals("Eventos;", filter.findViewById<TextView>(R.id.txtCategory)!!.text.toString())
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(200)
        // Only the one post in that category remains.
        AppHost.until { posts(feed) == listOf("pst-post-02") }
    }

    @Test
    fun shareAPostOpenItsAttachmentAndViewItsImages() {
        val feed = openFeed(AppHost.login())
        // Share: a post without images goes out as text through the chooser.
        card(feed, 0).findViewById<View>(R.id.ctrShare).performClick()
        var chooser: Intent? = null
        // The loop keeps the first started intent, which wraps the share in a chooser.
        AppHost.until { AppHost.nextIntent()?.also { chooser = it } != null }
        // The actual share intent sits inside the chooser under EXTRA_INTENT.
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("junta de consejo"))

        // Attachment: the post's file opens in the browser with its raw link.
        card(feed, 1).findViewById<View>(R.id.cardAttach).performClick()
        AppHost.settle(300)
        val files = latestDialog().findViewById<RecyclerView>(R.id.rvList)
        row(files, R.id.lblPostFile, "Adjunto").findViewById<View>(R.id.imgEvent).performClick()
        // Opening the file also goes through a chooser, whose inner VIEW intent carries the file's
        // raw link as its data.
        val open = AppHost.nextIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://localhost/communication/files/pst-file-01.pdf?dl=0&raw=1", open.data.toString())

        // Images: a tap on one opens the viewer on both of the post's images.
        card(feed, 1).findViewById<View>(R.id.imageOne).performClick()
        AppHost.settle(300)
        // The image viewer dialog's content root has the pager RecyclerView as its first child,
        // with one page per image of the post.
        val pager = latestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        assertEquals(2, pager.adapter!!.itemCount)
    }

    @Test
    fun theCommentsSheetOpenWhenTheScreenIsRecreatedClosesAndTheFeedStays() {
        val menu = AppHost.login()
        val feed = openFeed(menu)
        card(feed, 0).findViewById<View>(R.id.ctrComentary).performClick()
        AppHost.settle(500)
        assertTrue(feed.parentFragmentManager.findFragmentByTag("ModalBottomSheet") is ModalCommentsSheet)
        // Recreating the menu activity must not bring the comments sheet back.
        val again = AppHost.recreate(menu)
        // Walks every fragment manager, children included, so a sheet nested at any depth would be
        // found.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(all((again as FragmentActivity).supportFragmentManager).none { it is ModalCommentsSheet })
        // The feed can still be opened on the new activity.
        openFeed(again)
    }
}
