/*
 * Holds the view references of a list-item layout and a nullable model, and offers static inflate
 * helpers that create the binding through ViewDataBinding.inflateInternal with that layout id.
 * Callers inflate first and then hand a model to setModel.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

/**
 * Binding for the dallatix_list_item layout; the generated subclass supplies setModel and the bind
 * logic, this class only holds the view references.
 */
public abstract class DallatixListItemBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AppCompatImageView goalIcon;
    @NonNull
    public final SmallGroupStarComponent starComponent;
    @NonNull
    public final RoundCornerImageView avatarView;
    @NonNull
    public final AppCompatTextView percentageText;
    @NonNull
    public final RoundCornerImageView actionImage;
    /**
     * Starts null and is returned unchanged by getModel; nothing in this class writes it, so it
     * holds only what setModel's implementation or other code stores.
     */
    public DallatixListModel mModel;

    /**
     * Stores each view reference as passed; _bindingComponent, _root and _localFieldCount go to
     * ViewDataBinding, where the count sets how many observable fields the binding can track.
     */
    public DallatixListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
                                  AppCompatTextView titleText, AppCompatImageView thumbnailImage, AppCompatImageView backgroundImage,
                                  AppCompatImageView goalIcon, SmallGroupStarComponent starComponent, RoundCornerImageView avatarView,
                                  AppCompatTextView percentageText, RoundCornerImageView actionImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.backgroundImage = backgroundImage;
        this.goalIcon = goalIcon;
        this.starComponent = starComponent;
        this.avatarView = avatarView;
        this.percentageText = percentageText;
        this.actionImage = actionImage;
    }

    @Nullable
    public DallatixListModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable DallatixListModel model);

    /**
     * Uses the process-wide default component from DataBindingUtil, which is null unless one has
     * been set, and forwards root and attachToRoot unchanged.
     */
    @NonNull
    public static DallatixListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * As with LayoutInflater, a true attachToRoot adds the new view to root, while false only uses
     * root, if given, for layout parameters.
     */
    @NonNull
    @Deprecated
    public static DallatixListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.dallatix_list_item inflates to this binding type;
        // changing the layout's binding class breaks it at run time.
        return (DallatixListItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dallatix_list_item, root, attachToRoot, component);
    }
}
