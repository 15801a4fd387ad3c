/*
 * Binds an item that exposes one MaterialButton and no bindable variable. The three-argument
 * inflate passes the default binding component to the four-argument one. That form builds
 * live_detail_donation_type_item through ViewDataBinding.inflateInternal using the given parent
 * and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailDonationTypeItemBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets the button's text or click listener; that is up to the code
   * holding the binding.
   */
  @NonNull
  public final MaterialButton button;

  public LiveDetailDonationTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static LiveDetailDonationTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDetailDonationTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the button item gets its parent's layout params
    // without being added, as a list adapter expects.
    return ViewDataBinding.<LiveDetailDonationTypeItemBinding>inflateInternal(inflater, R.layout.live_detail_donation_type_item, root, attachToRoot, component);
  }
}
