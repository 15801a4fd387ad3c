/*
 * Binding for the contact screen, which binds no expressions, so it only locates the root
 * container, the subject and message inputs and the send button. The root is found through its
 * binding tag in slot 0, and the other three by id in slots 1 to 3. Reading and sending the inputs
 * is left to whoever holds the binding. executeBindings has nothing to update and only clears the
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binds fragment_contact: subject and message inputs and the send button; no variables.
 */
public class FragmentContactBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fragment_contact_subject, 1);
    sViewsWithIds.put(R.id.fragment_contact_message, 2);
    sViewsWithIds.put(R.id.fragment_contact_send_button, 3);
  }

  @NonNull public final LinearLayout container;
  @NonNull public final EditText subjectInput;
  @NonNull public final EditText messageInput;
  @NonNull public final Button sendButton;
  public long mDirtyFlags;

  public FragmentContactBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    this.container = (LinearLayout) bindings[0];
    // Only the root is found by tag, so only its tag is cleared.
    this.container.setTag(null);
    this.subjectInput = (EditText) bindings[1];
    this.messageInput = (EditText) bindings[2];
    this.sendButton = (Button) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no views to update. Clearing the flags ends what hasPendingBindings reports.
      mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, using the default binding component; the caller
    // adds the root to its container.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, DataBindingUtil.getDefaultComponent());
  }
}
