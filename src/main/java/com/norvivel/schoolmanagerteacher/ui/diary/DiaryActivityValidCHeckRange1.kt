/*
 * File-private Play services CancellationToken whose isCancellationRequested always returns false,
 * so work given this token is never told to stop.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

private class DiaryActivityValidCHeckRange1 : CancellationToken() {
    override fun isCancellationRequested(): Boolean {
        return false
    }

    /**
     * The listener is not stored or called; a new, unrelated token is returned instead.
     */
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        return CancellationTokenSource().token
    }
}
