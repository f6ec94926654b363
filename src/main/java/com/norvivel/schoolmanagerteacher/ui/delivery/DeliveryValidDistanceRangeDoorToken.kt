/*
 * Supplies a cancellation token that never reports a cancellation request.
 */
package com.norvivel.schoolmanagerteacher.ui.delivery

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class DeliveryValidDistanceRangeDoorToken : CancellationToken() {
    /**
     * The listener is dropped, not stored, and a token from a fresh, unrelated source is returned
     * instead.
     */
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        return CancellationTokenSource().token
    }

    override fun isCancellationRequested(): Boolean = false

}
