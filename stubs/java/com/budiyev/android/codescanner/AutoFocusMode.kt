// Stand-in for com.budiyev.android.codescanner.AutoFocusMode (the code-scanner library is not
// served here); only the mode the app sets.
package com.budiyev.android.codescanner

enum class AutoFocusMode {
    SAFE
}
