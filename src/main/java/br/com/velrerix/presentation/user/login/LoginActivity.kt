/*
 * Drives a login screen that signs the user in either with email and password, handed to
 * LoginTask, or with a Facebook access token exchanged with the backend. The Facebook path runs
 * from requestFacebookPermissions through the callback registered in setupFacebookLogin into
 * retryFacebookLogin, which stores the returned user and Authorization header in SessionManager
 * and then calls onValueChanged. onValueChanged is the shared finishing step: it posts events,
 * logs analytics and then either restarts at HomeActivity or returns RESULT_OK, depending on the
 * requestCode read from the launching intent. callbackManager must be created in onCreate before
 * onActivityResult runs, because that method forwards every result to it.
 */
package br.com.velrerix.presentation.user.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.async.LoginTask
import app.databinding.LoginBinding
import events.CacheClearEvent
import de.greenrobot.event.EventBus
import events.LoginSuccessEvent
import api.ApiCallback
import api.ApiClientFactory
import app.ui.SelectionListener
import app.util3.AlertDialogHelper
import app.util3.DrawableLoader
import app.util3.KeyboardUtils
import app.util3.ToastHelper
import analytics.AnalyticsTracker
import analytics.SessionManager
import br.com.velrerix.VelreRixApp
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.data.network.service.VelreRixApi
import br.com.velrerix.data.network.util.CallCanceller
import br.com.velrerix.data.network.util.ErrorBodyParser
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.facebook.LoginFacebookRequest
import br.com.velrerix.models.facebook.LoginFacebookResponseError
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.presentation.user.password.PasswordRecoveryActivity
import br.com.velrerix.presentation.user.register.RegisterActivity
import br.com.velrerix.xmission.R
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.net.UnknownHostException
import java.util.Arrays
import org.apache.commons.lang.StringUtils
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the SelectionListener whose onValueChanged completes a successful login and whose
 * onItemSelected closes the progress dialog and shows an error message.
 */
class LoginActivity : BaseOldActivity(), SelectionListener {

    private lateinit var binding: LoginBinding
    /**
     * Set only by a successful Facebook callback; retryFacebookLogin and the 401 registration
     * branch both read its token.
     */
    var accessToken: AccessToken? = null
    private var callbackManager: CallbackManager? = null
    /**
     * Defaults to 452 when the launcher passes no code; onValueChanged uses it to choose between
     * restarting at home and returning a result, and it is forwarded to RegisterActivity.
     */
    var requestCode: Int = 0
        private set
    /**
     * Kept so onDestroy can cancel the Facebook login request if it is still pending; the email
     * path never assigns it.
     */
    private var loginCall: Call<BasicUserPerson>? = null

    override fun getLayoutResId() = R.layout.activity_login

    override fun getTitleText() = ""

    private fun setupFacebookLogin() {
        // The manager must exist before any Facebook result arrives, because onActivityResult
        // hands every result to it.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // A result arriving after the screen is destroyed is dropped, so no backend
                // request is started for a dead activity.
                if (!isActivityDestroyed) {
                    accessToken = loginResult.accessToken
                    retryFacebookLogin()
                }
            }

            // Cancelling is only logged; the form stays as it was.
            override fun onCancel() {
                Log.d("LoginActivity", "Login Cancelado.")
            }

