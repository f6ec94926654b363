/*
 * Compares two diary week models solely on hourStr, ascending, with compareValues letting a null
 * hourStr sort first.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

import kotlin.comparisons.compareValues

class HourComparator5<T> : Comparator<AdapterDiaryWeekModel> {
    override fun compare(a: AdapterDiaryWeekModel, b: AdapterDiaryWeekModel): Int = compareValues(a.hourStr, b.hourStr)
}
