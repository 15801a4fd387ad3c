/*
 * Binds the prayer request dialog to a form state. The icon comes from the form's type, and the
 * text field and formState.text stay equal in both directions. Typing goes through a TextWatcher
 * that writes the LiveData. A LiveData change comes back through onFieldChange as bit 1, and
 * executeBindings writes the field only when its text differs, which ends the round trip.
 * setFormState marks bit 2 and invalidateAll bit 4; both refresh the icon and the text.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayFormState;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binds feeling_pray_dialog: the feeling's icon, and the prayer request text bound both ways to
 * formState.text.
 */
public class FeelingPrayDialogBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.feeling_pray_dialog_cancel_button, 3);
    sViewsWithIds.put(R.id.feeling_pray_dialog_send_button, 4);
    sViewsWithIds.put(R.id.feeling_pray_dialog_loading_icon, 5);
    sViewsWithIds.put(R.id.feeling_pray_dialog_error_message, 6);
  }

  @NonNull public final LinearLayout mboundView0;
  @NonNull public final AppCompatImageView feelingPrayDialogIcon;
  @NonNull public final EditText feelingPrayDialogText;
  @NonNull public final AppCompatImageView feelingPrayDialogCancelButton;
  @NonNull public final Button feelingPrayDialogSendButton;
  @NonNull public final ProgressBar feelingPrayDialogLoadingIcon;
  @NonNull public final TextView feelingPrayDialogErrorMessage;

  @Nullable public FeelingPrayFormState mFormState;
  public long mDirtyFlags;

  public FeelingPrayDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Slots 0 to 2 (root, icon, text field) are found through binding tags, and slots 3 to 6
    // through the ids below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FeelingPrayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, for the observed text LiveData.
    super(bindingComponent, root, 1);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.feelingPrayDialogIcon = (AppCompatImageView) bindings[1];
    this.feelingPrayDialogIcon.setTag(null);
    this.feelingPrayDialogText = (EditText) bindings[2];
    this.feelingPrayDialogText.setTag(null);
    this.feelingPrayDialogCancelButton = (AppCompatImageView) bindings[3];
    this.feelingPrayDialogSendButton = (Button) bindings[4];
    this.feelingPrayDialogLoadingIcon = (ProgressBar) bindings[5];
    this.feelingPrayDialogErrorMessage = (TextView) bindings[6];
    // The inverse binding: what is typed goes to formState.text.
    this.feelingPrayDialogText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override public void afterTextChanged(Editable s) {
        // mFormState is read when the text changes, so edits made before a form is set are not
        // stored.
        FeelingPrayFormState formState = mFormState;
        if (formState != null) {
          String text = s.toString();
          // Skipping equal text stops a value that executeBindings just wrote from being set
          // again. A null LiveData value never equals the text, so the first edit always stores.
          if (!text.equals(formState.getText().getValue())) {
            formState.getText().setValue(text);
          }
        }
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public FeelingPrayFormState getFormState() {
    return mFormState;
  }

  public void setFormState(@Nullable FeelingPrayFormState formState) {
    this.mFormState = formState;
    synchronized (this) {
      // Bit 2 redraws both the icon and the text on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.formState);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.formState == variableId) {
      setFormState((FeelingPrayFormState) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the text LiveData, is observed, and its changes mark bit 1.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeelingPrayFormState formState = mFormState;
    // 0x1 text changed, 0x2 form set, 0x4 full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
      if (formState != null) {
        // The icon comes from the form's type; with no form it is cleared.
        feelingPrayDialogIcon.setImageResource(formState.getType().getImage());
      } else {
        feelingPrayDialogIcon.setImageDrawable(null);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<String> textData = formState != null ? formState.getText() : null;
      // Re-registering on every pass moves the observation to the new form's LiveData, or drops it
      // when the form is null.
      updateLiveDataRegistration(0, textData);
      String text = textData != null ? textData.getValue() : null;
      String shown = feelingPrayDialogText.getText().toString();
      // A null value leaves the field as it is rather than clearing it. Equal text skips setText,
      // which would otherwise reset the cursor and fire the TextWatcher again.
      if (text != null && !text.equals(shown)) {
        feelingPrayDialogText.setText(text);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @NonNull
  public static FeelingPrayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated unattached, with the default binding component; the caller adds the root to its
    // dialog.
    return ViewDataBinding.<FeelingPrayDialogBinding>inflateInternal(inflater, R.layout.feeling_pray_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
