/*
 * File-private comparator that orders AdapterDiaryWeekModel entries by hourStr through
 * compareValues, which ranks a null below any non-null value.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

private class DiaryActivitySetDataSortedBy4<T> : Comparator<AdapterDiaryWeekModel> {
    override fun compare(a: AdapterDiaryWeekModel, b: AdapterDiaryWeekModel): Int = compareValues(/* a = */ a.hourStr, /* b = */ b.hourStr)
}
