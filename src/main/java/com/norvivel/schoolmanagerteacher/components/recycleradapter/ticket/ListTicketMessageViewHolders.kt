/*
 * Provides download helpers for message rows. showDownloadDialog asks the user to confirm, and on
 * confirm it calls downloadFile, which queues the URL with the system DownloadManager. Because the
 * download runs in that system service, it continues after the dialog closes.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toast.SupertToastUtil

fun showDownloadDialog(context: Context, imageUrl: String, name: String) {
    AlertDialog.Builder(context)
        .setTitle("Descargar Imagen")
        .setMessage("\u00bfDeseas descargar esta imagen?")
        .setPositiveButton("Descargar") { dialog, _ ->
            downloadFile(context, imageUrl, "imagen.jpg") // Nombre del archivo a descargar
            dialog.dismiss()
        }
        .setNegativeButton("Cancelar") { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Saves to the public Downloads folder under fileName, over Wi-Fi or mobile data but not while
 * roaming, and shows a notification while the download runs and after it completes.
 */
fun downloadFile(context: Context, url: String, fileName: String) {
    val toaster = SupertToastUtil(context)
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri).apply {
        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        setAllowedOverRoaming(false)
        setTitle(fileName)
        setDescription("Descargando archivo...")
        setVisibleInDownloadsUi(true)
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    }
    // The download id that enqueue returns is not kept, so this code cannot later query or cancel
    // the download.
    downloadManager.enqueue(request)
    // The toast appears as soon as the request is queued, before any bytes arrive.
    toaster.info(ContextCompat.getString(context, R.string.downloading))
}
