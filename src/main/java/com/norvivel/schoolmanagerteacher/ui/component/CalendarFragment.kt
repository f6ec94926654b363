/*
 * Shows a month grid of 42 day cells for a vacations screen and colours the days that match the
 * host activity's vacation entries. A CalendarFunctionUtil instance holds the displayed month in
 * its calendarInstance, and the arrow buttons and the year strip change that Calendar. After each
 * change loadCalendar redraws the grid, which also highlights the shown year in the strip. Each
 * redraw runs in a fixed order: hide all 42 cells with clearCalendar, take the vacation list from
 * the VacationActivity, ask the util for the month's day entries, then place each entry into a
 * cell with setDayCalendar. itemCalendar paints a single cell and is the only place that reads
 * listVacation.
 */
package com.norvivel.schoolmanagerteacher.ui.component

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFormatAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFunctionUtil
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.CalendarFragmentLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.ImageUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.models.adapters.calendar.CalendarAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.ui.vacations.VacationActivity
import java.util.Calendar

/**
 * Hosts the calendar layout and listens for taps on the year strip through
 * ListYearAdapter.OnItemCLickListener; the host activity must be a VacationActivity, because
 * loadCalendar casts to it on every redraw.
 */
class CalendarFragment : Fragment(), View.OnClickListener, ListYearAdapter.OnItemCLickListener{

    /**
     * Holds the inflated view binding; it stays null until onCreateView inflates the layout.
     */
    private var _binding: CalendarFragmentLayoutBinding? = null
    /**
     * Non-null view of _binding; the !! throws NullPointerException if it is read while _binding
     * is null, so every method that touches views must run after onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Shared month state: UpNext, UpPrevius and onItemClick move its calendarInstance, and
     * loadCalendar reads the month text, year selection and day list from it.
     */
    private val calendar = CalendarFunctionUtil()
    /**
     * Created in loadYear; loadCalendar calls selectCurrentyear on it, so loadYear must run first
     * or the lateinit access throws.
     */
    private lateinit var adapterYear: ListYearAdapter
    private var year = 0
    /**
     * Replaced on each loadCalendar with the activity's listVacation; itemCalendar compares each
     * entry's date with a cell's calendarStr and uses the entry's color string for the card.
     */
    var listVacation = mutableListOf<CalendarAdapterModel>()

    lateinit var mainHandler: Handler
    var listVacationSize = 0

    private lateinit var util: Utilities
    private lateinit var servicesWS: ServicesWS
    private lateinit var imageUtil: ImageUtil
    private lateinit var resolverMessage: ResolverMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container (attachToRoot false), since the fragment
        // manager attaches the returned root itself.
        _binding = CalendarFragmentLayoutBinding.inflate(inflater, container, false)
        val calendarView = binding.root
        // The helpers are built from the root view's context; util must exist before the
        // currentYear call and before loadYear reads listYear from it.
        util = Utilities(calendarView.context)
        servicesWS = ServicesWS(binding.root.context)
        imageUtil = ImageUtil(binding.root.context)
        resolverMessage = ResolverMessage(binding.root.context)
        Log.d("Fragment", "me cree")

        // calendar
        binding.includeCalendar.imgNext.setOnClickListener {
            UpNext()
        }
        binding.includeCalendar.imgPrevius.setOnClickListener {
            UpPrevius()
        }
        year = util.dateTimeUtil.currentYear()

