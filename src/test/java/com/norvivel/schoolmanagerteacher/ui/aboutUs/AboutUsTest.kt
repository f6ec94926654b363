/*
 * Drives the about-us and video screens end to end under Robolectric, starting from the logged-in
 * home activity that AppHost returns and taking each next activity it reports. The first test
 * walks the documents list from campus to degree to document and checks that tapping a document
 * queues exactly one DownloadManager request. It then opens the school list's sections and its
 * gallery dialog. The second test reaches the playlist screen from the drawer and from a home
 * card, checking what its WebView was asked to load. The two helpers find a shown text and tap its
 * nearest clickable ancestor, so taps land where a finger would.
 */
package com.norvivel.schoolmanagerteacher.ui.aboutUs

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.ActionApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shown text view reading [text] inside [root], or null. */
private fun shownText(root: View, text: String): TextView? {
    // Matches only the exact full text, and only when isShown is true, so a view hidden itself or
    // under a hidden ancestor is never returned.
    if (root is TextView && root.text.toString() == text && root.isShown) return root
    // Searches depth-first in child order, so when two shown views carry the same text, the one
    // earliest in the tree wins.
    if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Taps the text [text] in the list [within] as a person does: the nearest view around it that answers taps. */
private fun tapText(within: View, text: String) {
    var v: View = shownText(within, text) ?: error("no \"$text\" in the list")
    // A row's text view usually has no listener of its own, so the loop climbs parents until one
    // answers taps. If no ancestor has a listener, the climb ends in a failed cast and the test
    // stops there.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    AppHost.settle(500)
}

@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    @Test
    fun aboutUsShowsTheInstitutionItsDocumentsToDownloadAndItsSchool() {
        val menu = AppHost.login()
        // The drawer action navAboutUs starts the about screen; AppHost.next() hands back that new
        // activity.
        menu.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navAboutUs, 0)
        val about = AppHost.next()!!
        // Both containers fill in asynchronously, so the test polls until both are shown before it
        // reads any text.
        AppHost.until { about.findViewById<View>(R.id.ctrDocument).isShown && about.findViewById<View>(R.id.ctrMySchool).isShown }
        assertTrue(AppHost.texts(about).contains("Colegio Demostración Norvivel"))

        // Documents: the campus, then the degree, then the document, which is downloaded.
        val documents = about.findViewById<RecyclerView>(R.id.rvList)
        // Each tap opens one level of the tree, so the order campus, degree, document matters: a
        // deeper text is not shown until its parent is open.
        tapText(documents, "Plantel Centro")
        tapText(documents, "Secundaria")
        assertTrue(shownText(documents, "Calendario escolar 2026-2027") != null)
        tapText(documents, "Reglamento escolar")
        // Robolectric's shadow DownloadManager records enqueued requests instead of downloading
        // them.
        val downloads = shadowOf(about.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one request is allowed, so a duplicate enqueue from the tap fails here.
        assertEquals(1, downloads.requestCount)
        // The test does not fix the request id, so it probes ids 0 to 9 and takes the first
        // existing request. firstNotNullOf throws if none holds one.
        val request = (0L..9L).firstNotNullOf { downloads.getRequest(it) }
        assertEquals("https://localhost/files/dia-doc-01.pdf", shadowOf(request).uri.toString())

        // My school: the campus's sections, one opened, and its gallery.
        val school = about.findViewById<RecyclerView>(R.id.rvListItems)
        // The school list is a separate recycler (rvListItems), so its campus is opened on its own
        // even though the documents list opened the same campus.
        tapText(school, "Plantel Centro")
        for (section in listOf("Historia", "Valores", "Misión", "Visión", "Redes sociales", "Página web"))
            // The section name is passed as the assertion message, so a failure names the missing
            // section.
            assertTrue(section, shownText(school, section) != null)
        tapText(school, "Historia")
        assertTrue(shownText(school, "Fundado en 1987 por un grupo de maestras del barrio.") != null)
        school.findViewById<View>(R.id.titleGallery).performClick()
        AppHost.settle(500)
        // The gallery is read back as the latest dialog Robolectric recorded. The cast fails if
        // another dialog opened last.
        val gallery = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(2, gallery.findViewById<RecyclerView>(R.id.rvList)!!.adapter!!.itemCount)
    }

    @Test
    fun videosOpenTheTeachersPlaylistFromTheDrawerAndFromHome() {
        val menu = AppHost.login()
        menu.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navVideo, 0)
        val videos = AppHost.next()!!
        assertEquals(YoutubePlayListActivity::class.java, videos.javaClass)
        // The shadow's lastLoadedUrl shows what the WebView was asked to load without any network.
        // It must equal the teacher playlist constant.
        assertEquals(ActionApp.YOUTUBE_PLAYLIST_TEACHER, shadowOf(videos.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // The home activity from login is still held, so its play-video card can be clicked after
        // the drawer screen opened.
        menu.findViewById<View>(R.id.itemPlayVideo).findViewById<View>(R.id.cvListItemView).performClick()
        val fromHome = AppHost.next()!!
        assertEquals(YoutubePlayListActivity::class.java, fromHome.javaClass)
        assertEquals(ActionApp.YOUTUBE_PLAYLIST_TEACHER, shadowOf(fromHome.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
