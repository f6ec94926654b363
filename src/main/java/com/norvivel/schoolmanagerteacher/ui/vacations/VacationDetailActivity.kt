/*
 * Shows a breakdown of vacation days from data passed in the launching intent. onCreate inflates
 * the binding, wires the toolbar to back navigation and then calls Init. Init parses the JSON
 * extra into dataTempClass and reads a boolean extra that chooses one of two views. The true
 * branch shows earned, used and available totals, and the false branch shows taken and scheduled
 * days.
 */
package com.norvivel.schoolmanagerteacher.ui.vacations

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.VacationDetailLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.response.humanResource.EmployeeVacationInfoResponse

class VacationDetailActivity : AppCompatActivity() {

    private lateinit var binding: VacationDetailLayoutBinding
    /**
     * Set only in Init; any read before Init runs throws because the property is lateinit.
     */
    private lateinit var dataTempClass: EmployeeVacationInfoResponse

    private val util = Utilities(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VacationDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util.hasNavigationBar(binding.root)

        binding.tbrApp.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Must run after binding is assigned, because Init writes to its views.
        Init()
    }

    fun Init(){
        val bundleExtra = intent

        val dataExtra = bundleExtra.getStringExtra("SMJSONEXTRA").toString()
        this.dataTempClass = this.util.gson.fromJson(dataExtra, EmployeeVacationInfoResponse::class.java)

        // A missing flag defaults to false, which selects the used-days view.
        val daysAvailable = bundleExtra.getBooleanExtra("SMDAYSVACDETAIL", false)

        if(daysAvailable){
            binding.tvTitle.text = getString(R.string.AvailableDays)
            binding.tvDescription.text = getString(R.string.Antiquity)
            binding.tvDescription2.text = getString(R.string.Additional)

            binding.tvDays.text = dataTempClass.vacationDays.toString()
            binding.tvDays2.text = dataTempClass.vacationAdditionalDays.toString()
            // The total is the sum of the two counts, for example 15 base plus 3 additional shows
            // 18.
            binding.tvTotalDays.text = (dataTempClass.vacationDays + dataTempClass.vacationAdditionalDays).toString()

            binding.tvUsed.text = getString(R.string.statusUsed)
            // Used counts days already taken plus scheduled days, for example 4 taken and 2
            // scheduled shows 6.
            binding.tvUsedInt.text = (dataTempClass.daysTaken + dataTempClass.scheduledDays).toString()

            binding.tvAvailable.text = getString(R.string.Available)
            // Available is shown as received from the response and is not derived from the totals
            // above.
            binding.tvAvailableInt.text = dataTempClass.availableDays.toString()

            binding.clAvailable.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = getString(R.string.daysUsed)
            binding.tvDescription.text = getString(R.string.statusUsed)
            binding.tvDescription2.text = getString(R.string.ScheduleDays)

            binding.tvDays.text = dataTempClass.daysTaken.toString()
            binding.tvDays2.text = dataTempClass.scheduledDays.toString()
            binding.tvTotalDays.text = (dataTempClass.daysTaken + dataTempClass.scheduledDays).toString()

            // Hiding this block leaves only the taken and scheduled figures and their sum on
            // screen.
            binding.clAvailable.visibility = View.GONE
        }
    }

    fun loadInfo(){

    }
}
