/*
 * Builds AlertDialogs from a title, a message and label/listener pairs, either through the builder
 * helper or through a plain AlertDialog.Builder. Many public methods are aliases that forward the
 * same arguments to createAlertDialog, createTwoButtonDialog or createLoginDialog, so they produce
 * identical dialogs. The login gate is the one flow with its own behaviour: its confirming button
 * dismisses the dialog and calls startLogin, which opens the login screen by class name for a
 * result.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import br.com.velrerix.xmission.R

/**
 * Factories for the app's alert dialogs. Each returns the dialog unshown, except [showErrorDialog].
 *
 * In the positional factories the listener of each button comes before its label. With two
 * buttons the first pair is the dismissive one (cancel, no) and the second the confirming one
 * (ok, yes); a single pair is the confirming button.
 */
object AlertDialogHelper {

    /** Class name of the login screen, started by the login gates below. */
    private const val LOGIN_ACTIVITY = "br.com.velrerix.presentation.user.login.LoginActivity"

    /** Extra through which the login screen learns the code it was started for. */
    private const val EXTRA_REQUEST_CODE = "ARG_REQUEST_CODE"

    /**
     * Shared start of the titled dialogs; a null title or message is passed straight to the
     * builder. The choice and list dialogs build without this helper, since they have no message.
     */
    private fun builder(context: Context, title: String?, message: String?) =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)

    // region one button

    @JvmStatic
    fun createAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = builder(context, title, message)
        .setPositiveButton(okButtonText, okButtonListener)
        .create()

    /**
     * Alias of createAlertDialog with the same argument order; only the name differs.
     */
    @JvmStatic
    fun createMessageDialog(
        context: Context,
        title: String?,
        message: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = createAlertDialog(context, title, message, okButtonListener, okButtonText)

    /**
     * Another createAlertDialog alias.
     */
    @JvmStatic
    fun createOkDialog(
        context: Context,
        title: String?,
        message: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = createAlertDialog(context, title, message, okButtonListener, okButtonText)

    /**
     * Also forwards to createAlertDialog: a single positive button with the given label and
     * listener.
     */
    @JvmStatic
    fun createOneButtonDialog(
        context: Context,
        title: String?,
        message: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = createAlertDialog(context, title, message, okButtonListener, okButtonText)

    /** Shows an error message with a single button that closes it. */
    @JvmStatic
    fun showErrorDialog(activity: Activity, @StringRes messageRes: Int): AlertDialog =
        createAlertDialog(
            activity,
            activity.getString(R.string.alert_dialog_error_title),
            activity.getString(messageRes),
            { dialog, _ -> dialog.dismiss() },
            activity.getString(R.string.alert_dialog_ok),
        ).also { it.show() }

    // endregion

    // region two or three buttons

    /**
     * The named positive button is the dialog's positive (right-hand) button, the negative one
     * its negative button; without a negative pair the dialog has one button.
     */
    @JvmStatic
    @JvmOverloads
    fun create(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        positiveButtonTitle: String?,
        negativeButtonListener: DialogInterface.OnClickListener? = null,
        negativeButtonTitle: String? = null,
    ): AlertDialog = builder(context, title, message)
        .setPositiveButton(positiveButtonTitle, positiveButtonListener)
        .apply {
            // The negative button is added only when its title is non-null. The JvmOverloads form
            // with a listener but no title therefore drops that listener and yields one button.
            // The positive button is set every time, even with a null title.
            if (negativeButtonTitle != null) setNegativeButton(negativeButtonTitle, negativeButtonListener)
        }
        .create()

    /**
     * The cancel pair becomes the negative button and the ok pair the positive one. The parameter
     * is named activity, but any Context is accepted.
     */
    @JvmStatic
    fun createTwoButtonDialog(
        activity: Context,
        title: String?,
        message: String?,
        cancelButtonListener: DialogInterface.OnClickListener?,
        cancelButtonText: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = builder(activity, title, message)
        .setNegativeButton(cancelButtonText, cancelButtonListener)
        .setPositiveButton(okButtonText, okButtonListener)
        .create()

    /**
     * Forwards to createTwoButtonDialog. Its five-argument overload below builds a one-button
     * dialog instead, so for Java callers the argument count alone decides between two buttons and
     * one.
     */
    @JvmStatic
    fun createConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        cancelButtonListener: DialogInterface.OnClickListener?,
        cancelButtonText: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = createTwoButtonDialog(
        context, title, message, cancelButtonListener, cancelButtonText, okButtonListener, okButtonText
    )

    /** A confirmation with only the confirming button. */
    @JvmStatic
    fun createConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = createAlertDialog(context, title, message, okButtonListener, okButtonText)

    /**
     * Another two-button alias. It shares its name with the two-argument createDialog in the login
     * region, which builds the login gate, so overload resolution decides which dialog a caller
     * gets.
     */
    @JvmStatic
    fun createDialog(
        context: Context,
        title: String?,
        message: String?,
        cancelButtonListener: DialogInterface.OnClickListener?,
        cancelButtonText: String?,
        okButtonListener: DialogInterface.OnClickListener?,
        okButtonText: String?,
    ): AlertDialog = createTwoButtonDialog(
        context, title, message, cancelButtonListener, cancelButtonText, okButtonListener, okButtonText
    )

    /** First pair positive, second negative, third neutral. */
    @JvmStatic
    fun createThreeButtonDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        positiveButtonText: String?,
        negativeButtonListener: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        neutralButtonListener: DialogInterface.OnClickListener?,
        neutralButtonText: String?,
    ): AlertDialog = builder(context, title, message)
        .setPositiveButton(positiveButtonText, positiveButtonListener)
        .setNegativeButton(negativeButtonText, negativeButtonListener)
        .setNeutralButton(neutralButtonText, neutralButtonListener)
        .create()

    // endregion

    // region choices

    @JvmStatic
    fun createSingleChoiceDialog(
        context: Context,
        title: String?,
        cancelButtonListener: DialogInterface.OnClickListener?,
        cancelButtonText: String?,
        items: Array<String>,
        checkedItem: Int,
        onItemSelected: DialogInterface.OnClickListener,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setSingleChoiceItems(items, checkedItem, onItemSelected)
        .setNegativeButton(cancelButtonText, cancelButtonListener)
        .create()

    /**
     * Rows come from a string-array resource, and tapping one calls onItemSelected with its index.
     * AlertDialog closes a list dialog on a row tap, unlike the single-choice dialog above.
     */
    @JvmStatic
    fun createListDialog(
        context: Context,
        title: String?,
        cancelButtonListener: DialogInterface.OnClickListener?,
        cancelButtonText: String?,
        @ArrayRes itemsRes: Int,
        onItemSelected: DialogInterface.OnClickListener,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(itemsRes, onItemSelected)
        .setNegativeButton(cancelButtonText, cancelButtonListener)
        .create()

    /**
     * Returns createListDialog's dialog as it is; the caller still has to call show() on it.
     */
    @JvmStatic
    fun showListDialog(
        context: Context,
        title: String?,
        cancelButtonListener: DialogInterface.OnClickListener?,
        cancelButtonText: String?,
        @ArrayRes itemsRes: Int,
        onItemSelected: DialogInterface.OnClickListener,
    ): AlertDialog = createListDialog(
        context, title, cancelButtonListener, cancelButtonText, itemsRes, onItemSelected
    )

    // endregion

    // region login gate

    /**
     * Tells that the feature needs a logged-in user and offers the login screen, started for
     * [requestCode] so the caller can continue in onActivityResult once the user has logged in.
     */
    @JvmStatic
    fun createLoginDialog(activity: Activity, requestCode: Int): AlertDialog =
        createTwoButtonDialog(
            activity,
            activity.getString(R.string.alert_dialog_login_required_title),
            activity.getString(R.string.alert_dialog_login_required_message),
            { dialog, _ -> dialog.dismiss() },
            activity.getString(R.string.alert_dialog_login_required_cancel),
            { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the login screen starts, so it is already closed
                // when the user comes back to this activity.
                startLogin(activity, requestCode)
            },
            activity.getString(R.string.alert_dialog_login_required_login),
        )

    /**
     * Alias of createLoginDialog, with the same request code.
     */
    @JvmStatic
    fun createLoginRequiredDialog(activity: Activity, requestCode: Int): AlertDialog =
        createLoginDialog(activity, requestCode)

    /**
     * The login gate under the createDialog name: callers passing (Activity, Int) get this, not
     * the seven-argument two-button dialog. resCode is used as the request code.
     */
    @JvmStatic
    fun createDialog(activity: Activity, resCode: Int): AlertDialog = createLoginDialog(activity, resCode)

    private fun startLogin(activity: Activity, requestCode: Int) {
        // The string must name the login activity's full class; a mismatch only shows when
        // startActivityForResult throws ActivityNotFoundException. The request code also travels
        // as an extra. With CLEAR_TOP, if the login screen is already in the task, the activities
        // above it are closed rather than a second copy being stacked on top.
        val intent = Intent()
            .setClassName(activity, LOGIN_ACTIVITY)
            .putExtra(EXTRA_REQUEST_CODE, requestCode)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The result returns to this activity's onActivityResult under requestCode. On the
        // platform, a negative code starts the screen without any result coming back.
        activity.startActivityForResult(intent, requestCode)
    }

    // endregion
}
