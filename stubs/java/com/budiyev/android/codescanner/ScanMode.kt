// Stand-in for com.budiyev.android.codescanner.ScanMode (the code-scanner library is not served
// here); only the mode the app sets: one result, then decoding stops until the preview restarts.
package com.budiyev.android.codescanner

enum class ScanMode {
    SINGLE
}
