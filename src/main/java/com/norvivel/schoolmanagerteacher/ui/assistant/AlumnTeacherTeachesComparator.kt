/*
 * Comparator that sorts assistance group items by title, using compareValues, so a null title
 * sorts before any non-null one.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel

import kotlin.comparisons.compareValues

class AlumnTeacherTeachesComparator : Comparator<AdapterAsistanceItemGroupModel> {
    override fun compare(o1: AdapterAsistanceItemGroupModel, o2: AdapterAsistanceItemGroupModel): Int =
        compareValues(o1.title, o2.title)
}
