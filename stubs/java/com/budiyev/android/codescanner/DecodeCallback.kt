// Stand-in for com.budiyev.android.codescanner.DecodeCallback (the code-scanner library is not
// served here): receives each decoded code.
package com.budiyev.android.codescanner

fun interface DecodeCallback {
    fun onDecoded(result: DecodeResult)
}
