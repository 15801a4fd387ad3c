/*
 * Lets a user ask for a password reset by e-mail. Tapping the button validates the typed address
 * locally, hides the keyboard and shows a confirmation dialog. Only the dialog's second action
 * sends the request, built from the address and the session's tenant id. The in-flight call is
 * kept in a field so onDestroy can hand it to CallCanceller. A successful reply shows a toast and
 * closes the screen; an error reply or a network failure shows a message and leaves the screen
 * open for another try.
 */
package br.com.velrerix.presentation.user.password;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ErrorBodyParser;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.ResetPassword;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import analytics.SessionManager;

import api.ApiCallback;

import api.ApiClientFactory;

import app.util3.AlertDialogHelper;
import app.util3.DrawableLoader;
import app.util3.KeyboardUtils;
import app.util3.ToastHelper;

import com.google.android.material.button.MaterialButton;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordRecoveryActivity extends BaseOldActivity {
  public EditText emailField;
  public MaterialButton doLoginButton;
  /**
   * Holds the last reset request sent. It is null until the user confirms the dialog and is
   * replaced on each new confirmation.
   */
  public Call<Message> resetPasswordCall;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Window window = getWindow();
    window.setBackgroundDrawableResource(R.drawable.bg_login);

    bindViews();
    enableHomeButton();
    setupEmailIcon();
    bindListeners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy so a request still in flight is cancelled along with the screen.
    // It receives null if nothing was ever sent.
    CallCanceller.cancelCalls(resetPasswordCall);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_password_recovery;
  }

  @Override
  public String getTitleText() {
    return "";
  }

  public final void bindViews() {
    emailField = findViewById(R.id.password_recovery_edt_email);
    doLoginButton = findViewById(R.id.password_recovery_btn_do_login);
  }

  public final void bindListeners() {
    doLoginButton.setOnClickListener(this::onRecoverButtonClick);
  }

  public final void setupEmailIcon() {
    emailField.setCompoundDrawablesWithIntrinsicBounds(
      DrawableLoader.getTintedDrawable(this, R.drawable.ic_filled_email, R.color.login_accent_edit_text), null, null, null
    );
  }

  public final boolean validateEmail() {
    // Blank is checked before the pattern, so "   " gets the required-field toast, while "abc"
    // passes this step and gets the invalid-address toast below.
    if (StringUtils.isBlank(emailField.getText().toString())) {
      ToastHelper.showMessageRes(this, R.string.login_warn_email_required);
      return false;
    }
    if (!(android.util.Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString())).matches()) {
      ToastHelper.showMessageRes(this, R.string.login_warn_email_invalid);
      return false;
    }
    return true;
  }

  private void onRecoverButtonClick(View view) {
    showConfirmDialog();
  }

  public static void launch(Activity activity) {
    Intent i = new Intent(activity, PasswordRecoveryActivity.class);
    activity.startActivity(i);
  }

  public void showConfirmDialog() {

    // Validation runs before the dialog, so an invalid address never reaches the confirmation
    // step.
    if (!validateEmail()) {
      return;
    }

    KeyboardUtils.hideKeyboard(this);

    // The first callback only closes the dialog. The second, passed next to the yes label, sends
    // the request and leaves the dialog open so the response callbacks can close it.
    AlertDialogHelper.createDialog(
      this, getString(R.string.label_attention), getString(R.string.login_retrieve_password_text_main),
      (dialog, which) -> {
        dialog.dismiss();
      },
      getString(R.string.label_no), (dialog, which) -> {
        sendResetPasswordRequest(dialog, which);
      }, getString(R.string.label_yes)).show();
  }

  private void sendResetPasswordRequest(final DialogInterface dialog, int which) {
    showProgress("Enviando o e-mail...");

    SessionManager sessionManager = SessionManager.getInstance();

    VelreRixApi api = ApiClientFactory.create(VelreRixApi.class);

    resetPasswordCall = api.getResetPassword(new ResetPassword(emailField.getText().toString(), sessionManager.getTenantId()));
    resetPasswordCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<Message>() {
      @Override
      public void onResponse(Call<Message> call, Response<Message> response) {
        dialog.dismiss();
        dismissProgress();
        // Both the HTTP status and the body's success flag must hold. A 2xx reply whose body
        // reports failure goes to the error branch.
        if (response.isSuccessful() && response.body().isSuccess()) {
          ToastHelper.showMessage(PasswordRecoveryActivity.this, getString(R.string.login_retrieve_password_text_email_sent_successfully));

          finish();
        } else {
          // Builds the message from the error response, using the generic send-error text as the
          // fallback.
          Message message = ErrorBodyParser.parseErrorMessage(
            response,
            getString(R.string.login_retrieve_password_text_email_sent_error)
          );

          ToastHelper.showMessage(PasswordRecoveryActivity.this, message.getError().getMessage());
        }
      }

      @Override
      public void onFailure(Call<Message> call, Throwable t) {
        dialog.dismiss();
        dismissProgress();
        ToastHelper.showMessage(PasswordRecoveryActivity.this, getString(R.string.login_retrieve_password_text_email_sent_error));
      }
    },this));
  }
}
