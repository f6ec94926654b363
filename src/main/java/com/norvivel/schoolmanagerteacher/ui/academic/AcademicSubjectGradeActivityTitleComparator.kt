/*
 * Comparator that orders AdapterAsistanceItemGroupModel items by title through compareValues, so a
 * null title sorts before any non-null title.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel

class AcademicSubjectGradeActivityTitleComparator<T> : Comparator<AdapterAsistanceItemGroupModel> {
    // sort by title
    override fun compare(a: AdapterAsistanceItemGroupModel, b: AdapterAsistanceItemGroupModel): Int = compareValues(
        a.title,
        b.title
    )
}
