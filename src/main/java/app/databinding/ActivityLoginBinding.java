/*
 * The constructor hands the mapped views to LoginBinding and keeps the two tagless ones: the
 * password-recovery text at slot 1 and the Facebook button at slot 2. setLoginActivity stores the
 * screen and marks bit 0x1. executeBindings then builds one click listener per action around that
 * screen and attaches it to the matching view. Nothing observable is watched, so a rebind happens
 * only through the setter or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_login: the buttons call the activity's login, register, password recovery
 * and Facebook actions. Bit 0x1 is loginActivity, 0x2 a full rebind.
 */
public class ActivityLoginBinding extends LoginBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 11 are views found by id, and slots 0 to 2 are the root and the two views found
    // by their binding tags, hence mapBindings is given twelve.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.logo_image, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.form_layout, 6);
    sViewsWithIds.put(R.id.email_field, 7);
    sViewsWithIds.put(R.id.password_layout, 8);
    sViewsWithIds.put(R.id.password_field, 9);
    sViewsWithIds.put(R.id.login_button, 10);
    sViewsWithIds.put(R.id.register_button, 11);
  }

  // views
  private final TextView mboundView1;
  private final MaterialButton mboundView2;
  // listeners
  private View.OnClickListener mLoginActivityPerformLogin;
  private View.OnClickListener mLoginActivityOpenRegister;
  private View.OnClickListener mLoginActivityOpenPasswordRecovery;
  private View.OnClickListener mLoginActivityRequestFacebookPermissions;

  /**
   * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1;

  public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[10]
        , (MaterialButton) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[7]
        , (EditText) bindings[9]
        , (Guideline) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextInputLayout) bindings[8]);
    this.mboundView1 = (TextView) bindings[1];
    // Clears the tag mapBindings used to locate this view.
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialButton) bindings[2];
    this.mboundView2.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the loginActivity id is taken; false tells the caller that any other variable does not
    // belong to this layout.
    if (BR.loginActivity == variableId) {
      setLoginActivity((LoginActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLoginActivity(@Nullable LoginActivity loginActivity) {
    this.mLoginActivity = loginActivity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loginActivity);
    // The rebind runs executeBindings later, not here, so several setter calls fold into one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setter call during the pass marks a
      // new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginActivity loginActivity = mLoginActivity;
    // Example: setLoginActivity leaves 0x1, and 0x1 & 0x3 is nonzero, so the listeners are
    // rebuilt. A pass whose flags are already cleared skips this block.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null activity leaves the buttons without listeners.
      mLoginActivityPerformLogin = loginActivity == null ? null : v -> loginActivity.performLogin();
      mLoginActivityOpenRegister = loginActivity == null ? null : v -> loginActivity.openRegister();
      mLoginActivityOpenPasswordRecovery = loginActivity == null ? null : v -> loginActivity.openPasswordRecovery();
      mLoginActivityRequestFacebookPermissions = loginActivity == null ? null : v -> loginActivity.requestFacebookPermissions();
      // The lambdas capture the local loginActivity, so a later setter takes effect only after the
      // next pass.
      this.loginButton.setOnClickListener(mLoginActivityPerformLogin);
      this.registerButton.setOnClickListener(mLoginActivityOpenRegister);
      this.mboundView1.setOnClickListener(mLoginActivityOpenPasswordRecovery);
      this.mboundView2.setOnClickListener(mLoginActivityRequestFacebookPermissions);
    }
  }
}
