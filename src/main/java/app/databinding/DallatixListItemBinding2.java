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
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final SmallGroupStarComponent ratingView;
    @NonNull
    public final RoundCornerImageView avatarView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final RoundCornerImageView actionImage;
    /**
     * Holds the last model passed to setModel; may be null, since setModel accepts null.
     */
    public DallatixListModel mModel;

    public DallatixListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
                                  AppCompatTextView titleView, AppCompatImageView firstImage, AppCompatImageView secondImage,
                                  AppCompatImageView thirdImage, SmallGroupStarComponent ratingView, RoundCornerImageView avatarView,
                                  AppCompatTextView subtitleView, RoundCornerImageView actionImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.ratingView = ratingView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.actionImage = actionImage;
    }

    public abstract void setModel(@Nullable DallatixListModel model);

    @NonNull
    public static DallatixListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DallatixListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.dallatix_list_item inflates to this binding type;
        // changing the layout's binding class breaks it at run time.
        return (DallatixListItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dallatix_list_item, root, attachToRoot, component);
    }
}
