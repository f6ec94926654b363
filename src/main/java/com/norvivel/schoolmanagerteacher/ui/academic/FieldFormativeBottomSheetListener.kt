/*
 * Callback interface whose single refreshData method lets a caller ask its implementer to reload
 * data.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

interface FieldFormativeBottomSheetListener {
    fun refreshData()
}
