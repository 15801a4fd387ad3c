/*
 * Exposes the card, image, star component, title and subtitle of a horizontal news item. Unlike
 * the other item bindings, it declares no model field or setter, so this type offers no way to
 * bind a model, and its views are reached through the public fields. Inflate accepts a parent and
 * an attach flag for creating items inside a list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

public abstract class HomeProHorizontalNewsItemBinding extends ViewDataBinding {

  public final CardView card;
  public final ImageView image;
  public final SmallGroupStarComponent starComponent;
  public final TextView titleView;
  public final TextView subtitleView;

  public HomeProHorizontalNewsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ImageView image,
      SmallGroupStarComponent starComponent, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.starComponent = starComponent;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, and the caller or the list
   * adds the view.
   */
  public static HomeProHorizontalNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeProHorizontalNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates home_pro_horizontal_news_item; the cast holds only while that layout maps to a
    // subclass of this type.
    return (HomeProHorizontalNewsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_pro_horizontal_news_item, root, attachToRoot, component);
  }
}
