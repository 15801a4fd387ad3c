/*
 * Binds one row of the download list: typed references to its icons, title, subtitle and
 * container, plus a bindable DownloadListModel. A row comes from inflate. The three-argument form
 * supplies the default binding component to the four-argument form, which calls
 * ViewDataBinding.inflateInternal. setModel, implemented by the subclass, hands the model over,
 * and getModel reads the field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.download.fragments.download_list.DownloadListModel;
import br.com.velrerix.xmission.R;

public abstract class DownloadListItemResumedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView subtitle;

  @Bindable
  public DownloadListModel mModel;

  /**
   * Three AppCompatImageView parameters (icon, menuIcon, statusIcon) and two AppCompatTextViews
   * share types. Only the parameter order decides which view each field holds.
   */
  public DownloadListItemResumedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container, AppCompatTextView title,
      AppCompatImageView menuIcon, AppCompatImageView statusIcon, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.menuIcon = menuIcon;
    this.statusIcon = statusIcon;
    this.subtitle = subtitle;
  }

  /**
   * Reads mModel directly, so it returns null until a model has been stored in the field.
   */
  @Nullable
  public DownloadListModel getModel() {
    return mModel;
  }

  /**
   * Null is permitted by the annotation, for example when a row is cleared. The subclass decides
   * how a null model is shown.
   */
  public abstract void setModel(@Nullable DownloadListModel model);

  @NonNull
  public static DownloadListItemResumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadListItemResumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the row its parent's layout params without
    // adding it, which is the shape a RecyclerView adapter needs.
    return ViewDataBinding.<DownloadListItemResumedBinding>inflateInternal(inflater, R.layout.download_list_item_resumed, root, attachToRoot, component);
  }
}
