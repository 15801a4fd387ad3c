/*
 * Downloads documents into an app-specific documents folder through the system DownloadManager and
 * opens them with a chooser once done. Construction registers a completion receiver, removes it at
 * the activity's ON_DESTROY, and builds the path template from the folder. download either opens
 * an existing copy or, with overwrite, deletes it first, then enqueues a request and records the
 * file in the shared pending list. When the broadcast for the tracked id arrives, the file is
 * opened, the matching pending callback runs once and the listener is notified. isDownloading and
 * the pending list are shared by all instances through the companion.
 */
package br.com.velrerix.presentation.utils.management.download_file

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import br.com.velrerix.domain.model.download.DownloadFile
import br.com.velrerix.xmission.R
import java.io.File

class DownloadFileManagement(
    private val activity: FragmentActivity,
    private val listener: DownloadFileCallback,
    folder: String,
    private val overwrite: Boolean = false
) {

    /**
     * reference to download task
     */
    private var downloadId = 0L

    /**
     * Only the latest download's id and path are kept, so a second download call before the first
     * finishes replaces what the receiver matches.
     */
    private var filePath = ""
    /**
     * Filled as directory + folder + "%s", where the file name replaces %s.
     */
    private var filePathFormat = ""

    /**
     * broadcast for download receiver, checks if finished downloading
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Falls back to -1 when the broadcast carries no download id.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            // The ISDELETED extra is checked before the id, so a deletion broadcast notifies the
            // listener whatever id it carries.
            if (intent.getBooleanExtra("ISDELETED", false)) {
                notifyDeleted()
            } else if (downloadId == id) {
                // broadcast is from current download task
                val file = File(filePath)
                if (activity.isDownloadFailed(id)) {
                    // A failed or cancelled download opens nothing; the listener still refreshes
                    // the row, which then offers the download again.
                    notifyCompleted()
                    return
                }
                // A FileProvider content URI lets the viewing app read a file in this app's
                // external files directory.
                val uri = getFileUri(file)

                openFile(uri)
                invokePendingCallback(uri)
                notifyCompleted()
            }
        }
    }

    class DownloadFileWithCallback(val downloadFile: DownloadFile) {
        var callback: () -> Unit = {}
    }

    init {
        // Each instance registers its own receiver, so every instance hears every completion
        // broadcast and filters by its own downloadId.
        activity.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                activity.unregisterReceiver(downloadReceiver)
            }
        })
        // folder is appended without a separator, so it needs its own slashes: folder "/manuals/"
        // and file name "a.pdf" give ".../Documents/manuals/a.pdf".
        filePathFormat = activity.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + folder + "%s"
    }

    fun deleteFile(file: DownloadFile): Boolean {
        val localFile = getLocalFile(file)
        if (localFile.exists()) {
            // Returns true whenever the file existed, whatever delete reports.
            localFile.delete()
            return true
        }
        return false
    }

    fun getLocalFile(downloadFile: DownloadFile): File {
        return File(String.format(filePathFormat, downloadFile.fileName))
    }

    fun getFileUri(file: File): Uri {
        // The authority must match the provider declared in the app manifest, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(activity.applicationContext, "br.com.velrerix.xmission.provider", file)
    }

    /**
     * trigger callback for download file deleted
     */
    private fun notifyDeleted() {
        isDownloading = false
        listener.onDownloadDeleted()
    }

    /**
     * trigger callback for download file completed
     */
    private fun notifyCompleted() {
        isDownloading = false
        listener.onDownloadCompleted()
    }

    private fun addPendingDownload(file: DownloadFile) {
        isDownloading = true
        pendingDownloads.add(DownloadFileWithCallback(file))
    }

    /**
     * opens the local file if it was already downloaded, returns whether it exists
     */
    fun openExistingFile(file: DownloadFile): Boolean {

        val localFile = getLocalFile(file)

        if (localFile.exists()) {
            openFile(getFileUri(localFile))
            return true
        }

        return false
    }

    /**
     * open downloaded file using intent
     */
    private fun openFile(uri: Uri) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                // The MIME type comes from the content resolver, so the chooser lists only apps
                // that accept that type.
                setDataAndType(uri, activity.contentResolver.getType(uri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // When no app can take the intent, ActivityNotFoundException leads to the toast
                // below.
                activity.startActivity(Intent.createChooser(this, activity.getString(R.string.download_open_file)))
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.download_file_not_opened), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * trigger callback for downloaded file completed
     */
    private fun invokePendingCallback(uri: Uri) {

        // Entries match when the text after the last "/" of their remote uri equals the local
        // file's last path segment, so a callback runs only when the remote and local file names
        // agree.
        val documentIndex = pendingDownloads.indexOfFirst {
            val uriSubString = it.downloadFile.uri?.substringAfterLast("/")
            uriSubString == uri.lastPathSegment
        }

        if (documentIndex >= 0) {
            // Only the first matching entry runs its callback, and it is then removed so it cannot
            // fire twice.
            pendingDownloads[documentIndex].callback()
            pendingDownloads.removeAt(documentIndex)
        }
    }

    /**
     * enqueues the download, returns false when an existing local file was opened instead
     */
    fun download(downloadFile: DownloadFile): Boolean {

        // With overwrite, any existing copy is deleted instead of opened, so the file is always
        // fetched again.
        if (overwrite) {
            deleteFile(downloadFile)
        } else {
            if (openExistingFile(downloadFile)) {
                // The listener is told the download completed even though nothing was fetched,
                // which also clears isDownloading.
                notifyCompleted()
                return false
            }
        }

        filePath = String.format(filePathFormat, downloadFile.fileName)
        val file = File(filePath)
        // A null remote uri becomes an empty string before parsing.
        val uri = downloadFile.uri ?: ""

        DownloadManager.Request(Uri.parse(uri))
            .setTitle("Download")
            .setDescription("Download")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .apply {
                val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The id is stored right after enqueue so the receiver can match the completion
                // broadcast for this request.
                downloadId = downloadManager.enqueue(this)
                addPendingDownload(downloadFile)
            }

        return true
    }

    companion object {
        /**
         * Entries start with a no-op callback and are removed only when a completed download
         * matches them.
         */
        val pendingDownloads: MutableList<DownloadFileWithCallback> = mutableListOf()
        var isDownloading = false
            private set
    }
}

/**
 * The completion broadcast also comes for a failed download, and for one removed before it
 * finished, which no longer has a row.
 */
internal fun Context.isDownloadFailed(id: Long): Boolean {
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // A null cursor or an empty one counts as failed, which covers a download removed before it
    // finished.
    return downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
        !cursor.moveToFirst() ||
            cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED
    } ?: true
}
