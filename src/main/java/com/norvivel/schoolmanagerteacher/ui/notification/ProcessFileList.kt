/*
 * Compresses picked images on the IO dispatcher, Base64-encodes each result, and passes it to
 * fileValidation with a hyphen-free random UUID as its name and its size in MB.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.norvivel.schoolmanagerteacher.infraestructure.utils.base64SizeInMB
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.CompressorUtil
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostMediaRequest

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostAddActitivity.processFileList(compressorUtil: CompressorUtil, uriList: List<Uri>){
    val compressedFiles = withContext(Dispatchers.IO){
        compressImages(compressorUtil, uriList = uriList)
    }
    // Index i pairs each file with uriList[i], so the compressor's output must keep the input
    // order and length.
    compressedFiles.forEachIndexed { i, file ->
        val id = UUID.randomUUID()
        compressorUtil.getFileType(uri = uriList[i])
        val file64 = compressorUtil.fileToBase64(file = file)
        val size = base64SizeInMB(base64 = file64!!)
        val item = PostMediaRequest(name = id.toString().replace("-",""), file = file64, type = "png", size = size.toFloat())
        fileValidation(item)
    }
    // ltoPause runs on the main looper one second later, whatever the validation did.
    Handler(Looper.getMainLooper()).postDelayed({ltoPause()}, 1000)
}
