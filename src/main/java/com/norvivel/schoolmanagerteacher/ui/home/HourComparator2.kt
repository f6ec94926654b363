/*
 * Orders diary week adapter models by the natural ordering of hourStr; compareValues treats null
 * as smaller than any value.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

import kotlin.comparisons.compareValues

class HourComparator2<T> : Comparator<AdapterDiaryWeekModel> {
    override fun compare(a: AdapterDiaryWeekModel, b: AdapterDiaryWeekModel): Int = compareValues(a.hourStr, b.hourStr)
}
