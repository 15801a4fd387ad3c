/*
 * Binds a feeling item to a FeelingTypeSelectable through setFeelingModel, with no view handles of
 * its own; it is created through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.feeling.pages.main.FeelingTypeSelectable;
import br.com.velrerix.xmission.R;

public abstract class FeelingItemBinding extends ViewDataBinding {
  public FeelingTypeSelectable mFeelingModel;

  /**
   * The constructor takes no view arguments, so views are reached only through the root view, for
   * example via getRoot().
   */
  public FeelingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeelingModel(FeelingTypeSelectable feelingModel);

  public static FeelingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeelingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates feeling_item; with attachToRoot false the caller must add the view to root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.feeling_item, root, attachToRoot, component);
  }
}
