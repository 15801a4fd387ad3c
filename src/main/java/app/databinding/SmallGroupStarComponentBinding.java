/*
 * Gives typed access to the star component's icon, its outline and its ConstraintLayout, created
 * through inflate; it has no variables, so callers drive the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public abstract class SmallGroupStarComponentBinding extends ViewDataBinding {
  public final AppCompatImageView starIcon;

  /**
   * A separate image view from starIcon, so each can be changed on its own.
   */
  public final AppCompatImageView starOutline;

  /**
   * This ConstraintLayout field named root is distinct from the _root View passed to super.
   */
  public final ConstraintLayout root;

  public SmallGroupStarComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView starIcon, AppCompatImageView starOutline,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starIcon = starIcon;
    this.starOutline = starOutline;
    this.root = root;
  }

  public static SmallGroupStarComponentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallGroupStarComponentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates small_group_star_component and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.small_group_star_component, root, attachToRoot, component);
  }
}
