/*
 * Abstract binding for a star component layout, holding a label, two star images and a text view.
 * Its inflate overloads chain: the one-argument form adds the default binding component, and the
 * two-argument form inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public abstract class SmallGroupStarBinding extends ViewDataBinding {
  public final TextView label;

  public final AppCompatImageView firstStar;

  public final AppCompatImageView secondStar;

  public final TextView text;

  public SmallGroupStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, AppCompatImageView firstStar, AppCompatImageView secondStar, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.firstStar = firstStar;
    this.secondStar = secondStar;
    this.text = text;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one was
   * set.
   */
  public static SmallGroupStarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallGroupStarBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, the root is created detached, so the caller must
    // add it to a view hierarchy; the cast fails if the layout belongs to another binding class.
    return (SmallGroupStarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.small_group_star_component_fragment, null, false, component);
  }
}
