/*
 * Compares diary week adapter models on hourStr only, so two models with equal hourStr compare as
 * zero, a tie.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

import kotlin.comparisons.compareValues

class HourComparator4<T> : Comparator<AdapterDiaryWeekModel> {
    override fun compare(a: AdapterDiaryWeekModel, b: AdapterDiaryWeekModel): Int = compareValues(a.hourStr, b.hourStr)
}
