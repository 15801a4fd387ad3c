/*
 * processResult reports through the listener in three shapes. No URI gives a null path with every
 * flag false. A finished copy gives its path with every flag true. A read or copy failure gives a
 * null path, hasStarted true and the exception's message. The copy is remembered until clear
 * deletes it.
 */
package upload

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

/**
 * Turns a picked or photographed file (a content or file URI) into a local copy in the cache,
 * named with the file's extension (from its MIME type), and hands the copy's path to the
 * listener; [clear] deletes the copy once it has been sent.
 */
class FileUploadHelper(
    private val context: Context,
    private val listener: FileUploadListener,
    private val activity: Activity,
) {
    private var copy: File? = null

    fun processResult(uri: Uri?, sdkInt: Int) {
        if (uri == null) {
            listener.onUploadFinished(null, false, false, false, null)
            return
        }
        try {
            val resolver = activity.contentResolver
            // The MIME type decides first, so image/png gives "png". Failing that, a last segment
            // "photo.JPEG" gives "jpeg", and a segment without a dot, or none, gives "jpg".
            val extension = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                ?: uri.lastPathSegment?.substringAfterLast('.', "jpg")?.lowercase()
                ?: "jpg"
            // createTempFile adds a unique part to the name, so two picks never overwrite each
            // other in the cache.
            val target = File.createTempFile("upload_", ".$extension", context.cacheDir)
            val input = resolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
            // use closes both streams, even when the copy throws.
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            // Set only after the whole copy has been written.
            copy = target
            listener.onUploadFinished(target.absolutePath, true, true, true, null)
        } catch (e: IOException) {
            listener.onUploadFinished(null, true, false, false, e.message)
        } catch (e: SecurityException) {
            listener.onUploadFinished(null, true, false, false, e.message)
        }
    }

    fun clear(context: Context) {
        copy?.delete()
        copy = null
    }
}
