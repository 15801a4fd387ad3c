/*
 * Shows one Notification's title, content, send date, optional cover image and an action button in
 * a dialog built on LoadingIndicator with notification_detail_dialog as its layout. The view
 * fields are lateinit, so bindViews must assign them before bindNotification reads them.
 * Builder.build calls bindNotification right after construction, which needs bindViews to have run
 * by then. The button either opens the redirect URL with an ACTION_VIEW intent or dismisses the
 * dialog, depending on whether a non-blank URL is present.
 */
package br.com.velrerix.presentation.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.velrerix.models.Notification
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import util.datetime.LocalDateValue
import util.datetime.padTwoDigits
import dialog.LoadingIndicator

/**
 * Dialog that display information about the notification.
 */
open class NotificationDialog(context: Context) : LoadingIndicator(context) {
    lateinit var titleTextView: TextView
    lateinit var contentTextView: TextView
    lateinit var arrivedAtTextView: TextView
    lateinit var coverImageView: ImageView
    lateinit var confirmButton: Button

    override val layoutId: Int
        get() = R.layout.notification_detail_dialog

    /**
     * Binds all dialog views.
     * @param view View that contains the dialog layout.
     */
    public override fun bindViews(view: View?) {
        // A null view leaves every field unassigned, and bindNotification would then throw on the
        // first access.
        view?.let {
            // The !! turns a missing id into an exception here rather than a later failure on use.
            titleTextView = it.findViewById<TextView>(R.id.notification_detail_title)!!
            contentTextView = it.findViewById<TextView>(R.id.notification_detail_content)!!
            arrivedAtTextView = it.findViewById<TextView>(R.id.notification_detail_arrived_at)!!
            coverImageView = it.findViewById<ImageView>(R.id.notification_detail_image_view)!!
            confirmButton = it.findViewById<Button>(R.id.notification_detail_confirm_button)!!
        }
    }

    /**
     * Opens the notification's redirect URL, adding "https://" when it has no scheme.
     * @param notification Information for URL creation and opening.
     */
    private fun openRedirectUrl(notification: Notification) {
        val url = if (!notification.notificationInfo.redirectUrl.contains("http")) "https://" + notification.notificationInfo.redirectUrl else notification.notificationInfo.redirectUrl
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // The null bundle passes no activity options with the intent.
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Binds all notification info to the view.
     * @param notification Notification info to be bound.
     */
    fun bindNotification(notification: Notification) {
        titleTextView.text = notification.notificationInfo.title
        contentTextView.text = notification.notificationInfo.content
        // A missing send date falls back to LocalDateValue built without arguments.
        val sendDateActual = notification.notificationInfo.sendDate?.let {
            LocalDateValue(it)
        } ?: run {
            LocalDateValue()
        }
        // The date is day/month/year with two-digit padding, so day 5 and month 3 give "05/03/"
        // followed by the year, and it is passed with timeText into the string resource.
        arrivedAtTextView.text =
            context.resources.getString(R.string.notification_detail_date, sendDateActual.timeText, padTwoDigits(sendDateActual.dayOfMonth) + "/" + padTwoDigits(sendDateActual.monthValue) + "/" + sendDateActual.year)
        // Blank image strings count as absent; in that case the image's top margin is set to zero
        // and the view is hidden.
        if(notification.notificationInfo.image != null && !notification.notificationInfo.image!!.isBlank()) {
            Glide.with(context)
                .load(notification.notificationInfo.image)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(coverImageView)
        } else {
            (coverImageView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            coverImageView.hide()
        }

        // Only a non-blank redirectUrl gets the link action, so openRedirectUrl never receives a
        // null or blank value.
        if (notification.notificationInfo.redirectUrl != null && !notification.notificationInfo.redirectUrl!!.isBlank()) {
            confirmButton.setOnClickListener {
                openRedirectUrl(notification)
            }
            confirmButton.setText(R.string.notification_detail_access_link)
        } else {
            confirmButton.setOnClickListener {
                this.dismiss()
            }
            confirmButton.setText(R.string.notification_detail_confirm)
        }
    }

    companion object {
        /**
         * Notification dialog builder.
         * @param context Context for the dialog to be shown.
         * @param notification Information about the notification.
         */
        class Builder(private val context: Context, private val notification: Notification) {
            /**
             * Builds the instance of notification dialog.
             * @return NotificationDialog instance.
             */
            fun build(): NotificationDialog = NotificationDialog(context).apply {
                // Binding happens before the caller shows the dialog, so the returned dialog
                // already holds the notification's data.
                bindNotification(notification)
            }
        }
    }
}
