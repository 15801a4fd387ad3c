/*
 * Abstract data-binding holder for a filter list item: it keeps final references to an image, a
 * container and a title view, plus a filter model that a subclass receives through setFilter. The
 * static inflate overloads chain together: the three-argument form adds the default binding
 * component, and the four-argument form inflates the layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterModel;
import br.com.velrerix.xmission.R;

public abstract class DallatixSeriesFilterItemBinding extends ViewDataBinding {
  public final RoundCornerImageView image;

  public final LinearLayoutCompat container;

  public final TextView title;

  /**
   * Nothing in this class assigns or reads it, so it stays null until a subclass or caller sets
   * it.
   */
  public DallatixSeriesFilterModel mFilter;

  public DallatixSeriesFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView image, LinearLayoutCompat container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.title = title;
  }

  public abstract void setFilter(DallatixSeriesFilterModel filter);

  public static DallatixSeriesFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the process-wide default binding component,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DallatixSeriesFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.dallatix_series_list_filter_item under root and attaches it only when
    // attachToRoot is true. The cast fails if that layout is bound to a different binding class.
    return (DallatixSeriesFilterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dallatix_series_list_filter_item, root, attachToRoot, component);
  }

}
