/*
 * The sheet works from three lists that share one index: fields (the visible fields), values (the
 * text being edited) and errors (the required-field flags). Each row the adapter binds reads from
 * values and errors, and that row's TextWatcher writes each edit back into values. save() sets the
 * flags again and rebinds every row. Only when no flag is set does it build the request from
 * values and call the service on the IO dispatcher. A success reloads through the listener and
 * closes the sheet; any other outcome turns the button back on and shows a message.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ProfileCategoryBottomSheetBinding
import com.norvivel.schoolmanagerteacher.databinding.ProfileFieldLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.academic.AdditionalField
import com.norvivel.schoolmanagerteacher.models.adapters.academic.AdditionalFieldValueModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.academic.AdditionalFieldValue
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateAdditionalFieldsValueRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.ui.profile.BottomSheetListener
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the values of one additional-field category of the teacher. Hidden fields are left out,
 * fields that are not editable are shown read-only, and a required field left empty is marked and
 * nothing is sent. Save writes every shown value with PUT /academic/additionalfieldvalue/update
 * (relation TEACHER, the category's uuid) and asks the listener to reload.
 */
class ProfileCategoryBottomSheet(
    val category: AdditionalFieldValueModel = AdditionalFieldValueModel("", "", "", emptyList())
) : BottomSheetDialogFragment() {

    /**
     * Backing field for binding, null outside the view's lifetime, so binding must only be read
     * between onCreateView and onDestroyView.
     */
    private var _binding: ProfileCategoryBottomSheetBinding? = null
    private val binding get() = _binding!!

    private lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities
    private var listener: BottomSheetListener? = null
    /**
     * Fixed at construction, so index i in values and errors means fields[i], not the category's
     * own list; e.g. four fields with one hidden give three rows, indices 0..2. The default empty
     * category gives zero rows.
     */
    private val fields = category.additionalFields.filter { !it.hidden }
    /**
     * Starts with the stored values and is edited in place by the row watchers; save() sends
     * exactly these strings.
     */
    private val values = fields.map { it.value }.toMutableList()
    /**
     * All false at first, so no row shows an error until the first save.
     */
    private val errors = BooleanArray(fields.size)

    companion object {
        const val TAG = "ProfileCategoryBottomSheet"
        const val TYPE_RELATION = "TEACHER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a restored process), the sheet no longer holds
        // what it was opened with, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileCategoryBottomSheetBinding.inflate(inflater, container, false)
        util = Utilities(binding.root.context)
        servicesWS = ServicesWS(binding.root.context)
        binding.titleCategory.text = category.description
        binding.rvList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvList.adapter = FieldAdapter()
        binding.save.setOnClickListener { save() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Must be called before saving for the reload to happen; with no listener a successful save
     * only closes the sheet.
     */
    fun setListener(list: BottomSheetListener) {
        listener = list
    }

    private fun save() {
        var valid = true
        fields.forEachIndexed { i, field ->
            errors[i] = field.isRequired && field.isEditable && values[i].isEmpty()
            if (errors[i]) valid = false
        }
        // Rebinds every row so new errors appear and fixed ones clear, even when nothing is sent.
        binding.rvList.adapter?.notifyDataSetChanged()
        if (!valid) return

        val request = UpdateAdditionalFieldsValueRequest(
            relationId = category.uuid,
            typeRelation = TYPE_RELATION,
            listAdditionalFieldValue = fields.mapIndexed { i, field ->
                AdditionalFieldValue(field.additionalFieldId, values[i])
            }
        )
        // Stops a second request while one is running; each failure path turns the button back on.
        binding.save.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.academicService().updateAdditionalFieldValues(request)
                }
                // The parsed body can be null, which is why message is only read through safe
                // calls.
                val message = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                // Both the HTTP 200 and the body code "999" are needed; a 200 carrying any other
                // code takes the error branch.
                if (response.status == HttpStatusCode.OK && message?.code == "999") {
                    listener?.rechargeAdditional()
                    dismiss()
                } else {
                    binding.save.isEnabled = true
                    // With no body code the message comes from the HTTP status; otherwise the
                    // server's own code and text are shown.
                    if (message?.code.isNullOrEmpty())
                        util.resolverMessage?.messageStatusCode(response.status)
                    else
                        util.resolverMessage?.messageStatusCodeSM(message.code, message.message)
                }
            } catch (e: Exception) {
                // The view may already be destroyed when the call fails, so the binding is read
                // without asserting it.
                _binding?.save?.isEnabled = true
                Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private inner class FieldAdapter : RecyclerView.Adapter<FieldAdapter.ViewHolder>() {
        inner class ViewHolder(val item: ProfileFieldLayoutBinding) : RecyclerView.ViewHolder(item.root) {
            init {
                // One watcher per holder; it writes to the row the holder shows at that moment.
                item.txt.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // NO_POSITION means the holder is not tied to a row right now, and the
                        // edit is then not stored anywhere.
                        val idx = bindingAdapterPosition
                        if (idx != RecyclerView.NO_POSITION) values[idx] = s?.toString() ?: ""
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ProfileFieldLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * values and errors have this same size, so every position is valid in both.
         */
        override fun getItemCount(): Int = fields.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val field: AdditionalField = fields[position]
            // A required field is marked in its hint, e.g. name "Phone" becomes "Phone *".
            holder.item.txtlayout.hint = if (field.isRequired) "${field.name} *" else field.name
            holder.item.txt.setText(values[position])
            // Read-only fields still show their value but cannot be typed into.
            holder.item.txt.isEnabled = field.isEditable
            // Setting null clears an error left on a recycled holder by another row.
            holder.item.txtlayout.error =
                if (errors[position]) holder.item.root.context.getString(R.string.requiredField) else null
        }
    }
}
