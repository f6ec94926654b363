/*
 * Robolectric tests of the employee documents screen, reached from the profile. openDocuments
 * navigates there and waits for the list. picked writes a file to the cache and serves it through
 * the app's FileProvider. uploadOnRow taps a row, chooses the PDF option and answers the content
 * picker with that uri. Tests that change employmentDocuments run inside keeping, so the table is
 * put back for later tests. Assertions cover the stored status and MIME type, the uploaded bytes
 * fetched back from urlFile, the refusal message, the DownloadManager request for an accepted
 * document, and the prompt for a document needing an update.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.humanResource.EmployeeDocumentRhActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * first() throws NoSuchElementException when no document has the id.
 */
private fun document(id: String) = AppHost.server.rows("employmentDocuments").first { it.get("idEmploymentDocument").asString == id }

/** Profile → documentation, once the list has come. */
private fun openDocuments(): Activity {
    val profile = openProfile()
    profile.findViewById<View>(R.id.itemDocumentation).performClick()
    val docs = AppHost.next()!!
    assertEquals(EmployeeDocumentRhActivity::class.java, docs.javaClass)
    // The match is not exact because the row's title text carries more than the document name,
    // such as its status.
    AppHost.until { textView(docs, "Comprobante de domicilio", false) != null }
    return docs
}

/** A file of [bytes] bytes in the app's cache, offered by the app's file provider as a picker would. */
private fun picked(name: String, bytes: Int): android.net.Uri {
    // Maps both extensions so Robolectric's MimeTypeMap can resolve a MIME type for the picked
    // file's name.
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
    // The app's file provider, as the manifest declares it.
    Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
        authority = "com.norvivel.schoolmanagerteacher.fileprovider"
        this.name = FileProvider::class.java.name
        packageName = AppHost.app.packageName
        applicationInfo = AppHost.app.applicationInfo
        grantUriPermissions = true
        metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths) }
    })
    val file = File(AppHost.app.cacheDir, name)
    // The content comes from pickedBytes, so a test can regenerate the same bytes to compare with
    // what the server stored.
    file.writeBytes(pickedBytes(bytes))
    val uri = FileProvider.getUriForFile(AppHost.app, "com.norvivel.schoolmanagerteacher.fileprovider", file)
    // The shadow content resolver answers opens of this uri from the supplier, which hands out a
    // fresh stream from the file each time.
    shadowOf(AppHost.app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    return uri
}

/** The content of a picked file of [bytes] bytes: a PDF's header, then filler. */
private fun pickedBytes(bytes: Int) = ByteArray(bytes) { (it % 7).toByte() }.also { "%PDF-1.4\n".toByteArray().copyInto(it) }

/** Taps the row [title], takes the PDF option of the sheet and gives the picker's answer [uri]. */
private fun uploadOnRow(docs: Activity, title: String, uri: android.net.Uri) {
    val tv = textView(docs, title, false)!!
    // Tapping the card that encloses the title opens the option sheet, whose cvOption2 is the PDF
    // choice.
    tapAround(tv, R.id.cvItem)
    ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.cvOption2).performClick()
    AppHost.settle(300)
    // The activity started for result is taken as the picker, and its intent must ask for content.
    val picker = shadowOf(docs).nextStartedActivityForResult
    AppHost.nextIntent()
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
    // Delivers RESULT_OK with the uri as data, as a picker returning a chosen file would.
    shadowOf(docs).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    AppHost.settle(1500)
}

@RunWith(RobolectricTestRunner::class)
class EmployeeDocumentsTest {
    @Test
    fun aDeclinedDocumentIsUploadedAsPdfAndTheListReloads() = keeping("employmentDocuments") {
        val docs = openDocuments()
        // The list holds three documents before the upload.
        assertEquals(3, docs.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount)
        uploadOnRow(docs, "Comprobante de domicilio", picked("comprobante.pdf", 20_000))
        // The upload moves the declined document to PENDING once the server has stored it.
        AppHost.until { document("hom-doc-02").get("status").asString == "PENDING" }
        assertEquals("application/pdf", document("hom-doc-02").get("mime").asString)
        // The bytes fetched back from the stored urlFile equal the generated content, so the file
        // arrived unchanged.
        assertTrue(AppHost.fetch(document("hom-doc-02").get("urlFile").asString).contentEquals(pickedBytes(20_000)))
        // The reloaded row shows the document in review.
        AppHost.until { textView(docs, "Comprobante de domicilio", false)?.text?.contains(docs.getString(R.string.statusReview)) == true }
    }

    @Test
    fun aFileOverTheLimitOrOfAnotherTypeIsRefusedWithTheAppsMessage() = keeping("employmentDocuments") {
        val docs = openDocuments()
        val refused = docs.getString(R.string.filePermission)
        // 11 × 1024 × 1024 = 11,534,336 bytes, a size the test expects the app to refuse.
        uploadOnRow(docs, "Comprobante de domicilio", picked("cedula.pdf", 11 * 1024 * 1024))
        assertTrue(AppHost.texts(docs).any { it.startsWith(refused) })
        assertEquals("DECLINED", document("hom-doc-02").get("status").asString)
        // Taps the shown message view, if there is one, before the second attempt.
        docs.findViewById<View>(R.id.cookie)?.performClick()
        AppHost.settle(300)
        // The .txt file is small and still begins with a PDF header, so the refusal rests on its
        // name or type, not on its size or content.
        uploadOnRow(docs, "Comprobante de domicilio", picked("cedula.txt", 2_000))
        assertTrue(AppHost.texts(docs).any { it.startsWith(refused) })
        // Both refusals leave the document DECLINED.
        assertEquals("DECLINED", document("hom-doc-02").get("status").asString)
    }

    @Test
    fun anAcceptedDocumentIsDownloaded() {
        val docs = openDocuments()
        tapAround(textView(docs, "Acta de nacimiento", false)!!, R.id.cvItem)
        val dm = docs.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(dm).requestCount)
        // Probes request ids 0 to 2, and single() demands exactly one stored request among them.
        val request = (0L..2L).mapNotNull { shadowOf(dm).getRequest(it) }.single()
        assertEquals(document("hom-doc-01").get("urlFile").asString, shadowOf(request).uri.toString())
        // The downloaded body starts with a PDF header.
        assertTrue(String(AppHost.fetch(shadowOf(request).uri.toString())).startsWith("%PDF-"))
    }

    @Test
    fun aDocumentToUpdateShowsTheUploadAnimationAndPrompt() = keeping("employmentDocuments") {
        // The status is changed before the screen opens, so the list loads with the document
        // needing an update; keeping restores it afterwards.
        document("hom-doc-02").addProperty("status", "UPDATE_REQUIRED")
        val docs = openDocuments()
        val title = textView(docs, "Comprobante de domicilio", false)!!
        assertTrue(title.text.contains(docs.getString(R.string.uploadDocument)))
        var card: View = title
        // Climbs from the title to its enclosing cvItem card, where the upload animation view
        // lives.
        while (card.id != R.id.cvItem) card = card.parent as View
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.lteItem).visibility)
    }
}
