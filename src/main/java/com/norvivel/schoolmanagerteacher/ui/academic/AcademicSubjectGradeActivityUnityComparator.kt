/*
 * Comparator that sorts WeighingResponse items in ascending order of unity through compareValues,
 * with nulls first.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.response.academic.WeighingResponse

class AcademicSubjectGradeActivityUnityComparator<T> : Comparator<WeighingResponse> {
    // sort by unity number
    override fun compare(a: WeighingResponse, b: WeighingResponse): Int = compareValues(
        a.unity,
        b.unity
    )
}
