/*
 * Binds the testimony dialog to a form with two LiveData values: the text field follows
 * testimonyForm.testimony and the check box follows testimonyForm.anonymous, both ways. User input
 * flows through a TextWatcher and a check listener, which write the LiveData only when the value
 * differs. LiveData changes come back through onFieldChange, which marks bit 1, and
 * executeBindings writes a view only when it disagrees with its value. The icon comes from the
 * form's type and is redrawn when the form is set (bit 2) or on a full rebind (bit 4).
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import br.com.velrerix.presentation.feeling.pages.testimony.FeelingTestimonyForm;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binds feeling_testimony_dialog: the feeling's icon, the testimony text bound both ways to
 * testimonyForm.testimony and the check box bound both ways to testimonyForm.anonymous.
 */
public class FeelingTestimonyDialogBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.feeling_testimony_dialog_close_button, 3);
    sViewsWithIds.put(R.id.feeling_testimony_dialog_send_button, 4);
    sViewsWithIds.put(R.id.feeling_testimony_dialog_loading_icon, 5);
    sViewsWithIds.put(R.id.feeling_testimony_dialog_error_text, 6);
    sViewsWithIds.put(R.id.feeling_testimony_dialog_anonymous, 7);
  }

  @NonNull public final LinearLayout mboundView0;
  @NonNull public final AppCompatImageView feelingTestimonyDialogIcon;
  @NonNull public final EditText feelingTestimonyDialogText;
  @NonNull public final AppCompatImageView feelingTestimonyDialogCloseButton;
  @NonNull public final Button feelingTestimonyDialogSendButton;
  @NonNull public final ProgressBar feelingTestimonyDialogLoadingIcon;
  @NonNull public final TextView feelingTestimonyDialogErrorText;
  @NonNull public final CheckBox feelingTestimonyDialogAnonymous;

  @Nullable public FeelingTestimonyForm mTestimonyForm;
  public long mDirtyFlags;

  public FeelingTestimonyDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 to 2 (root, icon, text) through binding tags, and 3 to 7 through the ids
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FeelingTestimonyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 the testimony LiveData, slot 1 the anonymous LiveData.
    super(bindingComponent, root, 2);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.feelingTestimonyDialogIcon = (AppCompatImageView) bindings[1];
    this.feelingTestimonyDialogIcon.setTag(null);
    this.feelingTestimonyDialogText = (EditText) bindings[2];
    this.feelingTestimonyDialogText.setTag(null);
    this.feelingTestimonyDialogCloseButton = (AppCompatImageView) bindings[3];
    this.feelingTestimonyDialogSendButton = (Button) bindings[4];
    this.feelingTestimonyDialogLoadingIcon = (ProgressBar) bindings[5];
    this.feelingTestimonyDialogErrorText = (TextView) bindings[6];
    this.feelingTestimonyDialogAnonymous = (CheckBox) bindings[7];
    this.feelingTestimonyDialogAnonymous.setOnCheckedChangeListener((button, checked) -> {
      // With no form set, toggles are not stored.
      FeelingTestimonyForm form = mTestimonyForm;
      // Writing only on a real change keeps setChecked in executeBindings from echoing the value
      // back. A null stored value never equals the box state, so the first toggle stores.
      if (form != null && !Boolean.valueOf(checked).equals(form.getAnonymous().getValue())) {
        form.getAnonymous().setValue(checked);
      }
    });
    // The inverse binding: what is typed goes to testimonyForm.testimony.
    this.feelingTestimonyDialogText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override public void afterTextChanged(Editable s) {
        FeelingTestimonyForm formState = mTestimonyForm;
        if (formState != null) {
          String text = s.toString();
          // Equal text is skipped so that the value executeBindings wrote is not set again. A null
          // value always counts as different.
          if (!text.equals(formState.getTestimony().getValue())) {
            formState.getTestimony().setValue(text);
          }
        }
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public FeelingTestimonyForm getTestimonyForm() {
    return mTestimonyForm;
  }

  public void setTestimonyForm(@Nullable FeelingTestimonyForm formState) {
    this.mTestimonyForm = formState;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.testimonyForm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.testimonyForm == variableId) {
      setTestimonyForm((FeelingTestimonyForm) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Both slots mark the same bit 1, so a change to either value reruns the text and check box
    // part together.
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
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
    FeelingTestimonyForm formState = mTestimonyForm;
    // 0x1 text changed, 0x2 form set, 0x4 full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
      if (formState != null) {
        // The icon comes from the form's type; it is cleared when there is no form.
        feelingTestimonyDialogIcon.setImageResource(formState.getType().getImage());
      } else {
        feelingTestimonyDialogIcon.setImageDrawable(null);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<String> textData = formState != null ? formState.getTestimony() : null;
      // Re-registration moves slot 0 to the current form's testimony LiveData, or drops it when
      // the form is null.
      updateLiveDataRegistration(0, textData);
      String text = textData != null ? textData.getValue() : null;
      String shown = feelingTestimonyDialogText.getText().toString();
      // A null testimony leaves the field as typed. Equal text skips setText, so the watcher is
      // not fired again.
      if (text != null && !text.equals(shown)) {
        feelingTestimonyDialogText.setText(text);
      }
      MutableLiveData<Boolean> anonymousData = formState != null ? formState.getAnonymous() : null;
      // Slot 1 follows the current form's anonymous LiveData in the same way.
      updateLiveDataRegistration(1, anonymousData);
      // No form or no value unboxes to false, so the box then shows unchecked.
      boolean anonymous = ViewDataBinding.safeUnbox(anonymousData != null ? anonymousData.getValue() : null);
      // Comparing first keeps setChecked, and with it the check listener, from running when
      // nothing changed. For example, value true with the box already checked does nothing.
      if (feelingTestimonyDialogAnonymous.isChecked() != anonymous) {
        feelingTestimonyDialogAnonymous.setChecked(anonymous);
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
      // Bit 4 passes both masks, so the first pass after construction sets the icon, text and
      // check box.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @NonNull
  public static FeelingTestimonyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, with the default binding component; the caller attaches the root.
    return ViewDataBinding.<FeelingTestimonyDialogBinding>inflateInternal(inflater, R.layout.feeling_testimony_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