        // Draws the first grid only after the helpers above exist and the listeners are set.
        componentEvent()
        return calendarView
    }

    /**
     * The order matters: loadYear creates adapterYear, which loadCalendar needs for
     * selectCurrentyear.
     */
    private fun componentEvent(){
        loadYear()
        loadCalendar()
    }

    /**
     * Redraws the whole grid for the month currently held in calendar.calendarInstance; every
     * navigation path ends here.
     */
    private fun loadCalendar(){
        // Hides all 42 cells first, because setDayCalendar only touches the cells that receive a
        // day, so cells from a longer or differently aligned previous month would otherwise stay
        // visible.
        clearCalendar()
        // Reads the vacation list before any cell is painted, because itemCalendar checks
        // listVacation for every day; the cast throws if the fragment's activity is not a
        // VacationActivity.
        listVacation = (activity as VacationActivity).listVacation
        // Keeps the year strip in step with the displayed Calendar, including after a month shift
        // crosses into another year.
        adapterYear.selectCurrentyear(calendar.calendarInstance)
        // The entries come in grid order, and the first entry's calendarDateNumber decides the
        // offset that setDayCalendar applies to all of them.
        val dayList = calendar.dateOfMonthCalendar()
        binding.includeCalendar.txtDate.text = calendar.calendarMonth
        // Fills the cells; an empty list leaves every cell hidden after the clear above.
        setDayCalendar(dayList)
    }

    /**
     * Builds the horizontal year strip from util.dateTimeUtil.listYear(); the local name calendar
     * shadows the field only inside this method.
     */
    private fun loadYear(){
        var calendar = util.dateTimeUtil.listYear()
        // Passes this as the click listener, so a tap on a year reaches onItemClick below with the
        // chosen year.
        adapterYear = ListYearAdapter(calendar, this)
        // The HORIZONTAL orientation with reverseLayout false lays the years left to right in list
        // order.
        val horizontalLayout =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvYear.layoutManager = horizontalLayout
        binding.rvYear.adapter = adapterYear
    }


    /**
     * Paints one cell from three views: text is the label shown on top of the coloured card,
     * textSimple is the plain label, and card is the background. A null data hides all three,
     * which is how clearCalendar blanks a cell.
     */
    fun itemCalendar(text:TextView, textSimple:TextView, card:CardView, data : CalendarFormatAdapter?){
        // Every call starts from hidden, so a cell reused across months never keeps the visibility
        // it had for an earlier day.
        text.visibility = View.INVISIBLE
        textSimple.visibility = View.INVISIBLE
        card.visibility = View.INVISIBLE
        // A normal day shows only the plain label in black on a white card; the card and the top
        // label stay hidden unless a vacation matches below.
        if(data != null){
            textSimple.visibility = View.VISIBLE
            text.text = data.day
            textSimple.text = data.day
            // getString on a colour resource yields its text form, which Color.parseColor turns
            // back into an int; parseColor throws IllegalArgumentException if that text is not a
            // colour it can parse.
            text.setTextColor(Color.parseColor(binding.root.context.getString(R.color.black)))
            textSimple.setTextColor(Color.parseColor(binding.root.context.getString(R.color.black)))
            // The card is reset to white even though it stays hidden for plain days, so a later
            // vacation match starts from a known background.
            card.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white
                )
            )
            // Scans every vacation without stopping at the first match, so when two entries share
            // a date the last one in the list sets the card colour.
            if (listVacation.isNotEmpty()){
                for (vacation in listVacation){
                    // Matching is exact string equality between the day's calendarStr and the
                    // vacation's date, so both must use the same text format.
                    if(data.calendarStr == vacation.date){
                        text.setTextColor(Color.parseColor(binding.root.context.getString(R.color.white)))
                        textSimple.setTextColor(Color.parseColor(binding.root.context.getString(R.color.white)))
                        text.visibility = View.VISIBLE
                        card.visibility = View.VISIBLE
                        // vacation.color must be a string that Color.parseColor accepts, for
                        // example a leading hash followed by six or eight hex digits; any other
                        // form throws here.
                        card.setCardBackgroundColor(Color.parseColor(vacation.color))
                    }
                }
            }

        }
    }

    /**
     * Blanks all 42 slots of the six-by-seven grid by passing null for each, which hides the top
     * label, the plain label and the card of every cell.
     */
    fun clearCalendar(){
        // The range 1..42 matches the numbered day1 to day42 views one to one; each branch pairs
        // the number with the same-numbered binding.
        for ( i in 1..42){
            when(i){
                1 ->{
                    itemCalendar(binding.includeCalendar.day1.title, binding.includeCalendar.day1.titleSimple,binding.includeCalendar.day1.cvItem, null)
                }
                2 ->{
                    itemCalendar(binding.includeCalendar.day2.title ,binding.includeCalendar.day2.titleSimple, binding.includeCalendar.day2.cvItem,null)
                }
                3 ->{
                    itemCalendar(binding.includeCalendar.day3.title ,binding.includeCalendar.day3.titleSimple, binding.includeCalendar.day3.cvItem,null)
                }
                4 ->{
                    itemCalendar(binding.includeCalendar.day4.title ,binding.includeCalendar.day4.titleSimple, binding.includeCalendar.day4.cvItem,null)
                }
                5 ->{
                    itemCalendar(binding.includeCalendar.day5.title ,binding.includeCalendar.day5.titleSimple, binding.includeCalendar.day5.cvItem,null)
                }
                6 ->{
                    itemCalendar(binding.includeCalendar.day6.title ,binding.includeCalendar.day6.titleSimple, binding.includeCalendar.day6.cvItem,null)
                }
                7 ->{
                    itemCalendar(binding.includeCalendar.day7.title ,binding.includeCalendar.day7.titleSimple, binding.includeCalendar.day7.cvItem,null)
                }
                8 ->{
                    itemCalendar(binding.includeCalendar.day8.title ,binding.includeCalendar.day8.titleSimple, binding.includeCalendar.day8.cvItem,null)
                }
                9 ->{
                    itemCalendar(binding.includeCalendar.day9.title ,binding.includeCalendar.day9.titleSimple, binding.includeCalendar.day9.cvItem,null)
                }
                10 ->{
                    itemCalendar(binding.includeCalendar.day10.title ,binding.includeCalendar.day10.titleSimple, binding.includeCalendar.day10.cvItem,null)
                }
                11 ->{
                    itemCalendar(binding.includeCalendar.day11.title ,binding.includeCalendar.day11.titleSimple, binding.includeCalendar.day11.cvItem,null)
                }
                12 ->{
                    itemCalendar(binding.includeCalendar.day12.title ,binding.includeCalendar.day12.titleSimple, binding.includeCalendar.day12.cvItem,null)
                }
                13 ->{
                    itemCalendar(binding.includeCalendar.day13.title ,binding.includeCalendar.day13.titleSimple, binding.includeCalendar.day13.cvItem,null)
                }
                14 ->{
                    itemCalendar(binding.includeCalendar.day14.title ,binding.includeCalendar.day14.titleSimple, binding.includeCalendar.day14.cvItem,null)
                }
                15 ->{
                    itemCalendar(binding.includeCalendar.day15.title ,binding.includeCalendar.day15.titleSimple, binding.includeCalendar.day15.cvItem,null)
                }
                16 ->{
                    itemCalendar(binding.includeCalendar.day16.title ,binding.includeCalendar.day16.titleSimple, binding.includeCalendar.day16.cvItem,null)
                }
                17 ->{
                    itemCalendar(binding.includeCalendar.day17.title ,binding.includeCalendar.day17.titleSimple, binding.includeCalendar.day17.cvItem,null)
                }
                18 ->{
                    itemCalendar(binding.includeCalendar.day18.title ,binding.includeCalendar.day18.titleSimple, binding.includeCalendar.day18.cvItem,null)
                }
                19 ->{
                    itemCalendar(binding.includeCalendar.day19.title ,binding.includeCalendar.day19.titleSimple, binding.includeCalendar.day19.cvItem,null)
                }
                20 ->{
                    itemCalendar(binding.includeCalendar.day20.title ,binding.includeCalendar.day20.titleSimple, binding.includeCalendar.day20.cvItem,null)
                }
                21 ->{
                    itemCalendar(binding.includeCalendar.day21.title ,binding.includeCalendar.day21.titleSimple, binding.includeCalendar.day21.cvItem,null)
                }
                22 ->{
                    itemCalendar(binding.includeCalendar.day22.title ,binding.includeCalendar.day22.titleSimple, binding.includeCalendar.day22.cvItem,null)
                }
                23 ->{
                    itemCalendar(binding.includeCalendar.day23.title ,binding.includeCalendar.day23.titleSimple, binding.includeCalendar.day23.cvItem,null)
                }
                24 ->{
                    itemCalendar(binding.includeCalendar.day24.title ,binding.includeCalendar.day24.titleSimple, binding.includeCalendar.day24.cvItem,null)
                }
                25 ->{
                    itemCalendar(binding.includeCalendar.day25.title ,binding.includeCalendar.day25.titleSimple, binding.includeCalendar.day25.cvItem,null)
                }
                26 ->{
                    itemCalendar(binding.includeCalendar.day26.title ,binding.includeCalendar.day26.titleSimple, binding.includeCalendar.day26.cvItem,null)
                }
                27 ->{
                    itemCalendar(binding.includeCalendar.day27.title ,binding.includeCalendar.day27.titleSimple, binding.includeCalendar.day27.cvItem,null)
                }
                28 ->{
                    itemCalendar(binding.includeCalendar.day28.title ,binding.includeCalendar.day28.titleSimple, binding.includeCalendar.day28.cvItem,null)
                }
                29 ->{
                    itemCalendar(binding.includeCalendar.day29.title ,binding.includeCalendar.day29.titleSimple, binding.includeCalendar.day29.cvItem,null)
                }
                30 ->{
                    itemCalendar(binding.includeCalendar.day30.title ,binding.includeCalendar.day30.titleSimple, binding.includeCalendar.day30.cvItem,null)
                }
                31 ->{
                    itemCalendar(binding.includeCalendar.day31.title ,binding.includeCalendar.day31.titleSimple, binding.includeCalendar.day31.cvItem,null)
                }
                32 ->{
                    itemCalendar(binding.includeCalendar.day32.title ,binding.includeCalendar.day32.titleSimple, binding.includeCalendar.day32.cvItem,null)
                }
                33 ->{
                    itemCalendar(binding.includeCalendar.day33.title ,binding.includeCalendar.day33.titleSimple, binding.includeCalendar.day33.cvItem,null)
                }
                34 ->{
                    itemCalendar(binding.includeCalendar.day34.title ,binding.includeCalendar.day34.titleSimple, binding.includeCalendar.day34.cvItem,null)
                }
                35 ->{
                    itemCalendar(binding.includeCalendar.day35.title ,binding.includeCalendar.day35.titleSimple, binding.includeCalendar.day35.cvItem,null)
                }
                36 ->{
                    itemCalendar(binding.includeCalendar.day36.title ,binding.includeCalendar.day36.titleSimple, binding.includeCalendar.day36.cvItem,null)
                }
                37 ->{
                    itemCalendar(binding.includeCalendar.day37.title ,binding.includeCalendar.day37.titleSimple, binding.includeCalendar.day37.cvItem,null)
                }
                38 ->{
                    itemCalendar(binding.includeCalendar.day38.title ,binding.includeCalendar.day38.titleSimple, binding.includeCalendar.day38.cvItem,null)
                }
                39 ->{
                    itemCalendar(binding.includeCalendar.day39.title ,binding.includeCalendar.day39.titleSimple, binding.includeCalendar.day39.cvItem,null)
                }
                40 ->{
                    itemCalendar(binding.includeCalendar.day40.title ,binding.includeCalendar.day40.titleSimple, binding.includeCalendar.day40.cvItem,null)
                }
                41 ->{
                    itemCalendar(binding.includeCalendar.day41.title ,binding.includeCalendar.day41.titleSimple, binding.includeCalendar.day41.cvItem,null)
                }
                42 ->{
                    itemCalendar(binding.includeCalendar.day42.title ,binding.includeCalendar.day42.titleSimple, binding.includeCalendar.day42.cvItem,null)
                }
            }
        }
    }

    /**
     * Places each day entry into a numbered cell, offset by the weekday of the month's first
     * entry, and paints it with itemCalendar. The list is read in order, so entry index i lands in
     * slot i plus that offset.
     */
    fun setDayCalendar(list:ArrayList<CalendarFormatAdapter>){
        for((index, data) in list.withIndex()){
            // Starts from the zero-based list index; the branches below add the offset so that
            // slots count from 1.
            var day = index
            // shift by the weekday of the first day of the month
            when(list.first().calendarDateNumber){
                // Every branch adds calendarDateNumber plus one. If the first entry has
                // calendarDateNumber 3, index 0 goes to slot 4 and index 30 goes to slot 34; with
                // 6, a 31-entry list runs from slot 7 to slot 37. For any value outside 0 to 6,
                // day stays equal to index, so index 0 matches no branch.
                0 -> day = index + 1
                1 -> day += 2
                2 ->  day += 3
                3 ->  day += 4
                4 -> day += 5
                5 -> day += 6
                6 -> day += 7
            }
            // Logs the computed slot of each entry, which shows where a day was placed when the
            // grid looks shifted.
            Log.d("day", day.toString())
           // A slot outside 1..42 matches no branch, so that entry is skipped and nothing is drawn
           // for it.
           when(day){
                1 ->{
                    itemCalendar(binding.includeCalendar.day1.title, binding.includeCalendar.day1.titleSimple,binding.includeCalendar.day1.cvItem, data)
                }
                2 ->{
                    itemCalendar(binding.includeCalendar.day2.title ,binding.includeCalendar.day2.titleSimple, binding.includeCalendar.day2.cvItem,data)
                }
                3 ->{
                    itemCalendar(binding.includeCalendar.day3.title ,binding.includeCalendar.day3.titleSimple, binding.includeCalendar.day3.cvItem,data)
                }
                4 ->{
                    itemCalendar(binding.includeCalendar.day4.title ,binding.includeCalendar.day4.titleSimple, binding.includeCalendar.day4.cvItem,data)
                }
                5 ->{
                    itemCalendar(binding.includeCalendar.day5.title ,binding.includeCalendar.day5.titleSimple, binding.includeCalendar.day5.cvItem,data)
                }
                6 ->{
                    itemCalendar(binding.includeCalendar.day6.title ,binding.includeCalendar.day6.titleSimple, binding.includeCalendar.day6.cvItem,data)
                }
                7 ->{
                    itemCalendar(binding.includeCalendar.day7.title ,binding.includeCalendar.day7.titleSimple, binding.includeCalendar.day7.cvItem,data)
                }
                8 ->{
                    itemCalendar(binding.includeCalendar.day8.title ,binding.includeCalendar.day8.titleSimple, binding.includeCalendar.day8.cvItem,data)
                }
                9 ->{
                    itemCalendar(binding.includeCalendar.day9.title ,binding.includeCalendar.day9.titleSimple, binding.includeCalendar.day9.cvItem,data)
                }
                10 ->{
                    itemCalendar(binding.includeCalendar.day10.title ,binding.includeCalendar.day10.titleSimple, binding.includeCalendar.day10.cvItem,data)
                }
                11 ->{
                    itemCalendar(binding.includeCalendar.day11.title ,binding.includeCalendar.day11.titleSimple, binding.includeCalendar.day11.cvItem,data)
                }
                12 ->{
                    itemCalendar(binding.includeCalendar.day12.title ,binding.includeCalendar.day12.titleSimple, binding.includeCalendar.day12.cvItem,data)
                }
                13 ->{
                    itemCalendar(binding.includeCalendar.day13.title ,binding.includeCalendar.day13.titleSimple, binding.includeCalendar.day13.cvItem,data)
                }
                14 ->{
                    itemCalendar(binding.includeCalendar.day14.title ,binding.includeCalendar.day14.titleSimple, binding.includeCalendar.day14.cvItem,data)
                }
                15 ->{
                    itemCalendar(binding.includeCalendar.day15.title ,binding.includeCalendar.day15.titleSimple, binding.includeCalendar.day15.cvItem,data)
                }
                16 ->{
                    itemCalendar(binding.includeCalendar.day16.title ,binding.includeCalendar.day16.titleSimple, binding.includeCalendar.day16.cvItem,data)
                }
                17 ->{
                    itemCalendar(binding.includeCalendar.day17.title ,binding.includeCalendar.day17.titleSimple, binding.includeCalendar.day17.cvItem,data)
                }
                18 ->{
                    itemCalendar(binding.includeCalendar.day18.title ,binding.includeCalendar.day18.titleSimple, binding.includeCalendar.day18.cvItem,data)
                }
                19 ->{
                    itemCalendar(binding.includeCalendar.day19.title ,binding.includeCalendar.day19.titleSimple, binding.includeCalendar.day19.cvItem,data)
                }
                20 ->{
                    itemCalendar(binding.includeCalendar.day20.title ,binding.includeCalendar.day20.titleSimple, binding.includeCalendar.day20.cvItem,data)
                }
                21 ->{
                    itemCalendar(binding.includeCalendar.day21.title ,binding.includeCalendar.day21.titleSimple, binding.includeCalendar.day21.cvItem,data)
                }
                22 ->{
                    itemCalendar(binding.includeCalendar.day22.title ,binding.includeCalendar.day22.titleSimple, binding.includeCalendar.day22.cvItem,data)
                }
                23 ->{
                    itemCalendar(binding.includeCalendar.day23.title ,binding.includeCalendar.day23.titleSimple, binding.includeCalendar.day23.cvItem,data)
                }
                24 ->{
                    itemCalendar(binding.includeCalendar.day24.title ,binding.includeCalendar.day24.titleSimple, binding.includeCalendar.day24.cvItem,data)
                }
                25 ->{
                    itemCalendar(binding.includeCalendar.day25.title ,binding.includeCalendar.day25.titleSimple, binding.includeCalendar.day25.cvItem,data)
                }
                26 ->{
                    itemCalendar(binding.includeCalendar.day26.title ,binding.includeCalendar.day26.titleSimple, binding.includeCalendar.day26.cvItem,data)
                }
                27 ->{
                    itemCalendar(binding.includeCalendar.day27.title ,binding.includeCalendar.day27.titleSimple, binding.includeCalendar.day27.cvItem,data)
                }
                28 ->{
                    itemCalendar(binding.includeCalendar.day28.title ,binding.includeCalendar.day28.titleSimple, binding.includeCalendar.day28.cvItem,data)
                }
                29 ->{
                    itemCalendar(binding.includeCalendar.day29.title ,binding.includeCalendar.day29.titleSimple, binding.includeCalendar.day29.cvItem,data)
                }
                30 ->{
                    itemCalendar(binding.includeCalendar.day30.title ,binding.includeCalendar.day30.titleSimple, binding.includeCalendar.day30.cvItem,data)
                }
                31 ->{
                    itemCalendar(binding.includeCalendar.day31.title ,binding.includeCalendar.day31.titleSimple, binding.includeCalendar.day31.cvItem,data)
                }
                32 ->{
                    itemCalendar(binding.includeCalendar.day32.title ,binding.includeCalendar.day32.titleSimple, binding.includeCalendar.day32.cvItem,data)
                }
                33 ->{
                    itemCalendar(binding.includeCalendar.day33.title ,binding.includeCalendar.day33.titleSimple, binding.includeCalendar.day33.cvItem,data)
                }
                34 ->{
                    itemCalendar(binding.includeCalendar.day34.title ,binding.includeCalendar.day34.titleSimple, binding.includeCalendar.day34.cvItem,data)
                }
                35 ->{
                    itemCalendar(binding.includeCalendar.day35.title ,binding.includeCalendar.day35.titleSimple, binding.includeCalendar.day35.cvItem,data)
                }
                36 ->{
                    itemCalendar(binding.includeCalendar.day36.title ,binding.includeCalendar.day36.titleSimple, binding.includeCalendar.day36.cvItem,data)
                }
                37 ->{
                    itemCalendar(binding.includeCalendar.day37.title ,binding.includeCalendar.day37.titleSimple, binding.includeCalendar.day37.cvItem,data)
                }
                38 ->{
                    itemCalendar(binding.includeCalendar.day38.title ,binding.includeCalendar.day38.titleSimple, binding.includeCalendar.day38.cvItem,data)
                }
                39 ->{
                    itemCalendar(binding.includeCalendar.day39.title ,binding.includeCalendar.day39.titleSimple, binding.includeCalendar.day39.cvItem,data)
                }
                40 ->{
                    itemCalendar(binding.includeCalendar.day40.title ,binding.includeCalendar.day40.titleSimple, binding.includeCalendar.day40.cvItem,data)
                }
                41 ->{
                    itemCalendar(binding.includeCalendar.day41.title ,binding.includeCalendar.day41.titleSimple, binding.includeCalendar.day41.cvItem,data)
                }
                42 ->{
                    itemCalendar(binding.includeCalendar.day42.title ,binding.includeCalendar.day42.titleSimple, binding.includeCalendar.day42.cvItem,data)
                }
            }
        }
    }
    /**
     * Moves the displayed month forward by one and redraws the grid.
     */
    fun UpNext(){
        // Calendar.add carries into the year, so adding one month to December yields January of
        // the next year, and loadCalendar then moves the year strip's selection as well.
        calendar.calendarInstance.add(Calendar.MONTH, 1)
        loadCalendar()
    }

    /**
     * Moves the displayed month back by one and redraws; going back from January yields December
     * of the previous year.
     */
    fun UpPrevius(){
        calendar.calendarInstance.add(Calendar.MONTH, -1)
        loadCalendar()
    }

    /**
     * Routes a tap on a view with id imgNext or imgPrevius to the same month shift as the arrow
     * lambdas; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgNext -> {
                UpNext()
            }
            R.id.imgPrevius -> {
                UpPrevius()
            }
        }
    }

    /**
     * Jumps the displayed Calendar to the year tapped in the strip while keeping its month, then
     * redraws.
     */
    override fun onItemClick(v: View, position: Int, year: Int) {
        // The difference between the tapped year and the displayed year: if the calendar shows
        // year N and N minus 2 is tapped, calIn is minus 2; tapping the year already shown gives
        // 0, and the add below leaves the date unchanged.
        val calIn = year - calendar.calendarYear
        // Adding whole years through Calendar.add keeps the month, so the grid shows the same
        // month in the chosen year.
        calendar.calendarInstance.add(Calendar.YEAR, calIn)
        loadCalendar()
    }


    private fun selectedColor(){

    }
}
