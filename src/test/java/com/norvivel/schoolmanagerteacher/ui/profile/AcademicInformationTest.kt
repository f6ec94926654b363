/*
 * Drives the teacher's academic information screen, reached from the profile, and checks what
 * reaches the server's teachers table. A shared opener walks from the profile to the screen and
 * waits until the speciality field shows its seeded value, so both tests start from loaded data.
 * One test saves an edited speciality and licence. The other leaves the licence empty, expects a
 * field error, and checks that the stored speciality keeps its seeded value.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.home.keeping
import com.norvivel.schoolmanagerteacher.ui.home.openProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Looks the row up again on every call, so a check made after a save reads the server's current
 * value and not one taken earlier.
 */
private fun teacher() = AppHost.server.rows("teachers").first { it.get("idTeacher").asString == "tch-0001" }

private fun openAcademicInformation(): android.app.Activity {
    val profile = openProfile()
    profile.findViewById<View>(R.id.itemAcademicInformation).performClick()
    val screen = AppHost.next()!!
    assertEquals(ProfileUpdateTeacherActivity::class.java, screen.javaClass)
    // Both tests compare against this seeded speciality, so it must be showing before they type
    // anything.
    AppHost.until { screen.findViewById<EditText>(R.id.txtSpecialityProfile).text.toString() == "Matemáticas" }
    return screen
}

@RunWith(RobolectricTestRunner::class)
class AcademicInformationTest {
    @Test
    fun theTeachersSpecialityAndLicenceAreLoadedEditedAndSaved() = keeping("teachers") {
        val screen = openAcademicInformation()
        assertEquals("1234567", screen.findViewById<EditText>(R.id.txtProfessionalLicenseProfile).text.toString())
        AppHost.type(screen, R.id.txtSpecialityProfile, "Física")
        AppHost.type(screen, R.id.txtProfessionalLicenseProfile, "7654321")
        AppHost.tap(screen, R.id.fabSave)
        AppHost.until { teacher().get("speciality").asString == "Física" }
        assertEquals("7654321", teacher().get("professionalLicense").asString)
    }

    @Test
    fun anEmptyLicenceIsMarkedAndNothingIsSent() = keeping("teachers") {
        val screen = openAcademicInformation()
        AppHost.type(screen, R.id.txtSpecialityProfile, "Física")
        AppHost.type(screen, R.id.txtProfessionalLicenseProfile, "")
        AppHost.tap(screen, R.id.fabSave, 1500)
        assertEquals(screen.getString(R.string.requiredField),
            screen.findViewById<TextInputLayout>(R.id.txtlayoutProfessionalLicenseProfile).error.toString())
        // This is checked after the longer wait given to the save tap. A speciality still equal to
        // the seed shows that the refused form changed nothing.
        assertEquals("Matemáticas", teacher().get("speciality").asString)
    }
}
