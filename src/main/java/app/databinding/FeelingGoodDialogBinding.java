/*
 * Gives typed access to the icon, title and message of a feeling dialog layout inside a
 * LinearLayoutCompat container, and carries the FeelingTypePresentation it displays. The inflate
 * methods produce the view without a parent, so whoever shows it must attach the returned root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation;
import br.com.velrerix.xmission.R;

public abstract class FeelingGoodDialogBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;
  public final AppCompatTextView titleView;
  public final AppCompatTextView messageView;
  public final LinearLayoutCompat container;

  /**
   * Null until a presentation is assigned through a concrete setViewModel.
   */
  public FeelingTypePresentation mViewModel;

  public FeelingGoodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView,
      AppCompatTextView messageView, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.container = container;
  }

  public abstract void setViewModel(FeelingTypePresentation viewModel);

  public static FeelingGoodDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeelingGoodDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and a false attach flag return the root detached, without layout params from a
    // container.
    return (FeelingGoodDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feeling_good_dialog, null, false, component);
  }
}
