/*
 * Binding base for one item of the small group tag component: a LinearLayoutCompat root with an
 * icon and a label, bound to a SmallGroupTagModel through setItem. inflate loads the tag item
 * layout under an optional parent through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;
import s8.SmallGroupTagModel;

public abstract class SmallGroupTagComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  /**
   * Item stored for binding; it is null until set.
   */
  public SmallGroupTagModel mItem;

  public SmallGroupTagComponentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat rootLayout, AppCompatImageView iconView,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public abstract void setItem(@Nullable SmallGroupTagModel item);

  /**
   * Uses DataBindingUtil's default component; when root is null, no parent layout params apply.
   */
  @NonNull
  public static SmallGroupTagComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload accepting an explicit, possibly null component; the item is attached to
   * root only if attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static SmallGroupTagComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmallGroupTagComponentItemBinding>inflateInternal(inflater, R.layout.small_group_tag_component_item, root, attachToRoot, component);
  }
}
