/*
 * Holds the icon and message views of the view_empty layout and inflates that layout into a
 * binding. The three-argument inflate fills in the app's default binding component and delegates
 * to the four-argument form, which has the data binding library build the concrete subclass for
 * R.layout.view_empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binding for view_empty, the empty-state block lists include: an icon above a message
 * (txt_empty, which screens fill with their own empty text).
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The class is abstract, so this runs only from a concrete subclass that has already found both
   * views; it just stores them.
   */
  public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmpty, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmpty = imgEmpty;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, R.layout.view_empty, root, attachToRoot, component);
  }
}
