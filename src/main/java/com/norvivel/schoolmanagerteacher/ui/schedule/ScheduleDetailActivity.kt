/*
 * Shows the detail of one schedule entry and offers three menu rows that lead onward. onCreate
 * must inflate the binding before calling intentGetParams and menuConfig, because both write into
 * binding.inclideCourseDetail. intentGetParams formats the SMDATELONG millis as the day text and
 * fills the other labels with fixed text. menuConfig gives the assistance, qualification and
 * criteria rows an icon, a title and a click handler that opens another ScheduleDetailActivity.
 */
package com.norvivel.schoolmanagerteacher.ui.schedule

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ScheduleDetailLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduleDetailActivity : AppCompatActivity(){

    private lateinit var binding: ScheduleDetailLayoutBinding
    private val servicesWS = ServicesWS(this)
    private var util = Utilities(this)
    private var uuidAlumn = ""
    /**
     * These two fields and uuidAlumn are sent as extras by each menu row. They start as empty
     * strings and are read only when a row is tapped.
     */
    private var uuidTeacherteaches = ""
    private var teacherteachesName = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ScheduleDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)

        binding.tbrAlumnCourseDetail.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        intentGetParams()
        menuConfig()
    }

    private fun intentGetParams() {
        try {
            // getLongExtra falls back to 0 when the extra is absent. The day shown is then the one
            // containing epoch millis 0 in the device zone.
            val timestamp = intent?.getLongExtra("SMDATELONG", 0)

            // cl and cl2 are the same instant from the shared calendar, so the time range reads,
            // for example, 10:15 AM - 10:15 AM.
            val cl = util.currentCalendarLocalDefault.time
            val cl2 = util.currentCalendarLocalDefault.time

            // hh is the 12-hour clock with a leading zero, and a adds the AM/PM marker, both in
            // the device locale.
            val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val date = util.dateTimeUtil.dayText.format(timestamp)

            binding.inclideCourseDetail.lblTitleTeacherTeaches.text = "Matematicas II"
            binding.inclideCourseDetail.lblDate.text = "${date.capitalized()}, ${format.format(cl)} - ${format.format(cl2)}"

            binding.inclideCourseDetail.lblPlace.text = "Escuela"
            binding.inclideCourseDetail.lblInstitute.text = "SM"
            binding.inclideCourseDetail.lblCampus.text = "Norte"

            binding.inclideCourseDetail.lblTeacherTeachesStatus.text = getString(R.string.inProgress)
            binding.inclideCourseDetail.lblTeacherTeachesStatus.setTextColor(getColor(R.color.StatusProcess))
        } catch (_: Exception) {}
    }

    private fun menuConfig() {

        binding.inclideCourseDetail.menuAssistance.imgMenu.setImageResource(R.drawable.ic_list_alt_24)
        binding.inclideCourseDetail.menuAssistance.lblTitle.setText(R.string.assistance)
        // The extras are built when the row is tapped, so they carry the field values at that
        // moment.
        binding.inclideCourseDetail.menuAssistance.grpTeacherTeachesItem.setOnClickListener {
            val i = Intent(this, ScheduleDetailActivity::class.java)
            i.putExtra("SMTEACHERTEACHESID", uuidTeacherteaches)
            i.putExtra("SMTEACHERTEACHESNAME", teacherteachesName)
            i.putExtra("SMALUMNID", uuidAlumn)
            startActivity(i)
        }

        binding.inclideCourseDetail.menuQualification.imgMenu.setImageResource(R.drawable.ic_star_rate_24)
        binding.inclideCourseDetail.menuQualification.lblTitle.setText(R.string.qualifications)
        // Uses the same target and extras as the assistance row; only the icon and title differ.
        binding.inclideCourseDetail.menuQualification.grpTeacherTeachesItem.setOnClickListener {
            val i = Intent(this, ScheduleDetailActivity::class.java)
            i.putExtra("SMTEACHERTEACHESID", uuidTeacherteaches)
            i.putExtra("SMTEACHERTEACHESNAME", teacherteachesName)
            i.putExtra("SMALUMNID", uuidAlumn)
            startActivity(i)
        }

        binding.inclideCourseDetail.menuCriteria.imgMenu.setImageResource(R.drawable.ic_format_list_numbered_24)
        binding.inclideCourseDetail.menuCriteria.lblTitle.setText(R.string.criteria)
        // Same launch as the other two rows, with the criteria icon and title.
        binding.inclideCourseDetail.menuCriteria.grpTeacherTeachesItem.setOnClickListener {
            val i = Intent(this, ScheduleDetailActivity::class.java)
            i.putExtra("SMTEACHERTEACHESID", uuidTeacherteaches)
            i.putExtra("SMTEACHERTEACHESNAME", teacherteachesName)
            i.putExtra("SMALUMNID", uuidAlumn)
            startActivity(i)
        }
    }

}
