/*
 * Robolectric tests of the new-post form that is opened from the feed. openForm waits until the
 * form's category catalog has filled before returning the feed and the form. recipients and pick
 * then drive the recipients sheet and its check-list pickers step by step, each pick narrowing the
 * next list. attach answers the form's picker request with a FileProvider Uri, as the platform's
 * picker would. The tests check the stored post, its sends and its attached files on the stub
 * server, and that a form without a message or recipients sends nothing.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The feed and the new-post form opened from its button, once the form's catalogs have loaded. */
private fun openForm(): Pair<PostNewsFragment, Activity> {
    val feed = openFeed(AppHost.login())
    feed.requireView().findViewById<View>(R.id.fabAction).performClick()
    val form = AppHost.next()!!
    // The category field gets its text only once the catalogs have loaded, and the extra settle
    // lets the other loads finish before the form is used.
    AppHost.until { form.findViewById<TextView>(R.id.cpCategory).text.isNotEmpty() }
    AppHost.settle(500)
    return feed to form
}

/** Opens the recipients sheet and picks the recipient type [title] in its dropdown. */
private fun recipients(form: Activity, title: String): Dialog {
    AppHost.tap(form, R.id.cpPermission)
    val sheet = ShadowDialog.getLatestDialog()!!
    val to = sheet.findViewById<AutoCompleteTextView>(R.id.txtDestinataryDropdown)!!
    // The position of [title] in the dropdown's adapter; first fails if the title is not offered.
    val position = (0 until to.adapter.count).first { to.adapter.getItem(it) == title }
    to.setText(title)
    // The click listener is called directly with null parent and view, so it must rely only on the
    // position; the position also serves as the id.
    to.onItemClickListener.onItemClick(null, null, position, position.toLong())
    return sheet
}

/** In the recipients sheet, taps the filter field [id], checks the row [title] of its picker and accepts. */
private fun pick(sheet: Dialog, id: Int, title: String) {
    sheet.findViewById<View>(id)!!.performClick()
    val picker = ShadowDialog.getLatestDialog() as AlertDialog
    val list = picker.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)!!
    list.measure(0, 0); list.layout(0, 0, 1080, 1920)
    val rows = (0 until list.childCount).map { list.getChildAt(it) }
    // Titles are trimmed before comparing, and a missing title fails with the titles that were
    // found.
    val row = rows.firstOrNull { it.findViewById<TextView>(R.id.lblTitleItemCheck).text.toString().trim() == title }
        ?: error("no $title among " + rows.map { it.findViewById<TextView>(R.id.lblTitleItemCheck).text })
    row.findViewById<View>(R.id.chkItemCustomCheck).performClick()
    // Accepting the picker applies the checked row, and the settle lets the next field's list load
    // before another pick.
    picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    AppHost.settle(200)
}

/** Answers the picker that [open] starts on [form] with [file], as the platform's picker would. */
private fun attach(form: Activity, file: File, open: () -> Unit) {
    open()
    // open() must have started an activity for result, and its request is answered below.
    val asked = shadowOf(form).nextStartedActivityForResult
    // FileProvider caches path strategies per authority in a static map that outlives one test;
    // clearing it makes getUriForFile build them from this test's context and cache directory.
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    val uri: Uri = FileProvider.getUriForFile(form, "${form.packageName}.fileprovider", file)
    // Answers the request with RESULT_OK and an Intent whose data is the file's content Uri.
    shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
    AppHost.settle(500)
}

