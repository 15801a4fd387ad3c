/*
 * FileUploadHelper only calls onUploadFinished. A null path comes with hasStarted false when
 * nothing was picked, and with hasStarted true and isSuccess false when reading failed.
 */
package upload

/**
 * Told how a picked file went: [onUploadFinished] with the local copy's path once it is ready
 * (or isSuccess false and a message); the other calls follow the picking dialog (a step chosen,
 * dismissed, cancelled).
 */
interface FileUploadListener {
    fun onUploadFinished(fileUrl: String?, hasStarted: Boolean, hasCompleted: Boolean, isSuccess: Boolean, message: String?)

    fun onStepSelected(position: Int)

    fun onDismiss()

    fun onCancel()
}
