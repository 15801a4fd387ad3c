/*
 * Abstract binding for the login layout. The constructor stores final references to the two
 * buttons, the root layout, the email and password fields, the guideline, the logo, the title, the
 * form layout and the password input layout. A subclass supplies setLoginActivity, and the bound
 * activity sits in mLoginActivity, which getLoginActivity returns.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.user.login.LoginActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
  public final MaterialButton loginButton;

  public final MaterialButton registerButton;

  public final ConstraintLayout rootLayout;

  public final EditText emailField;

  public final EditText passwordField;

  public final Guideline guideline;

  public final ImageView logoImage;

  public final TextView titleText;

  public final LinearLayout formLayout;

  public final TextInputLayout passwordLayout;

  /**
   * Nothing in this class assigns it, so it stays null until set through a subclass's
   * setLoginActivity or directly.
   */
  public LoginActivity mLoginActivity;

  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginButton, MaterialButton registerButton, ConstraintLayout rootLayout,
      EditText emailField, EditText passwordField, Guideline guideline, ImageView logoImage,
      TextView titleText, LinearLayout formLayout, TextInputLayout passwordLayout) {
    // Each view reference is final and fixed at construction, so a view can only change by
    // building a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.rootLayout = rootLayout;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.guideline = guideline;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.passwordLayout = passwordLayout;
  }

  public abstract void setLoginActivity(LoginActivity loginActivity);

  /**
   * Returns the stored reference as is, which may be null.
   */
  public LoginActivity getLoginActivity() {
    return mLoginActivity;
  }

}
