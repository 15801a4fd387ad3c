/*
 * Builds an AlertDialog with a Later button that only closes it and a positive button whose text,
 * message and action come from forEvent or forPayment. Message and button text are read when
 * build() runs. The action is read from the Builder at click time, so a later forEvent or
 * forPayment call changes the action of a dialog that is already built.
 */
package payment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.velrerix.xmission.R

/**
 * The prompt a payment deep link opens: for an event ticket it leads to the user's event
 * purchases, for any other payment the button runs the screen's own action.
 */
class PaymentDialog private constructor(context: Context) : AlertDialog(context) {

    class Builder(private val context: Context) {
        private var message: Int = R.string.payment_dialog_message
        private var actionText: Int = R.string.payment_dialog_action
        private var action: (View) -> Unit = {}

        /** The button opens the event purchases, where the pending ticket can be paid. */
        fun forEvent(activity: Activity): Builder = apply {
            message = R.string.payment_dialog_event_message
            actionText = R.string.payment_dialog_event_action
            // The activity is addressed by class name within the calling activity's package.
            action = {
                activity.startActivity(Intent().setClassName(activity, EVENT_PURCHASES_ACTIVITY))
            }
        }

        /** The button runs [clickListener] (none: it only closes the dialog). */
        fun forPayment(activity: Activity, clickListener: View.OnClickListener?): Builder = apply {
            message = R.string.payment_dialog_message
            actionText = R.string.payment_dialog_action
            action = { view -> clickListener?.onClick(view) }
        }

        fun build(): PaymentDialog = PaymentDialog(context).apply {
            setTitle(R.string.payment_dialog_title)
            setMessage(context.getString(message))
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.payment_dialog_later)) { dialog, _ -> dialog.dismiss() }
            // The empty listener only creates the button; its real click handler is installed once
            // the dialog is shown.
            setButton(DialogInterface.BUTTON_POSITIVE, context.getString(actionText)) { _, _ -> }
            setOnShowListener {
                // getButton returns the button only after the dialog is shown, which is why this
                // runs in the show listener.
                val button = getButton(DialogInterface.BUTTON_POSITIVE)
                button.setOnClickListener { view ->
                    dismiss()
                    action(view)
                }
            }
        }
    }

    companion object {
        /** The user's event purchases (the events part's transaction list). */
        const val EVENT_PURCHASES_ACTIVITY =
            "br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity"
    }
}
