/*
 * Shows a dialog for a blocked account with optional email and phone contacts, and forwards clicks
 * to callbacks given at construction. Views are inflated and filled once in init, so texts and
 * visibility depend only on the constructor values. isError switches to the error texts and clears
 * initial at once. show() checks initial every time it is called: once unlock was pressed, or in
 * error mode, it reveals the contact layout, and the non-error variant also gets the completion
 * subtitle. Builder only forwards its context and the arguments.
 */
package br.com.velrerix.presentation.user.widgets.unlock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import dialogs.LoadingIndicator
import app.user.Phone
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.xmission.R

class UnlockDialog(
    context: Context,
    private val openEmail: (String) -> Unit,
    private val openPhoneCall: (String) -> Unit,
    private val unlockUser: () -> Unit,
    private val email: String?,
    private val phone: String?,
    private val isError: Boolean
) : LoadingIndicator(context) {
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var emailText: TextView? = null
    private var phoneText: TextView? = null
    private var closeButton: ImageView? = null
    private var contactLayout: View? = null
    private var actionButton: Button? = null

    // Stays true until an unlock was requested; afterwards the contact info is shown
    private var initial = true

    init {
        // The initial property is declared above this block, so its initializer runs first. That
        // way the false set by bindViews in error mode is not overwritten. The constructor
        // properties are also already assigned when bindViews reads them.
        bindViews(LayoutInflater.from(this.context).inflate(layoutId(), null))
    }

    override fun layoutId(): Int = R.layout.user_unlock_feature_main_dialog

    override fun bindViews(view: View) {
        titleText = view.findViewById(R.id.user_unlock_feature_title)
        subtitleText = view.findViewById(R.id.user_unlock_feature_subtitle)
        emailText = view.findViewById(R.id.user_unlock_feature_info_email)
        phoneText = view.findViewById(R.id.user_unlock_feature_info_phone)
        closeButton = view.findViewById(R.id.user_unlock_feature_close_button)
        contactLayout = view.findViewById(R.id.user_unlock_feature_contact_layout)
        actionButton = view.findViewById(R.id.user_unlock_feature_action_button)

        if (isError) {
            // In error mode the first show() reveals the contacts without waiting for an unlock
            // click.
            initial = false
            actionButton?.text = context.getString(R.string.ok)
            subtitleText?.text = context.getString(R.string.user_unlock_feature_error_dialog_subtitle)
            titleText?.text = context.getString(R.string.user_unlock_feature_error_dialog_title)
        }

        // Both null and whitespace-only values hide the field, for example "  ".
        if (email.isNullOrBlank()) {
            emailText?.hide()
        } else {
            emailText?.text = context.getString(R.string.user_unlock_feature_decision_dialog_church_info_email, email)
        }

        if (phone.isNullOrBlank()) {
            phoneText?.hide()
        } else {
            // The formatted number is used only for display. The click handler passes the trimmed
            // raw value instead.
            val formattedPhone = Phone(phone).format()
            phoneText?.text =
                context.getString(R.string.user_unlock_feature_decision_dialog_church_info_phone, formattedPhone)
        }

        bindListeners()

        setupContentView(view)
    }

    private fun bindListeners() {
        closeButton?.setOnClickListener { onCloseClick() }
        emailText?.setOnClickListener { onEmailClick() }
        phoneText?.setOnClickListener { onPhoneClick() }
        actionButton?.setOnClickListener { onUnlockClick() }
    }

    private fun onCloseClick() {
        this.dismiss()
    }

    private fun onEmailClick() {
        // A null email is passed to the callback as an empty string.
        openEmail(email ?: "")
    }

    private fun onPhoneClick() {
        openPhoneCall(phone?.trim() ?: "")
    }

    private fun onUnlockClick() {
        // Cleared before the callback runs, and the dialog is not dismissed here. If it is shown
        // again, show() reveals the contacts and the completion subtitle.
        initial = false
        unlockUser()
    }

    override fun show() {
        // In error mode the subtitle keeps its error text, and only the contact layout is made
        // visible.
        if (!initial) {
            if (!isError) {
                this.subtitleText?.text =
                    context.getString(R.string.user_unlock_feature_decision_dialog_subtitle_complete)
            }

            contactLayout?.visibility = View.VISIBLE
        }

        super.show()
    }

    class Builder(private val mContext: Context) {

        /**
         * Each call creates a new UnlockDialog. Any reuse is left to the caller, as createDialog
         * does by caching.
         */
        fun build(
            openEmail: (String) -> Unit,
            openPhoneCall: (String) -> Unit,
            unlockUser: () -> Unit,
            email: String?,
            phone: String?,
            isError: Boolean
        ): UnlockDialog {
            return UnlockDialog(
                context = mContext,
                openEmail = openEmail,
                openPhoneCall = openPhoneCall,
                unlockUser = unlockUser,
                email = email,
                phone = phone,
                isError = isError
            )
        }
    }
}
