/*
 * Binds the event detail screen to an EventDetailModel. It writes the model's text values into
 * five text views and controls whether two layouts are visible. There is no observed data: bit 1
 * marks a new model and bit 2 a full invalidate. executeBindings runs only when one of those is
 * set, re-reading every value from the model at that point. The bottom layout's visibility depends
 * on two model values together, and an extra bit is computed during the pass to carry one of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.models.Location;
import br.com.velrerix.presentation.base.components.BannerView;
import br.com.velrerix.presentation.event.model.EventDetailModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;

public class EventDetailBinding2 extends EventDetailFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views 7 to 18 are found by id, while indices 0 to 6 are the views bound by tag.
        sViewsWithIds.put(R.id.event_detail_cover_banner_view, 7);
        sViewsWithIds.put(R.id.event_detail_content_scroll_view, 8);
        sViewsWithIds.put(R.id.event_detail_content, 9);
        sViewsWithIds.put(R.id.event_detail_small_groups_component, 10);
        sViewsWithIds.put(R.id.event_detail_calendar_icon_image_view, 11);
        sViewsWithIds.put(R.id.event_detail_save_on_calendar_content, 12);
        sViewsWithIds.put(R.id.event_detail_web_icon_image_view, 13);
        sViewsWithIds.put(R.id.event_detail_web_content, 14);
        sViewsWithIds.put(R.id.event_detail_local_icon_image_view, 15);
        sViewsWithIds.put(R.id.event_detail_see_on_map_content, 16);
        sViewsWithIds.put(R.id.event_detail_about_icon_image_view, 17);
        sViewsWithIds.put(R.id.event_detail_info_label_text_view, 18);
    }

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public long mDirtyFlags = -1L;

    public EventDetailBinding2(DataBindingComponent bf, View root) {
        this(bf, root, mapBindings(bf, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked here; any EventDetailModel is accepted, and anything
        // else, including null, returns false and leaves the model as it was.
        if (variable instanceof EventDetailModel) {
            setModel((EventDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int position) {
        return false;
    }

    public EventDetailBinding2(DataBindingComponent bf, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, so each array index must match
        // its parameter position; a wrong index fails with a ClassCastException.
        super(bf, root, 0, (AppCompatImageView) bindings[17], (TextView) bindings[5],
                (AppCompatImageView) bindings[11], (LinearLayout) bindings[9],
                (NestedScrollView) bindings[8], (BannerView) bindings[7],
                (TextView) bindings[2], (TextView) bindings[18], (TextView) bindings[6],
                (AppCompatImageView) bindings[15], (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[12], (LinearLayout) bindings[16],
                (SmallGroupTagComponent) bindings[10], (AppCompatTextView) bindings[1],
                (LinearLayout) bindings[14], (AppCompatImageView) bindings[13]);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout.setTag(null);
        this.categoryText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[3];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is never set by setModel, so it only marks the first full bind, and mask 3
            // still catches it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void setModel(EventDetailModel eventDetailModel) {
        this.mModel = eventDetailModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventDetailModel model = this.mModel;
        // Mask 3 is either the model bit or the invalidate bit; with neither set every value is
        // cleared and nothing is written.
        long j2 = j & 3;
        boolean z = true;
        String dateLine;
        int i;
        boolean hasInscriptions;
        String descriptionText;
        String description;
        String locationDisplay;
        if (j2 != 0) {
            String summary;
            Location location;
            if (model != null) {
                dateLine = model.getDateLine();
                // getSummary is read twice: once for the category text and once for the null test
                // that decides bit 8 or bit 4.
                descriptionText = model.getSummary();
                summary = model.getSummary();
                description = model.getDescription();
                location = model.getLocation();
                locationDisplay = model.getLocationDisplay();
            } else {
                dateLine = null;
                descriptionText = null;
                summary = null;
                description = null;
                location = null;
                locationDisplay = null;
            }
            if (summary != null) {
                i = 1;
            } else {
                i = 0;
            }
            if (j2 != 0) {
                if (i != 0) {
                    // Bit 8 records that a summary exists and bit 4 that it does not; only bit 8
                    // is tested afterwards.
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // The root layout is shown only when the model has a location whose address is
            // non-null; a null model or a null location hides it.
            hasInscriptions = (location != null ? location.getAddress() : null) != null;
        } else {
            hasInscriptions = false;
            descriptionText = null;
            description = null;
            locationDisplay = null;
            dateLine = null;
            i = 0;
        }
        // True only when the summary exists and getHasInscriptions unboxes to true; a null from
        // getHasInscriptions counts as false.
        boolean z2 = (j & 8) == 0 || !ViewDataBinding.safeUnbox(model != null ? model.getHasInscriptions() : null) ? false : z;
        long j3 = j & 3;
        // For example, a summary of "x" with getHasInscriptions returning TRUE gives true and
        // shows the bottom layout, while a null summary hides it whatever getHasInscriptions
        // returns.
        boolean z3 = j3 != 0 ? i != 0 ? z2 : false : false;
        if (j3 != 0) {
            // The field names do not follow the values: dateText takes locationDisplay, titleText
            // takes the date line and priceText takes the description.
            TextViewBindingAdapter.setText(this.dateText, locationDisplay);
            TextViewBindingAdapter.setText(this.titleText, dateLine);
            TextViewBindingAdapter.setText(this.priceText, description);
            ViewExtensionsKt.setVisibleOrGone(this.rootLayout, hasInscriptions);
            TextViewBindingAdapter.setText(this.categoryText, descriptionText);
            ViewExtensionsKt.setVisibleOrGone(this.bottomLayout, z3);
        }
    }
}
