/*
 * Registers a new member. The form is checked locally, then RegisterTask runs in the background
 * while a progress message shows. Its ErrorListener callbacks either hand the credentials back to
 * the caller or show the server's message. The task is kept in a field so that onRegisterSuccess
 * can read the e-mail and password it was built with, and onDestroy cancels it if the screen goes
 * away first. The two companion starters differ only in the extras they prefill.
 */
package br.com.velrerix.presentation.user.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.EditText
import androidx.core.app.ActivityCompat
import app.async.RegisterTask
import app.ui.ErrorListener
import app.util3.ToastHelper
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.xmission.R
import com.google.android.material.button.MaterialButton

/**
 * Creates an account in the session's church through RegisterTask. Started by login, for a new
 * account or for a Facebook profile the server does not know yet (then the name and e-mail come
 * filled). On success it returns RESULT_OK with the e-mail and password and PARAM_NEED_VALIDATE_EMAIL,
 * so login stays open with its form filled and the new member logs in from there.
 */
class RegisterActivity : BaseOldActivity(), ErrorListener {

    /**
     * Bound in onCreate. Reading any of the three fields before that throws, because they are
     * lateinit.
     */
    private lateinit var nameField: EditText
    private lateinit var emailField: EditText
    private lateinit var passwordField: EditText
    /**
     * Null until a tap on register passes validation. Each later valid tap replaces it with a new
     * task.
     */
    private var registerTask: RegisterTask? = null

    override fun getLayoutResId() = R.layout.activity_register

    override fun getTitleText(): String = getString(R.string.register_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nameField = ActivityCompat.requireViewById(this, R.id.register_edt_name)
        emailField = ActivityCompat.requireViewById(this, R.id.register_edt_email)
        passwordField = ActivityCompat.requireViewById(this, R.id.register_edt_password)
        // getStringExtra gives null when startForResult was used, and setText(null) leaves the
        // field empty.
        nameField.setText(intent.getStringExtra(ARG_NAME))
        emailField.setText(intent.getStringExtra(ARG_EMAIL))
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.register_btn_register).setOnClickListener { register() }
    }

    override fun onDestroy() {
        super.onDestroy()
        registerTask?.cancel(true)
    }

    /**
     * The checks run in order and stop at the first failure, so only one warning shows. For
     * example, a blank name with a bad e-mail warns only about the name. The else branch returns
     * true out of the function, so warning holds a string id only when a check failed.
     */
    private fun validateForm(): Boolean {
        val warning = when {
            nameField.text.isBlank() -> R.string.register_warn_name_required
            !Patterns.EMAIL_ADDRESS.matcher(emailField.text.toString()).matches() -> R.string.login_warn_email_invalid
            // The length counts every character, spaces included: "ab" fails and "abc" passes.
            passwordField.text.length < 3 -> R.string.login_warn_password_min_length
            else -> return true
        }
        ToastHelper.showWarning(this, warning)
        return false
    }

    private fun register() {
        if (!validateForm()) return
        // Either callback dismisses this progress message. Only the name is trimmed before it is
        // sent.
        showProgress(getString(R.string.register_text_registering))
        // A new account has no user id yet: the server gives it one.
        registerTask = RegisterTask(this, "0", emailField.text.toString(), nameField.text.toString().trim(),
            null, passwordField.text.toString()).also { it.execute() }
    }

    /**
     * Sends back the values the task was built with, not the current field contents, so the caller
     * gets exactly what was registered.
     */
    override fun onRegisterSuccess() {
        dismissProgress()
        val data = Intent()
            .putExtra("PARAM_NEED_VALIDATE_EMAIL", true)
            .putExtra("PARAM_EMAIL", registerTask!!.email)
            .putExtra("PARAM_PASSWORD", registerTask!!.password)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The form keeps what was typed, so the user can correct it and tap again.
     */
    override fun onRegisterError(errorMessage: String) {
        dismissProgress()
        ToastHelper.showError(this, errorMessage)
    }

    companion object {
        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_FACEBOOK_TOKEN = "ARG_FACEBOOK_TOKEN"

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RegisterActivity::class.java), requestCode)
        }

        /**
         * Opens the same screen with the name and e-mail prefilled. Either may be null, and then
         * its field starts empty.
         */
        @JvmStatic
        fun startFromFacebook(activity: Activity, email: String?, name: String?, facebookToken: String, requestCode: Int) {
            val intent = Intent(activity, RegisterActivity::class.java)
                .putExtra(ARG_EMAIL, email)
                .putExtra(ARG_NAME, name)
                .putExtra(ARG_FACEBOOK_TOKEN, facebookToken)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