@RunWith(RobolectricTestRunner::class)
class PostCreateTest {
    @Test
    fun createAPostForAStudentOfMyClassAndItShowsOnMyWall() {
        val (feed, form) = openForm()
        AppHost.type(form, R.id.txtTicketMessage, "Tarea: ejercicios 1 a 10 de la página 42.")

        AppHost.tap(form, R.id.cpCategory)
        AppHost.settle(200)
        val categoryDialog = ShadowDialog.getLatestDialog() as AlertDialog
        val categories = categoryDialog.findViewById<AutoCompleteTextView>(R.id.txtCategoryDropdown)!!
        val avisos = (0 until categories.adapter.count).first { categories.adapter.getItem(it) == "Avisos" }
        // As in recipients, the category is chosen by calling the listener with its position.
        categories.onItemClickListener.onItemClick(null, null, avisos, avisos.toLong())
        categoryDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(200)

        // A teacher who may write to her classes: campus, cycle, degree and period narrow down to her subjects; the
        // subject narrows the students, and the one picked is sent to.
        val sheet = recipients(form, "Alumnos")
        pick(sheet, R.id.txtCampusDropdown, "Plantel Centro")
        pick(sheet, R.id.txtCycleDropdown, "Ciclo 2026-2027")
        pick(sheet, R.id.txtDegreeDropdown, "Secundaria")
        pick(sheet, R.id.txtPeriodDropdown, "Trimestral")
        pick(sheet, R.id.txtTeacherTeachesDropdown, "Matemáticas / 2° A")
        pick(sheet, R.id.txtAlumnDropdown, "Bruno Díaz Luna")
        sheet.dismiss()

        AppHost.tap(form, R.id.fabSave)
        // The post is looked up by the start of its text once the server has stored it.
        AppHost.until { rows("pstPosts").any { it.get("post").asString.startsWith("Tarea:") } }
        val post = rows("pstPosts").first { it.get("post").asString.startsWith("Tarea:") }
        assertEquals("pst-usr-01", post.get("user").asString)
        assertEquals("pst-cat-01", post.get("categoryId").asString)
        // Only the one student picked last receives the post; the narrower picks before it are not
        // stored as sends.
        assertEquals(listOf("aca-alu-01"), rows("pstSends").filter { it.get("post") == post.get("_id") }.map { it.get("idReference").asString })
        // The form goes back a second after the server's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        AppHost.until { form.isFinishing }

        openMyWall(feed)
        // The new post is the first one on the wall.
        AppHost.until { posts(feed).firstOrNull() == post.get("_id").asString }
    }

    @Test
    fun aPostWithoutMessageOrRecipientsShowsTheAppsMessageAndIsNotSent() {
        val (_, form) = openForm()
        // The row count before the attempts; it must be unchanged at the end.
        val stored = rows("pstPosts").size

        AppHost.type(form, R.id.txtTicketMessage, "Aviso sin destinatarios")
        AppHost.tap(form, R.id.fabSave)
        // With a message but no recipients, saving shows the noDestinary toast.
        assertEquals(form.getString(R.string.noDestinary), ShadowToast.getTextOfLatestToast())

        recipients(form, "Alumnos").dismiss()
        AppHost.type(form, R.id.txtTicketMessage, "   ")
        AppHost.tap(form, R.id.fabSave)
        // A message of only spaces counts as empty and sets requiredField on the field's layout.
        assertEquals(form.getString(R.string.requiredField), form.findViewById<TextInputLayout>(R.id.txtTicketMessageLayout).error)

        AppHost.settle(1000)
        // After a further settle no post has been stored by either attempt.
        assertEquals(stored, rows("pstPosts").size)
    }

    @Test
    fun aPostCarriesTheImagesAndFilesAttached() {
        val (_, form) = openForm()
        AppHost.type(form, R.id.txtTicketMessage, "Fotos y reglamento del festival")
        // A 40 by 30 PNG written to the cache directory serves as the photo picked.
        val photo = File(form.cacheDir, "festival.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val images = form.findViewById<RecyclerView>(R.id.rvList)
        // The first image slot's lteItem starts the image picker.
        attach(form, photo) { images.getChildAt(0).findViewById<View>(R.id.lteItem).performClick() }
        val rules = File(form.cacheDir, "reglamento.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        attach(form, rules) { AppHost.tap(form, R.id.imgTicketAddAttachFile) }
        // The attached file's name appears in the form once it has been read.
        AppHost.until { AppHost.texts(form).contains("reglamento.pdf") }

        val sheet = recipients(form, "Alumnos")
        // Picking only the campus is enough for the post to be sent.
        pick(sheet, R.id.txtCampusDropdown, "Plantel Centro")
        sheet.dismiss()
        AppHost.tap(form, R.id.fabSave)
        AppHost.until { rows("pstPosts").any { it.get("post").asString.startsWith("Fotos y reglamento") } }
        val post = rows("pstPosts").first { it.get("post").asString.startsWith("Fotos y reglamento") }
        // One image and one file, each stored with its own MIME type.
        assertEquals(listOf("image/png"), post.getAsJsonArray("media").map { it.asJsonObject.get("mimeType").asString })
        assertEquals(listOf("application/pdf"), post.getAsJsonArray("attach").map { it.asJsonObject.get("mimeType").asString })
        // The attached PDF's address answers with the file picked.
        assertTrue(AppHost.fetch(post.getAsJsonArray("attach")[0].asJsonObject.get("url").asString).contentEquals(rules.readBytes()))
    }
}
