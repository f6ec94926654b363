/*
 * Declares two no-argument callbacks that any implementer must provide.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

interface BottomSheetListener {
    fun rechargeData()

    fun rechargeAdditional()
}
