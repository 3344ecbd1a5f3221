/*
 * Downloads a ticket or tax-invoice PDF from its link into the app's Downloads folder, and checks
 * or asks for the storage permission that older Android versions want for it.
 */
package com.pelvemex.mba.tsoperator.util

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Environment

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pelvemex.mba.tsoperator.util.extentions.toast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

object DownloadPdf {

    fun checkPermission(permission: String, activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun onRequestPermissionsResult(requestCode: Int, permission: String, activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /**
     * Saves the file under the link's last path segment, prefixed "Ticket_" or "TaxInvoice_", in
     * the app's external Downloads folder (internal storage when there is none), and toasts where
     * it went or why it failed.
     */
    fun downloadReportPdf(activity: Activity, pdfUrl: String, isTicketPdf: Boolean) {
        val name = pdfUrl.substringBefore('?').substringAfterLast('/').removeSuffix(".pdf")
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
        val file = File(folder, (if (isTicketPdf) "Ticket_" else "TaxInvoice_") + name + ".pdf")
        val request = try {
            Request.Builder().url(pdfUrl).build()
        } catch (e: IllegalArgumentException) {
            activity.toast("Download failed: ${e.message}")
            return
        }
        activity.toast("Downloading")
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity.runOnUiThread { activity.toast("Download failed: ${e.message}") }
            }

            override fun onResponse(call: Call, response: Response) {
                val message = try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code()}")
                        file.outputStream().use { out -> it.body()!!.byteStream().copyTo(out) }
                    }
                    "Saved to ${file.path}"
                } catch (e: IOException) {
                    file.delete()
                    "Download failed: ${e.message}"
                }
                activity.runOnUiThread { activity.toast(message) }
            }
        })
    }
}
