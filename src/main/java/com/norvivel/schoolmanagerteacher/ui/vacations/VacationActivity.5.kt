package com.norvivel.schoolmanagerteacher.ui.vacations

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding

/**
 * Screen that shows the calendar grid. The activity registers as its own click listener for views
 * and for ListYearAdapter items, so both kinds of callback arrive in this class.
 */
class VacationActivity : AppCompatActivity(), View.OnClickListener ,
    ListYearAdapter.OnItemCLickListener{

    /**
     * Set only after the layout is inflated. Reading it any earlier throws
     * UninitializedPropertyAccessException, so clearCalendar must not run before that point.
     */
    private lateinit var binding: VacationLayoutBinding

    // Resets every day cell of the calendar grid (cells 1 to 42) to an empty state.
    fun clearCalendar() {

        // The range is inclusive at both ends, so it takes 43 values. Value 0 matches no branch in
        // the when below and does nothing, which leaves exactly the 42 numbered cells handled.
        // Raising the upper bound has no effect unless a matching branch and a dayN view in the
        // binding are added too.
        for (day in 0..42){
            // Used as a statement with no else branch, so any number without a case is skipped
            // silently rather than failing. Each case reads the same three views from its own dayN
            // include and hands them on in a fixed order.
            when(day){
                1->{
                    // Every cell include must expose title, titleSimple and cvItem under these
                    // exact names. A cell layout that renames or drops one of them stops this
                    // branch from compiling.
                    val text = binding.includeCalendar.day1.title
                    val textSimple = binding.includeCalendar.day1.titleSimple
                    val card = binding.includeCalendar.day1.cvItem
                    // The order is always title text, then the simple text, then the card, then
                    // null. Every case below repeats this call, so if the argument order of
                    // itemCalendar changes, every branch has to change with it.
                    itemCalendar(text, textSimple, card, null)
                }
                2->{
                    val text = binding.includeCalendar.day2.title
                    val textSimple = binding.includeCalendar.day2.titleSimple
                    val card = binding.includeCalendar.day2.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                3->{
                    val text = binding.includeCalendar.day3.title
                    val textSimple = binding.includeCalendar.day3.titleSimple
                    val card = binding.includeCalendar.day3.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                4->{
                    val text = binding.includeCalendar.day4.title
                    val textSimple = binding.includeCalendar.day4.titleSimple
                    val card = binding.includeCalendar.day4.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                5->{
                    val text = binding.includeCalendar.day5.title
                    val textSimple = binding.includeCalendar.day5.titleSimple
                    val card = binding.includeCalendar.day5.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                6->{
                    val text = binding.includeCalendar.day6.title
                    val textSimple = binding.includeCalendar.day6.titleSimple
                    val card = binding.includeCalendar.day6.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                7->{
                    val text = binding.includeCalendar.day7.title
                    val textSimple = binding.includeCalendar.day7.titleSimple
                    val card = binding.includeCalendar.day7.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                8->{
                    val text = binding.includeCalendar.day8.title
                    val textSimple = binding.includeCalendar.day8.titleSimple
                    val card = binding.includeCalendar.day8.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                9->{
                    val text = binding.includeCalendar.day9.title
                    val textSimple = binding.includeCalendar.day9.titleSimple
                    val card = binding.includeCalendar.day9.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                10->{
                    val text = binding.includeCalendar.day10.title
                    val textSimple = binding.includeCalendar.day10.titleSimple
                    val card = binding.includeCalendar.day10.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                11->{
                    val text = binding.includeCalendar.day11.title
                    val textSimple = binding.includeCalendar.day11.titleSimple
                    val card = binding.includeCalendar.day11.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                12->{
                    val text = binding.includeCalendar.day12.title
                    val textSimple = binding.includeCalendar.day12.titleSimple
                    val card = binding.includeCalendar.day12.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                13->{
                    val text = binding.includeCalendar.day13.title
                    val textSimple = binding.includeCalendar.day13.titleSimple
                    val card = binding.includeCalendar.day13.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                14->{
                    val text = binding.includeCalendar.day14.title
                    val textSimple = binding.includeCalendar.day14.titleSimple
                    val card = binding.includeCalendar.day14.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                15->{
                    val text = binding.includeCalendar.day15.title
                    val textSimple = binding.includeCalendar.day15.titleSimple
                    val card = binding.includeCalendar.day15.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                16->{
                    val text = binding.includeCalendar.day16.title
                    val textSimple = binding.includeCalendar.day16.titleSimple
                    val card = binding.includeCalendar.day16.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                17->{
                    val text = binding.includeCalendar.day17.title
                    val textSimple = binding.includeCalendar.day17.titleSimple
                    val card = binding.includeCalendar.day17.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                18->{
                    val text = binding.includeCalendar.day18.title
                    val textSimple = binding.includeCalendar.day18.titleSimple
                    val card = binding.includeCalendar.day18.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                19->{
                    val text = binding.includeCalendar.day19.title
                    val textSimple = binding.includeCalendar.day19.titleSimple
                    val card = binding.includeCalendar.day19.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                20->{
                    val text = binding.includeCalendar.day20.title
                    val textSimple = binding.includeCalendar.day20.titleSimple
                    val card = binding.includeCalendar.day20.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                21->{
                    val text = binding.includeCalendar.day21.title
                    val textSimple = binding.includeCalendar.day21.titleSimple
                    val card = binding.includeCalendar.day21.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                22->{
                    val text = binding.includeCalendar.day22.title
                    val textSimple = binding.includeCalendar.day22.titleSimple
                    val card = binding.includeCalendar.day22.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                23->{
                    val text = binding.includeCalendar.day23.title
                    val textSimple = binding.includeCalendar.day23.titleSimple
                    val card = binding.includeCalendar.day23.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                24->{
                    val text = binding.includeCalendar.day24.title
                    val textSimple = binding.includeCalendar.day24.titleSimple
                    val card = binding.includeCalendar.day24.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                25->{
                    val text = binding.includeCalendar.day25.title
                    val textSimple = binding.includeCalendar.day25.titleSimple
                    val card = binding.includeCalendar.day25.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                26->{
                    val text = binding.includeCalendar.day26.title
                    val textSimple = binding.includeCalendar.day26.titleSimple
                    val card = binding.includeCalendar.day26.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                27->{
                    val text = binding.includeCalendar.day27.title
                    val textSimple = binding.includeCalendar.day27.titleSimple
                    val card = binding.includeCalendar.day27.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                28->{
                    val text = binding.includeCalendar.day28.title
                    val textSimple = binding.includeCalendar.day28.titleSimple
                    val card = binding.includeCalendar.day28.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                29->{
                    val text = binding.includeCalendar.day29.title
                    val textSimple = binding.includeCalendar.day29.titleSimple
                    val card = binding.includeCalendar.day29.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                30->{
                    val text = binding.includeCalendar.day30.title
                    val textSimple = binding.includeCalendar.day30.titleSimple
                    val card = binding.includeCalendar.day30.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                31->{
                    val text = binding.includeCalendar.day31.title
                    val textSimple = binding.includeCalendar.day31.titleSimple
                    val card = binding.includeCalendar.day31.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                32->{
                    val text = binding.includeCalendar.day32.title
                    val textSimple = binding.includeCalendar.day32.titleSimple
                    val card = binding.includeCalendar.day32.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                33->{
                    val text = binding.includeCalendar.day33.title
                    val textSimple = binding.includeCalendar.day33.titleSimple
                    val card = binding.includeCalendar.day33.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                34->{
                    val text = binding.includeCalendar.day34.title
                    val textSimple = binding.includeCalendar.day34.titleSimple
                    val card = binding.includeCalendar.day34.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                35->{
                    val text = binding.includeCalendar.day35.title
                    val textSimple = binding.includeCalendar.day35.titleSimple
                    val card = binding.includeCalendar.day35.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                36->{
                    val text = binding.includeCalendar.day36.title
                    val textSimple = binding.includeCalendar.day36.titleSimple
                    val card = binding.includeCalendar.day36.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                37->{
                    val text = binding.includeCalendar.day37.title
                    val textSimple = binding.includeCalendar.day37.titleSimple
                    val card = binding.includeCalendar.day37.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                38->{
                    val text = binding.includeCalendar.day38.title
                    val textSimple = binding.includeCalendar.day38.titleSimple
                    val card = binding.includeCalendar.day38.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                39->{
                    val text = binding.includeCalendar.day39.title
                    val textSimple = binding.includeCalendar.day39.titleSimple
                    val card = binding.includeCalendar.day39.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                40->{
                    val text = binding.includeCalendar.day40.title
                    val textSimple = binding.includeCalendar.day40.titleSimple
                    val card = binding.includeCalendar.day40.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                41->{
                    val text = binding.includeCalendar.day41.title
                    val textSimple = binding.includeCalendar.day41.titleSimple
                    val card = binding.includeCalendar.day41.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                // This is the last case, and it lines up with the loop's upper bound of 42. A grid
                // with more cells needs both this when and the loop range extended together.
                42->{
                    val text = binding.includeCalendar.day42.title
                    val textSimple = binding.includeCalendar.day42.titleSimple
                    val card = binding.includeCalendar.day42.cvItem
                    itemCalendar(text, textSimple, card, null)
                }

            }
        }
    }
}
