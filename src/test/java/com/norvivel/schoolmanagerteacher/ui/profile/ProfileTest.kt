/*
 * Exercises the profile's take-picture card from start to finish. The camera intent is captured
 * and a bitmap is fed back as its result. The test then checks the uploadPhotos rows, the
 * SMPROFILEPICTURE preference, and the bytes served at the photo's URL. The first test takes two
 * photos in a row and expects the single row to be replaced, with a new URL each time. The second
 * answers OK without a photo and expects the profile to stay open with nothing uploaded.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun profileShowsTheTeacherAndAPhotoTakenIsUploadedThenUpdated() = com.norvivel.schoolmanagerteacher.ui.home.keeping("uploadPhotos") {
        // Moves Robolectric's SystemClock to the host's current time before login, so any time
        // read through it during the upload is current rather than the emulated clock's starting
        // value.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val menu = AppHost.login()
        AppHost.until { AppHost.texts(menu).contains("Perfil") }
        menu.findViewById<View>(R.id.itemConfigurationAvatar).findViewById<View>(R.id.cvListItemView).performClick()
        val profile = AppHost.next()!!
        assertEquals(ProfileActivity::class.java, profile.javaClass)
        assertTrue(AppHost.texts(profile).containsAll(listOf("Ana López García", "Docente", "*Información personal")))
        AppHost.tap(profile, R.id.crdTakePicture)
        // Takes the started camera request together with its request code, which receiveResult
        // below needs to route the answer back to this activity.
        val camera = shadowOf(profile).nextStartedActivityForResult
        AppHost.nextIntent()
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // The bitmap goes in the "data" extra, the way an image-capture intent without an output
        // location returns its thumbnail. The 8×8 size only needs to be non-empty.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // A successful upload ends with the profile opened again as a new activity, so the steps
        // that follow use reopened and not profile.
        val reopened = AppHost.next()!!
        assertEquals(ProfileActivity::class.java, reopened.javaClass)
        val stored = AppHost.server.rows("uploadPhotos")
        assertEquals(1, stored.size)
        assertEquals("png", stored[0].get("extension").asString)
        val first = stored[0].get("url").asString
        val prefs = com.norvivel.schoolmanagerteacher.infraestructure.Utilities(reopened).preferences!!
        assertEquals(first, prefs.getPreference("SMPROFILEPICTURE"))
        // The avatar's address answers with the photo the app sent.
        val sent = { java.util.Base64.getMimeDecoder().decode(AppHost.server.rows("uploadPhotos")[0].get("contentFile").asString) }
        assertTrue(AppHost.fetch(first).contentEquals(sent()))
        // A second photo updates the first.
        AppHost.tap(reopened, R.id.crdTakePicture)
        val again = shadowOf(reopened).nextStartedActivityForResult
        AppHost.nextIntent()
        shadowOf(reopened).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888)))
        assertEquals(ProfileActivity::class.java, AppHost.next()!!.javaClass)
        // Still exactly one row: the second photo replaces the first instead of adding one, and
        // its URL must differ from the first.
        assertEquals(1, AppHost.server.rows("uploadPhotos").size)
        val second = AppHost.server.rows("uploadPhotos")[0].get("url").asString
        assertTrue(second != first)
        assertEquals(second, prefs.getPreference("SMPROFILEPICTURE"))
        assertTrue(AppHost.fetch(second).contentEquals(sent()))
    }

    @Test
    fun aCameraAnswerWithoutAPhotoLeavesTheProfileOpenAndUploadsNothing() = com.norvivel.schoolmanagerteacher.ui.home.keeping("uploadPhotos") {
        val menu = AppHost.login()
        AppHost.until { AppHost.texts(menu).contains("Perfil") }
        menu.findViewById<View>(R.id.itemConfigurationAvatar).findViewById<View>(R.id.cvListItemView).performClick()
        val profile = AppHost.next()!!
        AppHost.tap(profile, R.id.crdTakePicture)
        val camera = shadowOf(profile).nextStartedActivityForResult
        AppHost.nextIntent()
        // Some camera apps answer OK with no thumbnail.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        AppHost.settle(500)
        // With no photo in the answer, the flow must neither finish the profile nor write to the
        // server. The isFinishing check and the empty table cover both.
        assertFalse(profile.isFinishing)
        assertEquals(0, AppHost.server.rows("uploadPhotos").size)
    }
}
