/*
 * Orders criteria adapter models ascending by title.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.models.adapters.academic.CriteriaAdapterModel

class CriteriaTitleComparator : Comparator<CriteriaAdapterModel>{

    override fun compare(o1: CriteriaAdapterModel, o2: CriteriaAdapterModel): Int {
        // compareValues places a null title before any non-null one.
        return compareValues(o1.title,o2.title)
    }

}
