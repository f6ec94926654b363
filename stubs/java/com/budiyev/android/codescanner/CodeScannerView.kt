// Stand-in for com.budiyev.android.codescanner.CodeScannerView (the code-scanner library is not
// served here). A plain FrameLayout where the camera preview would be; the layout inflates it and
// the app only sets a click listener on it.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The scanner built on this view, set by CodeScanner's constructor. */
    internal var scanner: CodeScanner? = null

    /**
     * With no camera nothing can be decoded here, so a run hands the text a scanned code would
     * give. It reaches the scanner's decode callback only while the preview is running and
     * decoding, as a camera frame would; returns whether it was delivered.
     */
    fun deliverScannedText(text: String): Boolean = scanner?.onTextDecoded(text) ?: false
}
