/*
 * Abstract binding that exposes the app bar and its toolbar from toolbar_with_inset_start; it
 * binds no values itself. Both inflate overloads end in inflateInternal, and the short one
 * supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for toolbar_with_inset_start: an app bar holding a toolbar whose start inset lines its
 * title up with the content below.
 */
public abstract class DownloadErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The concrete binding resolves both views and passes them here; the local field count is
   * forwarded unchanged.
   */
  public DownloadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DownloadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the concrete type of the result comes from what inflateInternal
    // creates for that layout.
    return ViewDataBinding.<DownloadErrorBinding>inflateInternal(inflater, R.layout.toolbar_with_inset_start, root, attachToRoot, component);
  }
}
