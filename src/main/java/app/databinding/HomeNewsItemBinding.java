/*
 * Declares the view fields of a home grid news card and lets callers inflate one. Subclasses
 * supply the mapped views through the constructor. inflate builds the card from
 * home_pro_grid_news_item through the default binding component. The layout has no variables, so
 * setVariable turns down every id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

/**
 * Base binding of home_pro_grid_news_item, a news card of the home grid: the card, the
 * exclusive-content star, the cover, the summary and the title (HomeNewsItemBindingImpl maps them).
 */
public abstract class HomeNewsItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once, from the constructor arguments.
   */
  @NonNull public final CardView card;
  @NonNull public final SmallGroupStarComponent starComponent;
  @NonNull public final ImageView image;
  @NonNull public final TextView subtitleView;
  @NonNull public final TextView titleView;

  /**
   * The subclass passes its mapped views in this order and chooses the observed-field count.
   */
  protected HomeNewsItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card,
      SmallGroupStarComponent starComponent, ImageView image, TextView subtitleView, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.card = card;
    this.starComponent = starComponent;
    this.image = image;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Every id is rejected with false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @NonNull
  public static HomeNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The concrete class that inflateInternal returns comes from the default component's lookup
    // for this layout.
    return ViewDataBinding.<HomeNewsItemBinding>inflateInternal(inflater, R.layout.home_pro_grid_news_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
