/*
 * Gives typed access to the card of the horizontal news see more item and creates it through
 * inflate; it holds no model or variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.card.MaterialCardView;

public abstract class HomeProNewsSeeMoreItemBinding extends ViewDataBinding {
  /**
   * Final handle to the card view, fixed at construction.
   */
  public final MaterialCardView cardView;

  public HomeProNewsSeeMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public static HomeProNewsSeeMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeProNewsSeeMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates home_pro_horizontal_news_see_more_item and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_pro_horizontal_news_see_more_item, root, attachToRoot, component);
  }
}
