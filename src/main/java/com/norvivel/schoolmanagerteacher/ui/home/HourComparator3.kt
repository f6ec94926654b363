/*
 * Ranks diary week models by hourStr alone; if it is text, "09:00" precedes "10:00", yet "9:00"
 * follows it.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

import kotlin.comparisons.compareValues

class HourComparator3<T> : Comparator<AdapterDiaryWeekModel> {
    override fun compare(a: AdapterDiaryWeekModel, b: AdapterDiaryWeekModel): Int = compareValues(a.hourStr, b.hourStr)
}
