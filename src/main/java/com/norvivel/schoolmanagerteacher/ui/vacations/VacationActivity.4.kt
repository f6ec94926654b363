package com.norvivel.schoolmanagerteacher.ui.vacations

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFormatAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFunctionUtil
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.calendar.CalendarAdapterModel

class VacationActivity : AppCompatActivity(), View.OnClickListener, ListYearAdapter.OnItemCLickListener {
    private lateinit var adapterYear: ListYearAdapter
    private lateinit var binding: VacationLayoutBinding
    private var util = Utilities(this)
    private var calendar = CalendarFunctionUtil()
    private var listVacation: List<CalendarAdapterModel> = arrayListOf()

    companion object {
        const val PENDING: String = "PENDING"
        const val ACCEPTED: String = "ACCEPTED"
        const val DECLINED: String = "DECLINED"
    }

    /**
     * getString on a color resource gives its text form, which callers can feed to
     * Color.parseColor. Any status other than the three constants yields an empty string.
     */
    private fun colorStatus(status: String): String {
        when (status) {
            ACCEPTED -> return binding.root.context.getString(R.color.vacationApproved)
            PENDING -> return binding.root.context.getString(R.color.vacationApplication)
            DECLINED -> return binding.root.context.getString(R.color.vacationReject)
        }

        return String()
    }

    private fun loadCalendar() {
        clearCalendar()
        // adapterYear is lateinit and set only in loadYear, so loadYear must run before
        // loadCalendar.
        adapterYear.selectCurrentyear(calendar.calendarInstance)
        val day = calendar.dateOfMonthCalendar()
        binding.includeCalendar.txtDate.text = calendar.calendarMonth
        setDayCalendar(day)
    }

    private fun loadYear() {
        val currentYear: List<Int> = util.dateTimeUtil.listYear()
        adapterYear = ListYearAdapter(currentYear, this)
        binding.rvYear.layoutManager = LinearLayoutManager(binding.root.context,
            LinearLayoutManager.HORIZONTAL, false)
        binding.rvYear.adapter = adapterYear
    }

    // Days that match a vacation date are shown on a card in the vacation's color.
    fun itemCalendar(text: TextView, textSimple: TextView, card: CardView, data: CalendarFormatAdapter?) {
        // Every call first hides all three views and then restyles black on white, so nothing from
        // an earlier call carries over. A null slot stays fully hidden.
        text.visibility = View.INVISIBLE
        textSimple.visibility = View.INVISIBLE
        card.visibility = View.INVISIBLE
        if (data != null) {
            textSimple.visibility = View.VISIBLE
            text.text = data.day
            textSimple.text = data.day
            text.setTextColor(
                Color.parseColor(binding.root.context.getString(R.color.black))
            )
            textSimple.setTextColor(
                Color.parseColor(binding.root.context.getString(R.color.black))
            )
            card.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white
                )
            )
            // There is no break, so when several vacations share a date, the last one in the list
            // sets the card color.
            if (listVacation.isNotEmpty()) {
                for (it in listVacation) {
                    // The day matches only on exact string equality between calendarStr and the
                    // vacation date.
                    if (data.calendarStr == it.date) {
                        text.setTextColor(
                            Color.parseColor(
                                binding.root.context.getString(R.color.white)
                            )
                        )
                        textSimple.setTextColor(
                            Color.parseColor(
                                binding.root.context.getString(R.color.white)
                            )
                        )
                        text.visibility = View.VISIBLE
                        card.visibility = View.VISIBLE
                        // it.color must be a string Color.parseColor accepts, such as "#RRGGBB".
                        card.setCardBackgroundColor(
                            Color.parseColor(
                                it.color
                            )
                        )
                    }
                }
            }
        }
    }

}
