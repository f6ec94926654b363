/*
 * File-private comparator that orders AdapterWorkScheduleModel entries by their day value through
 * compareValues, which ranks a null below any non-null value.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterWorkScheduleModel

private class DiaryActivitySetDataSortedBy6<T> : Comparator<AdapterWorkScheduleModel> {
    override fun compare(a: AdapterWorkScheduleModel, b: AdapterWorkScheduleModel): Int = compareValues(/* a = */ a.day, /* b = */ b.day)
}
