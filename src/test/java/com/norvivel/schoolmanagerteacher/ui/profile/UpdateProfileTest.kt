/*
 * Tests the personal-information screen, whose cards open sheets for basic data, address and
 * additional-field categories. These save to the employees and additionalFieldValues tables.
 * openUpdateProfile waits until the basic card has a click listener, which the tests treat as the
 * sign that the employee has loaded. sheet taps a card and returns the latest dialog, and
 * Dialog.type sets text and then lets the main loop settle. Save tests poll the stored row, while
 * required-field tests check the error and that stored values stay at the seed. The last test
 * recreates the screen with each sheet open.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.home.keeping
import com.norvivel.schoolmanagerteacher.ui.home.openProfile
import com.norvivel.schoolmanagerteacher.ui.home.textView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Looks the row up on every call, so each assertion reads the server's current state rather than
 * an earlier copy.
 */
private fun employee() = AppHost.server.rows("employees").first { it.get("idEmployee").asString == "emp-0001" }

/** Profile → personal information: the update screen, once it has loaded the employee. */
private fun openUpdateProfile(): Activity {
    val profile = openProfile()
    profile.findViewById<View>(R.id.itemPersonalInformation).performClick()
    val update = AppHost.next()!!
    assertEquals(UpdateProfileActivity::class.java, update.javaClass)
    // Waiting for the listener keeps later taps from landing on a card that cannot react yet.
    AppHost.until { update.findViewById<View>(R.id.basicInformationLayout).hasOnClickListeners() }
    return update
}

/** Taps the card [card] of [activity] and returns the sheet it shows. */
private fun sheet(activity: Activity, card: View): Dialog {
    // ShadowDialog.getLatestDialog returns the most recently shown dialog. This relies on the tap
    // showing a new one within the 500 ms settle; otherwise an older dialog, or null (failing the
    // !!), comes back.
    card.performClick()
    AppHost.settle(500)
    return ShadowDialog.getLatestDialog()!!
}

/**
 * Settles after each setText, so whatever the sheet runs in response has happened before the next
 * field is typed or save is tapped.
 */
private fun Dialog.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
    AppHost.settle(100)
}

