/*
 * Abstract binding for one category row in the event list filter: two round images, check and
 * arrow icons, and title and subtitle texts. A subclass implements setCategoryModel. The static
 * inflate methods go through inflateInternal with the event_list_filter_category_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.model.CategoryFilterModel;

public abstract class EventListFilterCategoryItemBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView checkIcon;
    public final RoundCornerImageView primaryImage;
    public final RoundCornerImageView secondaryImage;
    public final TextView subtitleText;
    public final AppCompatTextView titleText;
    // variables
    public CategoryFilterModel categoryModel;

    /**
     * Views arrive in parameter order (primary, secondary, check, arrow, title, subtitle), which
     * differs from the field order above. A subclass must pass them in this order, or views land
     * in the wrong fields.
     */
    public EventListFilterCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundCornerImageView primaryImage, RoundCornerImageView secondaryImage,
        AppCompatImageView checkIcon,
        AppCompatImageView arrowIcon,
        AppCompatTextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setCategoryModel(CategoryFilterModel CategoryModel);

    /**
     * Uses the process-wide default component from DataBindingUtil; the other overload takes an
     * explicit component when custom adapters need one.
     */
    public static EventListFilterCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventListFilterCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EventListFilterCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, br.com.velrerix.xmission.R.layout.event_list_filter_category_item, root, attachToRoot, bindingComponent);
    }
}
