/*
 * Multipart body of a profile picture upload. It streams the file and reports the share sent so
 * far, in percent, to the callback; that runs on OkHttp's thread, not the main thread.
 */
package com.pelvemex.mba.tsoperator.pojo.profile_pic_update.Request

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

class UploadRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: UploadCallback
) : RequestBody() {

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType(): MediaType? = MediaType.parse("$contentType/*")

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                callback.onProgressUpdate((100 * uploaded / length).toInt())
                read = input.read(buffer)
            }
        }
    }
}
