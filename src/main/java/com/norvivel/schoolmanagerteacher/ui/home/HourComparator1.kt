/*
 * Sorts diary week models ascending by hourStr with compareValues, placing a null hourStr before
 * any non-null one.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

import kotlin.comparisons.compareValues

class HourComparator1<T> : Comparator<AdapterDiaryWeekModel> {
    override fun compare(a: AdapterDiaryWeekModel, b: AdapterDiaryWeekModel): Int = compareValues(a.hourStr, b.hourStr)
}
