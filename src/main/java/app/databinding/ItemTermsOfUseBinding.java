/*
 * Declares the terms row's two text views and its item variable. A subclass supplies setItem and
 * the binding logic, and inflate builds the concrete binding from the layout resource through the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.domain.model.termsofuse.TermsOfUse;
import br.com.velrerix.xmission.R;

/** Base binding for a row of the terms list: its title and text come from [item]. */
public abstract class ItemTermsOfUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView termsText;

  @Nullable
  public TermsOfUse mItem;

  protected ItemTermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.termsText = termsText;
  }

  public abstract void setItem(@Nullable TermsOfUse item);

  @Nullable
  public TermsOfUse getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is whatever binding the default component creates for that layout, cast to this
    // base type.
    return ViewDataBinding.<ItemTermsOfUseBinding>inflateInternal(inflater, R.layout.item_terms_of_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
