/*
 * Binding base for a list row with a message text and an action button inside a container. The row
 * is bound to a RetryClickListener through setItem, and no inflate helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;

import com.google.android.material.button.MaterialButton;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout container;

  /**
   * Listener stored for the row; it is null until setItem stores one.
   */
  public RetryClickListener mItem;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView messageText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.container = container;
  }

  public abstract void setItem(@Nullable RetryClickListener item);
}
