// Stand-in for the decode result the code-scanner library hands to DecodeCallback (the library
// and its decoder are not served here). The app reads only its text.
package com.budiyev.android.codescanner

class DecodeResult(val text: String) {
    override fun toString(): String = text
}
