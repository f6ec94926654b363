/*
 * Delegates a batch of image URIs to the CompressorUtil and returns whatever compressed files its
 * list call yields.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.net.Uri

import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.CompressorUtil

import java.io.File

suspend fun compressImages(compressorUtil: CompressorUtil, uriList: List<Uri>): List<File> {
    return compressorUtil.compressUriList(uriList = uriList)
}
