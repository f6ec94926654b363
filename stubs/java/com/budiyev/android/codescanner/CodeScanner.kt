// Stand-in for com.budiyev.android.codescanner.CodeScanner (the code-scanner library is not served
// here). Only the members CodeInstitutionActivity uses. No camera is opened: the preview is a
// state, and a decoded text arrives through CodeScannerView.deliverScannedText.
package com.budiyev.android.codescanner

import android.content.Context

class CodeScanner(context: Context, private val scannerView: CodeScannerView) {

    var camera: Int = CAMERA_BACK
    var formats: List<String> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    var isPreviewActive: Boolean = false
        private set
    private var decoding = false

    init {
        scannerView.scanner = this
    }

    /** Starts the preview and decoding; in SINGLE mode this is also how decoding resumes. */
    fun startPreview() {
        isPreviewActive = true
        decoding = true
    }

    fun stopPreview() {
        isPreviewActive = false
        decoding = false
    }

    /** Lets the camera go; the preview stops until it is started again. */
    fun releaseResources() {
        stopPreview()
    }

    internal fun onTextDecoded(text: String): Boolean {
        if (!isPreviewActive || !decoding) return false
        // SINGLE stops decoding after one result, until the preview is started again.
        if (scanMode == ScanMode.SINGLE) decoding = false
        decodeCallback?.onDecoded(DecodeResult(text))
        return true
    }

    companion object {
        const val CAMERA_BACK = -1

        @JvmField
        val ALL_FORMATS: List<String> = listOf(
            "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13",
            "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E",
            "UPC_EAN_EXTENSION"
        )
    }
}
