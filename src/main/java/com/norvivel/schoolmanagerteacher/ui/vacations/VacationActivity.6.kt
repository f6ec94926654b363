package com.norvivel.schoolmanagerteacher.ui.vacations

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFormatAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding

/**
 * Screen that lays out a list of days in the includeCalendar grid of 42 cells (day1 to day42). It
 * also listens for view clicks and ListYearAdapter item clicks.
 */
class VacationActivity : AppCompatActivity(), View.OnClickListener,
    ListYearAdapter.OnItemCLickListener {
    /**
     * setDayCalendar reads this binding, so it must be assigned before that call. Reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VacationLayoutBinding

    // - Show and Data - //

    // Places each day in its calendar cell, shifted by the date number of the first day,
    // and passes that cell to itemCalendar.
    fun setDayCalendar(list: ArrayList<CalendarFormatAdapter>) {
        // Unshifted position of the current item: 0 for the first item, 1 for the second, and so
        // on. Inside each pass it briefly holds the shifted 1-based cell number.
        var day = 0
        for (data in list) {
            // Captured before the shift so the offset is not carried into the next pass. Each item
            // lands exactly one cell after the previous one instead of drifting by the offset
            // every time.
            val next = day + 1
            // The offset equals calendarDateNumber of the first item when it is 1..7. For example,
            // a value of 3 puts item 0 in day3 and item 1 in day4, and a 31-day list ends in
            // day33. Any other value matches no branch and adds nothing. The first item then gets
            // 0, which fills no cell, and every later item sits one cell earlier. With an empty
            // list the loop body never runs, so first() is never called and cannot throw.
            when (list.first().calendarDateNumber - 1) {
                0 -> day += 1
                1 -> day += 2
                2 -> day += 3
                3 -> day += 4
                4 -> day += 5
                5 -> day += 6
                6 -> day += 7
            }

            // Logs the computed cell number under the tag "day" for each item.
            Log.d("day", day.toString())
            // Cells 1..42 form six rows of seven. A shifted value of 0 or above 42 matches no
            // branch, so that item is dropped without any error. With the largest offset of 7,
            // only lists of up to 36 items fit.
            when (day) {
                1 -> itemCalendar(
                    binding.includeCalendar.day1.title,
                    binding.includeCalendar.day1.titleSimple,
                    binding.includeCalendar.day1.cvItem,
                    data
                )

                2 -> {
                    itemCalendar(
                        binding.includeCalendar.day2.title,
                        binding.includeCalendar.day2.titleSimple,
                        binding.includeCalendar.day2.cvItem,
                        data
                    )

                }

                3 -> itemCalendar(
                    binding.includeCalendar.day3.title,
                    binding.includeCalendar.day3.titleSimple,
                    binding.includeCalendar.day3.cvItem,
                    data
                )

                4 -> itemCalendar(
                    binding.includeCalendar.day4.title,
                    binding.includeCalendar.day4.titleSimple,
                    binding.includeCalendar.day4.cvItem,
                    data
                )

                5 -> itemCalendar(
                    binding.includeCalendar.day5.title,
                    binding.includeCalendar.day5.titleSimple,
                    binding.includeCalendar.day5.cvItem,
                    data
                )

                6 -> itemCalendar(
                    binding.includeCalendar.day6.title,
                    binding.includeCalendar.day6.titleSimple,
                    binding.includeCalendar.day6.cvItem,
                    data
                )

                7 -> itemCalendar(
                    binding.includeCalendar.day7.title,
                    binding.includeCalendar.day7.titleSimple,
                    binding.includeCalendar.day7.cvItem,
                    data
                )

                8 -> itemCalendar(
                    binding.includeCalendar.day8.title,
                    binding.includeCalendar.day8.titleSimple,
                    binding.includeCalendar.day8.cvItem,
                    data
                )

                9 -> itemCalendar(
                    binding.includeCalendar.day9.title,
                    binding.includeCalendar.day9.titleSimple,
                    binding.includeCalendar.day9.cvItem,
                    data
                )

                10 -> itemCalendar(
                    binding.includeCalendar.day10.title,
                    binding.includeCalendar.day10.titleSimple,
                    binding.includeCalendar.day10.cvItem,
                    data
                )

                11 -> itemCalendar(
                    binding.includeCalendar.day11.title,
                    binding.includeCalendar.day11.titleSimple,
                    binding.includeCalendar.day11.cvItem,
                    data
                )

                12 -> itemCalendar(
                    binding.includeCalendar.day12.title,
                    binding.includeCalendar.day12.titleSimple,
                    binding.includeCalendar.day12.cvItem,
                    data
                )

                13 -> itemCalendar(
                    binding.includeCalendar.day13.title,
                    binding.includeCalendar.day13.titleSimple,
                    binding.includeCalendar.day13.cvItem,
                    data
                )

                14 -> itemCalendar(
                    binding.includeCalendar.day14.title,
                    binding.includeCalendar.day14.titleSimple,
                    binding.includeCalendar.day14.cvItem,
                    data
                )

                15 -> itemCalendar(
                    binding.includeCalendar.day15.title,
                    binding.includeCalendar.day15.titleSimple,
                    binding.includeCalendar.day15.cvItem,
                    data
                )

                16 -> itemCalendar(
                    binding.includeCalendar.day16.title,
                    binding.includeCalendar.day16.titleSimple,
                    binding.includeCalendar.day16.cvItem,
                    data
                )

                17 -> itemCalendar(
                    binding.includeCalendar.day17.title,
                    binding.includeCalendar.day17.titleSimple,
                    binding.includeCalendar.day17.cvItem,
                    data
                )

                18 -> itemCalendar(
                    binding.includeCalendar.day18.title,
                    binding.includeCalendar.day18.titleSimple,
                    binding.includeCalendar.day18.cvItem,
                    data
                )

                19 -> itemCalendar(
                    binding.includeCalendar.day19.title,
                    binding.includeCalendar.day19.titleSimple,
                    binding.includeCalendar.day19.cvItem,
                    data
                )

                20 -> itemCalendar(
                    binding.includeCalendar.day20.title,
                    binding.includeCalendar.day20.titleSimple,
                    binding.includeCalendar.day20.cvItem,
                    data
                )

                21 -> itemCalendar(
                    binding.includeCalendar.day21.title,
                    binding.includeCalendar.day21.titleSimple,
                    binding.includeCalendar.day21.cvItem,
                    data
                )

                22 -> itemCalendar(
                    binding.includeCalendar.day22.title,
                    binding.includeCalendar.day22.titleSimple,
                    binding.includeCalendar.day22.cvItem,
                    data
                )

                23 -> itemCalendar(
                    binding.includeCalendar.day23.title,
                    binding.includeCalendar.day23.titleSimple,
                    binding.includeCalendar.day23.cvItem,
                    data
                )

                24 -> itemCalendar(
                    binding.includeCalendar.day24.title,
                    binding.includeCalendar.day24.titleSimple,
                    binding.includeCalendar.day24.cvItem,
                    data
                )

                25 -> itemCalendar(
                    binding.includeCalendar.day25.title,
                    binding.includeCalendar.day25.titleSimple,
                    binding.includeCalendar.day25.cvItem,
                    data
                )

                26 -> itemCalendar(
                    binding.includeCalendar.day26.title,
                    binding.includeCalendar.day26.titleSimple,
                    binding.includeCalendar.day26.cvItem,
                    data
                )

                27 -> itemCalendar(
                    binding.includeCalendar.day27.title,
                    binding.includeCalendar.day27.titleSimple,
                    binding.includeCalendar.day27.cvItem,
                    data
                )

                28 -> itemCalendar(
                    binding.includeCalendar.day28.title,
                    binding.includeCalendar.day28.titleSimple,
                    binding.includeCalendar.day28.cvItem,
                    data
                )

                29 -> itemCalendar(
                    binding.includeCalendar.day29.title,
                    binding.includeCalendar.day29.titleSimple,
                    binding.includeCalendar.day29.cvItem,
                    data
                )

                30 -> itemCalendar(
                    binding.includeCalendar.day30.title,
                    binding.includeCalendar.day30.titleSimple,
                    binding.includeCalendar.day30.cvItem,
                    data
                )

                31 -> itemCalendar(
                    binding.includeCalendar.day31.title,
                    binding.includeCalendar.day31.titleSimple,
                    binding.includeCalendar.day31.cvItem,
                    data
                )

                32 -> itemCalendar(
                    binding.includeCalendar.day32.title,
                    binding.includeCalendar.day32.titleSimple,
                    binding.includeCalendar.day32.cvItem,
                    data
                )

                33 -> itemCalendar(
                    binding.includeCalendar.day33.title,
                    binding.includeCalendar.day33.titleSimple,
                    binding.includeCalendar.day33.cvItem,
                    data
                )

                34 -> itemCalendar(
                    binding.includeCalendar.day34.title,
                    binding.includeCalendar.day34.titleSimple,
                    binding.includeCalendar.day34.cvItem,
                    data
                )

                35 -> itemCalendar(
                    binding.includeCalendar.day35.title,
                    binding.includeCalendar.day35.titleSimple,
                    binding.includeCalendar.day35.cvItem,
                    data
                )

                36 -> itemCalendar(
                    binding.includeCalendar.day36.title,
                    binding.includeCalendar.day36.titleSimple,
                    binding.includeCalendar.day36.cvItem,
                    data
                )

                37 -> itemCalendar(
                    binding.includeCalendar.day37.title,
                    binding.includeCalendar.day37.titleSimple,
                    binding.includeCalendar.day37.cvItem,
                    data
                )

                38 -> itemCalendar(
                    binding.includeCalendar.day38.title,
                    binding.includeCalendar.day38.titleSimple,
                    binding.includeCalendar.day38.cvItem,
                    data
                )

                39 -> itemCalendar(
                    binding.includeCalendar.day39.title,
                    binding.includeCalendar.day39.titleSimple,
                    binding.includeCalendar.day39.cvItem,
                    data
                )

                40 -> itemCalendar(
                    binding.includeCalendar.day40.title,
                    binding.includeCalendar.day40.titleSimple,
                    binding.includeCalendar.day40.cvItem,
                    data
                )

                41 -> itemCalendar(
                    binding.includeCalendar.day41.title,
                    binding.includeCalendar.day41.titleSimple,
                    binding.includeCalendar.day41.cvItem,
                    data
                )

                42 -> itemCalendar(
                    binding.includeCalendar.day42.title,
                    binding.includeCalendar.day42.titleSimple,
                    binding.includeCalendar.day42.cvItem,
                    data
                )

            }
            // Restores the unshifted counter so the next pass applies the offset to position + 1.
            day = next
        }
    }

}
