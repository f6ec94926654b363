/*
 * Orders work schedule adapter models ascending by day via compareValues, which places null before
 * any non-null value.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterWorkScheduleModel

import kotlin.comparisons.compareValues

class DayComparator<T> : Comparator<AdapterWorkScheduleModel> {
    override fun compare(a: AdapterWorkScheduleModel, b: AdapterWorkScheduleModel): Int = compareValues(a.day, b.day)
}
