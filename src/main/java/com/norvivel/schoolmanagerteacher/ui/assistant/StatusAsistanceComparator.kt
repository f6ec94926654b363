/*
 * Comparator that orders status assistance items by ascending position, so sorting a list with it
 * follows each item's position.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterStatusAsistanceItemModel

import kotlin.comparisons.compareValues

class StatusAsistanceComparator : Comparator<AdapterStatusAsistanceItemModel> {
   /**
    * compareValues puts a null position before any non-null one and returns zero for equal
    * positions.
    */
   override fun compare(
        o1: AdapterStatusAsistanceItemModel,
        o2: AdapterStatusAsistanceItemModel
    ): Int = compareValues(o1.position, o2.position)
}
