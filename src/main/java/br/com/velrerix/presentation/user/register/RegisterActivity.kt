package br.com.velrerix.presentation.user.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.EditText
import androidx.core.app.ActivityCompat
import api.ApiCallback
import api.ApiClientFactory
import app.util3.ToastHelper
import br.com.velrerix.data.network.service.VelreRixApi
import br.com.velrerix.data.network.util.CallCanceller
import br.com.velrerix.data.network.util.ErrorBodyParser
import br.com.velrerix.models.RegisterRequest
import br.com.velrerix.models.RegisterResponse
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.xmission.R
import com.google.android.material.button.MaterialButton
import retrofit2.Call
import retrofit2.Response

/**
 * Creates an account. Started by login, for a new account or for a Facebook profile the server
 * does not know yet (then the name and e-mail come filled and the Facebook token goes along).
 * On success it returns RESULT_OK with the e-mail and password, and PARAM_NEED_VALIDATE_EMAIL
 * when the e-mail must be confirmed before logging in.
 */
class RegisterActivity : BaseOldActivity() {

    private lateinit var nameField: EditText
    private lateinit var emailField: EditText
    private lateinit var passwordField: EditText
    private var registerCall: Call<RegisterResponse>? = null

    override fun getLayoutResId() = R.layout.activity_register

    override fun getTitleText(): String = getString(R.string.register_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nameField = ActivityCompat.requireViewById(this, R.id.register_edt_name)
        emailField = ActivityCompat.requireViewById(this, R.id.register_edt_email)
        passwordField = ActivityCompat.requireViewById(this, R.id.register_edt_password)
        nameField.setText(intent.getStringExtra(ARG_NAME))
        emailField.setText(intent.getStringExtra(ARG_EMAIL))
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.register_btn_register).setOnClickListener { register() }
    }

    override fun onDestroy() {
        super.onDestroy()
        CallCanceller.cancelCalls(registerCall)
    }

    private fun validateForm(): Boolean {
        val warning = when {
            nameField.text.isBlank() -> R.string.register_warn_name_required
            !Patterns.EMAIL_ADDRESS.matcher(emailField.text.toString()).matches() -> R.string.login_warn_email_invalid
            passwordField.text.length < 3 -> R.string.login_warn_password_min_length
            else -> return true
        }
        ToastHelper.showWarning(this, warning)
        return false
    }

    private fun register() {
        if (!validateForm()) return
        val email = emailField.text.toString()
        val password = passwordField.text.toString()
        showProgress(getString(R.string.register_text_registering))
        val call = ApiClientFactory.create(VelreRixApi::class.java).register(
            RegisterRequest(nameField.text.toString().trim(), email, password, intent.getStringExtra(ARG_FACEBOOK_TOKEN))
        )
        registerCall = call
        call.enqueue(ApiCallback(object : ApiCallback.Listener<RegisterResponse> {
            override fun onResponse(call: Call<RegisterResponse>, response: Response<RegisterResponse>) {
                dismissProgress()
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess) {
                    val data = Intent()
                        .putExtra("PARAM_NEED_VALIDATE_EMAIL", body.needValidateEmail)
                        .putExtra("PARAM_EMAIL", email)
                        .putExtra("PARAM_PASSWORD", password)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    val message = ErrorBodyParser.parseErrorMessage(response, getString(R.string.register_msg_error))
                    ToastHelper.showError(this@RegisterActivity, message.error?.message)
                }
            }

            override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                if (isActivityDestroyed) return
                dismissProgress()
                ToastHelper.showError(this@RegisterActivity, getString(R.string.error_internet_generic))
            }
        }, this))
    }

    companion object {
        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_FACEBOOK_TOKEN = "ARG_FACEBOOK_TOKEN"

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RegisterActivity::class.java), requestCode)
        }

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