@RunWith(RobolectricTestRunner::class)
class UpdateProfileTest {
    @Test
    fun personalInformationIsEditedAndSaved() = keeping("employees") {
        val update = openUpdateProfile()
        // The phone is required and empty: the card is marked.
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.basicInformationLayout).findViewById<View>(R.id.icon).visibility)
        val form = sheet(update, update.findViewById(R.id.basicInformationLayout))
        assertEquals("Ana", form.findViewById<EditText>(R.id.txtNameProfile).text.toString())
        form.type(R.id.txtPhoneProfile, "5550001111")
        form.findViewById<View>(R.id.save).performClick()
        // The ?. on get lets polling continue while the key is missing. Afterwards both last names
        // are checked to keep their seeded values after the phone-only edit.
        AppHost.until { employee().get("phone")?.asString == "5550001111" }
        assertEquals("López", employee().get("lastName").asString)
        assertEquals("García", employee().get("motherLastName").asString)
    }

    @Test
    fun aRequiredFieldLeftEmptyIsMarkedAndNothingIsSent() = keeping("employees") {
        val update = openUpdateProfile()
        val form = sheet(update, update.findViewById(R.id.basicInformationLayout))
        form.type(R.id.txtPhoneProfile, "5550001111")
        // The phone is filled first, so the name is the only empty required field and the error
        // checked below can come only from it.
        form.type(R.id.txtNameProfile, "")
        form.findViewById<View>(R.id.save).performClick()
        AppHost.settle(1500)
        assertTrue(form.findViewById<TextInputLayout>(R.id.txtlayoutNameProfile).error?.isNotEmpty() == true)
        // The phone is still empty and the name is still the seed, so the rejected form wrote
        // nothing.
        assertEquals("", employee().get("phone").asString)
        assertEquals("Ana", employee().get("name").asString)
    }

    @Test
    fun addressIsSavedWithAStateFromTheServersList() = keeping("employees") {
        val update = openUpdateProfile()
        val form = sheet(update, update.findViewById(R.id.addressLayout))
        val state = form.findViewById<AutoCompleteTextView>(R.id.txtState)
        // The state names come from the server, so the adapter is empty until that list arrives.
        // The comparison below requires the same names, in the same order, as the satStates rows.
        AppHost.until { state.adapter != null && state.adapter.count > 0 }
        val names = (0 until state.adapter.count).map { state.adapter.getItem(it).toString() }
        assertEquals(AppHost.server.rows("satStates").map { it.get("nameState").asString }, names)
        // The state is set as text rather than chosen from the dropdown, and it is still expected
        // to be stored exactly as typed.
        state.setText("Jalisco")
        form.type(R.id.txtCity, "Guadalajara")
        form.type(R.id.txtCountry, "México")
        form.type(R.id.txtPostalCode, "44100")
        form.type(R.id.txtStreet, "Av. Juárez")
        form.type(R.id.txtOudoorNumber, "120")
        form.findViewById<View>(R.id.save).performClick()
        // Each step tolerates a missing or non-object address while polling, until the saved
        // street shows up.
        AppHost.until { employee().get("address")?.takeIf { it.isJsonObject }?.asJsonObject?.get("street")?.asString == "Av. Juárez" }
        val address = employee().getAsJsonObject("address")
        assertEquals("Jalisco", address.get("state").asString)
        assertEquals("Guadalajara", address.get("city").asString)
    }

    @Test
    fun additionalFieldCategoriesAreListedAndSaved() = keeping("additionalFieldValues") {
        val update = openUpdateProfile()
        val list = update.findViewById<RecyclerView>(R.id.rvList)
        AppHost.until { textView(list, "Datos complementarios") != null }
        // The first category card shows its required marker before the edit, and is expected to be
        // GONE once the value is saved and the list reloads.
        val card = list.getChildAt(0)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.required).visibility)
        val form = sheet(update, card)
        val fields = form.findViewById<RecyclerView>(R.id.rvList)
        // This category has two fields: a required one whose hint carries a star, and a second one
        // prefilled with its stored value.
        AppHost.until { fields.childCount == 2 }
        assertEquals("Talla de playera *", fields.getChildAt(0).findViewById<TextInputLayout>(R.id.txtlayout).hint.toString())
        assertEquals("Luis López 5598765432", fields.getChildAt(1).findViewById<EditText>(R.id.txt).text.toString())
        fields.getChildAt(0).findViewById<EditText>(R.id.txt).setText("M")
        form.findViewById<View>(R.id.save).performClick()
        // Reads the stored value of field hom-af-10 afresh on every call of the lambda, so the
        // polling below sees the save when it lands.
        val value = { AppHost.server.rows("additionalFieldValues").first { it.get("additionalFieldId").asString == "hom-af-10" }.get("value").asString }
        AppHost.until { value() == "M" }
        // The list reloads: the category is complete now.
        AppHost.until { list.getChildAt(0)?.findViewById<View>(R.id.required)?.visibility == View.GONE }
        // A successful save also dismisses the sheet.
        assertFalse(form.isShowing)
    }

    @Test
    fun aRequiredAdditionalFieldLeftEmptyIsMarkedAndNothingIsSent() = keeping("additionalFieldValues") {
        val update = openUpdateProfile()
        val list = update.findViewById<RecyclerView>(R.id.rvList)
        AppHost.until { textView(list, "Datos complementarios") != null }
        val form = sheet(update, list.getChildAt(0))
        val fields = form.findViewById<RecyclerView>(R.id.rvList)
        AppHost.until { fields.childCount == 2 }
        // Only the optional second field is changed and the required first one stays empty, so the
        // save must be refused.
        fields.getChildAt(1).findViewById<EditText>(R.id.txt).setText("Otro contacto")
        form.findViewById<View>(R.id.save).performClick()
        AppHost.settle(1500)
        assertEquals(update.getString(R.string.requiredField), fields.getChildAt(0).findViewById<TextInputLayout>(R.id.txtlayout).error.toString())
        // The second field keeps its seeded value on the server. The refused save therefore wrote
        // nothing, not even for the field that was valid.
        assertEquals("Luis López 5598765432",
            AppHost.server.rows("additionalFieldValues").first { it.get("additionalFieldId").asString == "hom-af-11" }.get("value").asString)
    }

    @Test
    fun eachSheetOpenWhenTheScreenIsRecreatedClosesAndTheScreenStays() {
        var update = openUpdateProfile()
        // Each entry finds its card on the activity it is given, because recreation replaces every
        // view. The third entry waits for the additional-categories list before returning its
        // first card.
        val cards = listOf<(Activity) -> View>({ it.findViewById(R.id.basicInformationLayout) }, { it.findViewById(R.id.addressLayout) }, {
            val list = it.findViewById<RecyclerView>(R.id.rvList)
            AppHost.until { textView(list, "Datos complementarios") != null }
            list.getChildAt(0)
        })
        for (card in cards) {
            sheet(update, card(update))
            // After recreation no DialogFragment may have been restored, and the new screen must
            // finish loading before the next card is tapped.
            update = AppHost.recreate(update)
            assertTrue((update as FragmentActivity).supportFragmentManager.fragments.none { it is DialogFragment })
            AppHost.until { update.findViewById<View>(R.id.basicInformationLayout).hasOnClickListeners() }
        }
    }
}
