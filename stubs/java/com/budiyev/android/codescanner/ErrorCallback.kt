// Stand-in for com.budiyev.android.codescanner.ErrorCallback (the code-scanner library is not
// served here): receives a camera or decoder failure.
package com.budiyev.android.codescanner

fun interface ErrorCallback {
    fun onError(error: Throwable)
}
