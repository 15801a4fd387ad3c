/*
 * Holds direct references to the button, image, title text and container of an action item layout,
 * plus the RetryClickListener it is bound to; setViewModel is left to concrete subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;

public abstract class ActionItemBinding extends ViewDataBinding {

  public final com.google.android.material.button.MaterialButton button;
  public final android.widget.ImageView image;
  public final android.widget.TextView titleView;
  public final android.widget.LinearLayout layout;

  /**
   * Public and mutable; it stays null until something assigns it, so code reading it must allow
   * null.
   */
  public RetryClickListener mViewModel;

  public ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.button.MaterialButton button, android.widget.ImageView image
    , android.widget.TextView titleView, android.widget.LinearLayout layout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.titleView = titleView;
    this.layout = layout;
  }

  public abstract void setViewModel(RetryClickListener viewModel);

}
