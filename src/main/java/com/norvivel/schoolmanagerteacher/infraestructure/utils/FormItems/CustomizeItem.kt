package com.norvivel.schoolmanagerteacher.infraestructure.utils.FormItems

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.services.response.academic.AdditionalFieldInfo

/**
 * Applies the institution's field rules (AdditionalFieldInfo, matched by field name; the last entry
 * with the name wins) to the profile form inputs: hidden fields are not shown, fields that are not
 * editable are disabled, and required ones (isRequired or isRequiredDefault) get a " *" on their
 * label and must not be left empty. A field with no rule is shown, editable and optional.
 */
class CustomizeItem(val context: Context) {

    /**
     * False, with the layout's error set, when the field is required, shown and empty. With
     * requestFocus the input also takes the focus, so the user lands on it.
     */
    fun ValidateRequiredInputText(
        name: String,
        edtTxt: EditText,
        layout: TextInputLayout,
        requestFocus: Boolean,
        listAdditionalDefault: List<AdditionalFieldInfo>
    ): Boolean {
        val rule = listAdditionalDefault.lastOrNull { it.name == name }
        if (rule == null || rule.hidden || !(rule.isRequired || rule.isRequiredDefault)
            || edtTxt.text.toString().isNotBlank()) {
            layout.error = null
            return true
        }
        layout.error = context.getString(R.string.requiredField)
        if (requestFocus) edtTxt.requestFocus()
        return false
    }

    /**
     * Puts message in the field and applies its rule. The field named "Genero" is the radio pair
     * ("M"/"F") with its label tvGender; every other field is the text input and its layout.
     */
    fun SetDataInputText(
        name: String,
        edtTxt: EditText,
        layout: TextInputLayout,
        rdbM: RadioButton,
        rdbF: RadioButton,
        tvGender: TextView,
        message: String?,
        listAdditionalDefault: List<AdditionalFieldInfo>
    ) {
        val rule = listAdditionalDefault.lastOrNull { it.name == name }
        val required = rule != null && (rule.isRequired || rule.isRequiredDefault)
        val visibility = if (rule?.hidden == true) View.GONE else View.VISIBLE
        val editable = rule?.isEditable ?: true

        if (name == GENDER) {
            rdbM.isChecked = message == "M"
            rdbF.isChecked = message == "F"
            rdbM.isEnabled = editable
            rdbF.isEnabled = editable
            rdbM.visibility = visibility
            rdbF.visibility = visibility
            tvGender.visibility = visibility
            if (required) tvGender.text = markRequired(tvGender.text)
            return
        }

        edtTxt.setText(message ?: "")
        edtTxt.isEnabled = editable
        layout.isEnabled = editable
        layout.visibility = visibility
        if (required) layout.hint = markRequired(layout.hint ?: edtTxt.hint)
    }

    private fun markRequired(label: CharSequence?): String {
        val text = label?.toString() ?: ""
        return if (text.endsWith(" *")) text else "$text *"
    }

    private companion object {
        const val GENDER = "Genero"
    }
}