            override fun onError(error: FacebookException) {
                ToastHelper.showError(
                    this@LoginActivity,
                    R.string.login_msg_error_searching_fb_information
                )
            }
        })
    }

    private fun validateForm(): Boolean {
        if (StringUtils.isBlank(binding.emailField.text.toString()) &&
            StringUtils.isBlank(binding.passwordField.text.toString())
        ) {
            ToastHelper.showWarning(this, R.string.login_warn_empty_fields)
            return false
        }

        if (StringUtils.isBlank(binding.emailField.text.toString())) {
            ToastHelper.showWarning(this, R.string.login_warn_email_required)
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailField.text.toString()).matches()) {
            ToastHelper.showWarning(this, R.string.login_warn_email_invalid)
            return false
        }
        if (StringUtils.isBlank(binding.passwordField.text.toString())) {
            ToastHelper.showWarning(this, R.string.login_warn_password_required)
            return false
        }
        // Length counts raw characters, spaces included, so a password such as " x " passes.
        if (binding.passwordField.text.length < 3) {
            ToastHelper.showWarning(this, R.string.login_warn_password_min_length)
            return false
        }
        return true
    }

    private fun readRequestCode() {
        // 452 marks a plain login that restarts the app at the home screen
        requestCode = intent.getIntExtra("ARG_REQUEST_CODE", 452)
    }

    fun openPasswordRecovery() {
        PasswordRecoveryActivity.launch(this)
    }

    fun requestFacebookPermissions() {
        val loginManager = LoginManager.getInstance()
        // Clearing the current Facebook session first means each tap starts a fresh login flow
        // instead of reusing the stored token.
        loginManager.logOut()
        loginManager.logInWithReadPermissions(
            this,
            Arrays.asList("public_profile", "email")
        )
    }

    /**
     * The progress dialog opened here stays up until something calls dismissProgress, as
     * onValueChanged and onItemSelected do.
     */
    fun performLogin() {
        if (!validateForm()) {
            return
        }
        KeyboardUtils.hide(this)
        showProgress(getString(R.string.login_text_performing_login))
        LoginTask(
            this,
            binding.emailField.text.toString(),
            binding.passwordField.text.toString()
        ).execute()
    }

    fun openRegister() {
        // Passes this screen's requestCode on, so the registration result comes back to
        // onActivityResult under the same code.
        RegisterActivity.startForResult(this, requestCode)
    }

    private fun trackScreenView() {
        val tracker = AnalyticsTracker()
        tracker.putString("screen_name", "login")
        tracker.logEvent(this, "screen_view")
    }

    private fun setupIcons() {
        // The email icon is set on the absolute left, while the password icon below uses the
        // relative start side; they differ only in right-to-left layouts.
        binding.emailField.setCompoundDrawablesWithIntrinsicBounds(
            DrawableLoader.load(
                this,
                R.drawable.ic_filled_email,
                R.color.login_accent_edit_text
            ),
            null,
            null,
            null
        )

        binding.passwordField.setCompoundDrawablesRelativeWithIntrinsicBounds(
            DrawableLoader.load(
                this,
                R.drawable.ic_filled_lock,
                R.color.login_accent_edit_text
            ),
            null,
            null,
            null
        )
    }

    private fun setupEditorActionListener() {
        binding.passwordField.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                performLogin()
            }
            // Returning false leaves the event unconsumed, so the system's default handling still
            // runs.
            false
        }
    }

    private fun hideUnusedViews() {
        binding.emailField.clearFocus()
        // Only the main app build hides the form and the register button
        if ("br.com.velrerix.xmission" == "br.com.velrerix") {
            binding.formLayout.visibility = View.GONE
            binding.registerButton.visibility = View.GONE
        }
    }

    private fun retryFacebookLogin() {
        showProgress(getString(R.string.login_text_performing_login))
        // The backend exchanges the Facebook token for the app user; the call is stored so
        // onDestroy can cancel it.
        val loginCall: Call<BasicUserPerson> =
            ApiClientFactory
                .create(VelreRixApi::class.java)
                .makeLoginFacebook(LoginFacebookRequest(accessToken!!.token))
        this.loginCall = loginCall
        val listener = object : ApiCallback.Listener<BasicUserPerson> {
            override fun onResponse(
                call: Call<BasicUserPerson>,
                response: Response<BasicUserPerson>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // The header is saved under PREFERENCES_AUTHORIZATION_KEY next to the user,
                    // exactly as returned, even if it is null.
                    val authorization = response.headers()["Authorization"]

                    SessionManager.getInstance().apply {
                        saveUser(response.body())
                        putString("PREFERENCES_AUTHORIZATION_KEY", authorization)
                    }
                    // This branch does not dismiss the progress dialog itself; onValueChanged does
                    // that after the cache-clear event is posted.
                    EventBus.getDefault().post(LoginSuccessEvent())
                    onValueChanged("facebook")
                } else if (response.code() == 401) {
                    dismissProgress()
                    val errorResponse = ErrorBodyParser.parseErrorBody(
                        response,
                        LoginFacebookResponseError::class.java
                    )

                    // A 401 with additional data means the Facebook user still has to register
                    errorResponse?.let { errorResp ->
                        errorResp.additional?.let { additionalData ->
                            RegisterActivity.startFromFacebook(
                                this@LoginActivity,
                                additionalData.email,
                                additionalData.name,
                                accessToken!!.token,
                                requestCode
                            )
                            // Returning skips the error toast; the progress dialog was already
                            // dismissed at the start of this branch.
                            return
                        }
                    }

                    val error =
                        ErrorBodyParser.parseErrorMessage(
                            response,
                            getString(R.string.login_msg_fb_generic_error)
                        )
                    ToastHelper.showError(this@LoginActivity, error.error.message)
                } else {
                    dismissProgress()
                    val error = ErrorBodyParser.parseErrorMessage(
                        response,
                        getString(R.string.login_msg_fb_generic_error)
                    )
                    ToastHelper.showError(this@LoginActivity, error.error.message)
                }
            }

            override fun onFailure(call: Call<BasicUserPerson>, t: Throwable) {
                if (isActivityDestroyed) {
                    return
                }
                dismissProgress()
                // A failed host lookup gets the no-internet message; every other throwable gets
                // the generic one.
                val msg: String = if (t is UnknownHostException) {
                    getString(R.string.error_internet_unavailable)
                } else getString(R.string.error_internet_generic)
                ToastHelper.showError(this@LoginActivity, msg)
            }
        }
        loginCall.enqueue(ApiCallback(listener, this))
    }

    /**
     * Caches are cleared and the dialog dismissed before the screen is left. With the default 452,
     * the terms-of-use check runs and a new task is started at HomeActivity, replacing the back
     * stack. With any other code, the caller receives RESULT_OK and this screen closes.
     */
    override fun onValueChanged(loginType: String) {
        EventBus.getDefault().post(CacheClearEvent())
        dismissProgress()

        val tracker = AnalyticsTracker()
        tracker.putString("login_type", loginType)
        tracker.logEvent(this, "login")

        if (requestCode == 452) {
            (application as VelreRixApp).checkTermsOfUse(true)
            startActivity(
                Intent.makeRestartActivityTask(
                    Intent(
                        this@LoginActivity,
                        HomeActivity::class.java
                    ).component
                )
            )
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onItemSelected(code: Int, message: String) {
        dismissProgress()
        ToastHelper.showError(this, message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs before the requestCode filter, so Facebook's own result still reaches the SDK
        // callback.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)

        // Only results returned under this screen's code with RESULT_OK go further; cancelled
        // registrations are ignored.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) {
            return
        }

        // When registration asks for email validation, the new credentials are filled in and the
        // screen stays open with a notice. Otherwise registration counts as a completed login and
        // the caller gets RESULT_OK.
        if (data != null && data.getBooleanExtra(
                "PARAM_NEED_VALIDATE_EMAIL",
                false
            )
        ) {
            binding.emailField.setText(data.getStringExtra("PARAM_EMAIL"))
            binding.passwordField.setText(data.getStringExtra("PARAM_PASSWORD"))
            AlertDialogHelper.createConfirmDialog(
                this,
                getString(R.string.label_success),
                getString(R.string.login_msg_validation_email),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                getString(R.string.label_ok)
            ).show()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // The layout variable receives this activity, which the layout can use to reach public
        // methods such as performLogin and openRegister.
        binding.loginActivity = this

        window.setBackgroundDrawableResource(R.drawable.bg_login)

        // This must run before any handler reads requestCode.
        readRequestCode()
        setupIcons()
        setupFacebookLogin()
        setupEditorActionListener()
        hideUnusedViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a Facebook login request that is still in flight; loginCall is still null if no
        // Facebook login was attempted.
        CallCanceller.cancelCalls(loginCall)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen counts as a new screen view.
        trackScreenView()
    }

    companion object {

        // Launcher
        @JvmStatic
        fun launch(activity: Activity, requestCode: Int? = null) {
            Intent(activity, LoginActivity::class.java).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                when (requestCode) {
                    null -> {
                        activity.startActivity(this)
                    }
                    else -> {
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        this.putExtra("ARG_REQUEST_CODE", requestCode)
                        activity.startActivityForResult(this, requestCode)
                    }
                }
            }
        }
    }
}
