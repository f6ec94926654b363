/*
 * Shows one vacation request, decoded with the Gson held by Utilities from the JSON string in the
 * "SMJSONEXTRA" extra. Everything happens once in onCreate: the binding is inflated and set as
 * content first, because Utilities is built from its root's context. Then the labels are filled
 * and the status code picks both the status text and the card color. Last, the comment card is
 * hidden when there is no comment, and Coil loads the authorizer's avatar in the background.
 */
package com.norvivel.schoolmanagerteacher.ui.vacations

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.VacationRequestDetailLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.vacation.VacationAdapterModel

/**
 * Detail of one answered vacation request (ACCEPTED or DECLINED), opened from
 * ListVacationRequestActivity with the row as JSON under "SMJSONEXTRA".
 */
class VacationRequestDetailActivity : AppCompatActivity() {

    private lateinit var binding: VacationRequestDetailLayoutBinding
    private lateinit var util: Utilities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VacationRequestDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        binding.tbrApp.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Gson returns null for a null string, so a missing extra falls back to a
        // default-constructed model instead of crashing on the field reads below.
        val data = util.gson.fromJson(intent.getStringExtra("SMJSONEXTRA"), VacationAdapterModel::class.java)
            ?: VacationAdapterModel()
        binding.lblTypeRequest.text = data.typeRequest
        binding.lblPeriod.text = data.periodVacation
        binding.lblAuthorization.text = data.modificationDate
        binding.lblNameAvatar.text = data.authorizationName

        // Each branch sets the label as a side effect and yields a color resource id. For example,
        // "PENDING" gives the statusPending text on vacationApplication, and any unknown code is
        // shown raw on vacationUsed.
        val color = when (data.status) {
            "ACCEPTED" -> {
                binding.lblStatus.text = getString(R.string.statusComplete)
                R.color.vacationApproved
            }
            "DECLINED" -> {
                binding.lblStatus.text = getString(R.string.statusReject)
                R.color.vacationReject
            }
            "PENDING" -> {
                binding.lblStatus.text = getString(R.string.statusPending)
                R.color.vacationApplication
            }
            else -> {
                binding.lblStatus.text = data.status
                R.color.vacationUsed
            }
        }
        // ContextCompat resolves the resource id to an ARGB int; passing the id itself would be
        // taken as a color value.
        binding.cvStatus.setCardBackgroundColor(ContextCompat.getColor(this, color))

        // The comment card shows only when the authorizer left an observation.
        binding.lblComment.text = data.comment
        binding.cvComment.visibility = if (data.comment.isNotEmpty()) View.VISIBLE else View.GONE

        // An empty avatar key loads the bundled drawable instead of building a URL from nothing;
        // ic_user covers both the wait and a failed load.
        val request = ImageRequest.Builder(binding.imgAvatar.context)
            .data(if (data.authorizationAvatar.isNotEmpty()) getDropboxURL(data.authorizationAvatar) else R.drawable.ic_user_recycler)
            .target(binding.imgAvatar)
            .placeholder(R.drawable.ic_user)
            .error(R.drawable.ic_user)
            .build()
        Coil.imageLoader(binding.imgAvatar.context).enqueue(request)
    }
}
