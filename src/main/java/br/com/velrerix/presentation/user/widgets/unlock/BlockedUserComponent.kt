/*
 * Builds the dialogs for unlocking a blocked user and runs a SafetyNet reCAPTCHA check before the
 * unlock is requested. createDialog stores the contact email and phone and caches a single
 * UnlockDialog whose unlock action starts the captcha. A successful captcha dismisses that cached
 * dialog and passes the token to the unlockUser callback. createErrorUnlockDialog reuses the
 * stored contacts, so it shows null contacts unless createDialog ran first. The processing and
 * success dialogs are built separately on each call, and captcha failures are reported as toasts.
 */
package br.com.velrerix.presentation.user.widgets.unlock

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import dialogs.ConfirmationDialog
import dialogs.LoadingDialog
import dialogs.LoadingIndicator
import app.util3.ToastHelper
import br.com.velrerix.domain.model.paymentnew.PaymentErrorThrowable
import br.com.velrerix.xmission.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class BlockedUserComponent(
    private val context: Context,
    private val activity: Activity,
    private val openEmail: (String) -> Unit,
    private val openPhoneCall: (String) -> Unit,
    private val unlockUser: (String) -> Unit
) {
    /**
     * Built on the first createDialog call and reused afterwards. A later call updates the email
     * and phone fields, but the cached dialog keeps the contacts it was built with.
     */
    private var dialog: LoadingIndicator? = null

    private var email: String? = null

    private var phone: String? = null

    fun createDialog(email: String?, phone: String?): LoadingIndicator {
        this.email = email
        this.phone = phone

        if (dialog == null) {
            // The dialog's unlock action runs the captcha first instead of calling unlockUser
            // directly. unlockUser only receives a token after verification succeeds.
            dialog = UnlockDialog.Builder(context).build(
                openEmail = openEmail,
                openPhoneCall = openPhoneCall,
                unlockUser = { startCaptcha() },
                email = email,
                phone = phone,
                isError = false
            )
        }
        return dialog!!
    }

    fun createErrorUnlockDialog(): LoadingIndicator {
        // Declared before it is assigned so the lambda below can refer to the dialog it belongs
        // to. The lambda runs only on a click, after the assignment, so the safe call finds the
        // dialog.
        var errorUnlockDialog: LoadingIndicator? = null
        errorUnlockDialog = UnlockDialog.Builder(context).build(
            openEmail = openEmail,
            openPhoneCall = openPhoneCall,
            unlockUser = { errorUnlockDialog?.dismiss() },
            email = email,
            phone = phone,
            isError = true
        )

        return errorUnlockDialog
    }

    fun createProcessingDialog(): LoadingDialog? {
        // Set as non-cancelable, so this dialog can only be dismissed by code holding the returned
        // instance.
        return LoadingDialog
            .LoadingDialogBuilder(context)
            .setCancelable(false)
            .apply {
                setTexts(
                    R.string.user_unlock_feature_processing,
                    R.string.user_unlock_feature_processing_subtitle
                )
            }
            .build()
    }

    fun createSuccessDialog(): LoadingIndicator? {
        return ConfirmationDialog
            .ConfirmationDialogBuilder(context)
            .setCancelable(false)
            .setTexts(
                R.string.user_unlock_feature_success_dialog_title,
                R.string.user_unlock_feature_success_dialog_subtitle
            )
            .setCloseable(true)
            .setOnClose {
                onSuccessDismiss()
            }
            .setButton("OK") { dialog, which ->
                dismissDialog(dialog, which)
            }
            .build()
    }

    // True when the error is a payment error carrying code 18
    fun isSpecificPaymentError(e: Throwable?) = e is PaymentErrorThrowable && e.code == 18

    companion object {
        const val RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"
    }

    private fun startCaptcha() {
        // The listeners are registered with the activity, so Play Services detaches them when the
        // activity stops. Callbacks arriving after that are not delivered.
        SafetyNet.getClient(activity)
            .verifyWithRecaptcha(RECAPTCHA_SITE_KEY)
            .addOnSuccessListener(activity, OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> { response ->
                onRecaptchaSuccess(response)
            })
            .addOnCanceledListener(activity, OnCanceledListener {
                onCaptchaCanceled()
            })
            .addOnFailureListener(activity, OnFailureListener { e ->
                onRecaptchaFailure(e)
            })
    }

    private fun onCaptchaCanceled() {

    }

    private fun onSuccessDismiss() {

    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onRecaptchaSuccess(response: SafetyNetApi.RecaptchaTokenResponse) {
        // The token is forwarded as it is, with no check here.
        val userResponseToken = response.tokenResult
        // Uses a safe call because dialog stays null if createDialog was never called.
        dialog?.dismiss()
        unlockUser(userResponseToken)
    }

    private fun onRecaptchaFailure(e: Exception) {
        // Only an ApiException whose status equals RESULT_TIMEOUT gets the separate message. Any
        // other ApiException and any other exception type share the generic captcha error toast.
        if (e is ApiException) {
            if (e.status == Status.RESULT_TIMEOUT) {
                ToastHelper.show(activity, R.string.user_unlock_feature_captcha_reproved)
            } else {
                ToastHelper.show(activity, R.string.user_unlock_feature_captcha_error)
            }
        } else {
            ToastHelper.show(activity, R.string.user_unlock_feature_captcha_error)
        }
    }
}
