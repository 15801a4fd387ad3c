/*
 * Binds an event summary row: title, start date, cover image, small-group view, and one badge for
 * each inscription status. setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings
 * recomputes everything when either bit is present (mask 3). The status badges come from comparing
 * the model's status with four enum constants. The title-link visibility and the image dimming
 * come from the image URL. No fields are observed, so only a new model or a full invalidation
 * causes a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventBaseModel;
import br.com.velrerix.presentation.event.model.EventSummaryModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;
import app.binding.ViewExtensionsKt;
import preachlist.DallatixListBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventRegularItemBinding2 extends EventRegularItemBinding {
    /**
     * There are no included layouts. Slots 6 to 11 hold views that have IDs but no binding
     * expressions.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.event_regular_item_open_inscription_layout, 6);
        sViewsWithIds.put(R.id.event_regular_item_closed_inscription_layout, 7);
        sViewsWithIds.put(R.id.event_regular_item_sales_not_started_inscription_layout, 8);
        sViewsWithIds.put(R.id.event_regular_item_out_of_date_inscription_layout, 9);
        sViewsWithIds.put(R.id.event_regular_item_text_content, 10);
        sViewsWithIds.put(R.id.event_regular_item_image_view, 11);
    }

    public EventRegularItemBinding2(DataBindingComponent component, View root) {
        // The view tree is mapped into 12 slots; slots 1 to 5 are the expression targets.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    public EventRegularItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast slot must match the layout's view type, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[7], (AppCompatTextView) bindings[1], (TextView) bindings[5], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[3], (View) bindings[6], (View) bindings[9], (View) bindings[8], (SmallGroupStarComponent) bindings[4], (LinearLayout) bindings[10], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.eventRegularItemTitle.setTag((Object) null);
        this.eventRegularItemTitleLink.setTag((Object) null);
        this.eventRegularItemWithImage.setTag((Object) null);
        this.eventRegularSmallGroupView.setTag((Object) null);
        this.infoTextView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and replaces any pending bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(EventSummaryModel viewModel) {
        // The model is stored before the dirty bit is set, so the next bind reads it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored. Null or any other type returns false and leaves the model as it
        // was.
        if (variable instanceof EventSummaryModel) {
            setViewModel((EventSummaryModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0 in the constructor), so this binding never
        // reacts to field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float alpha = 0.0f;
        EventSummaryModel viewModel = this.mViewModel;
        // j2 is non-zero when bit 1 (new model) or bit 2 (full rebind) is set.
        long j2 = j & 3;
        String descriptionText = null;
        // inscriptionStatus stays null when the model is null, so all four comparisons below are
        // false and every badge is hidden.
        EventBaseModel.EventBaseInscriptionStatus inscriptionStatus = null;
        boolean salesNotStartedInscriptionVisibility;
        boolean openInscriptionVisibility;
        String str;
        boolean fullInscriptionVisibility;
        boolean noDescriptionTextVisible;
        String startDateText;
        boolean outOfDateInscriptionVisibility;
        if (j2 != 0) {
            if (viewModel != null) {
                startDateText = viewModel.getStartDateText();
                // The model's descriptionLine is the event's name (the title) and its
                // descriptionText the image URL (loaded below).
                descriptionText = viewModel.getDescriptionLine();
                inscriptionStatus = viewModel.getInscriptionStatus();
                str = viewModel.getDescriptionText();
            } else {
                startDateText = null;
                descriptionText = null;
                str = null;
            }
            // Each flag compares the status with a single enum constant, so at most one badge is
            // visible. A status that matches none of the four hides them all.
            salesNotStartedInscriptionVisibility = inscriptionStatus == EventBaseModel.EventBaseInscriptionStatus.SALE_NOT_STARTED;
            openInscriptionVisibility = inscriptionStatus == EventBaseModel.EventBaseInscriptionStatus.OPEN;
            outOfDateInscriptionVisibility = inscriptionStatus == EventBaseModel.EventBaseInscriptionStatus.OUT_OF_DATE;
            fullInscriptionVisibility = inscriptionStatus == EventBaseModel.EventBaseInscriptionStatus.FULL;
            // imageViewAlpha is 1 when there is no image URL (the model's descriptionText).
            int imageViewAlpha = str == null ? 1 : 0;
            if (j2 != 0) {
                j |= imageViewAlpha != 0 ? 8 : 4;
            }
            // This is the image URL's length, or 0 when it is null. With a null URL, the link
            // shows and the alpha is 0.5. With "", the link shows but the alpha stays 1.0, because
            // only null dims the image. With a non-empty URL, the link is hidden and the alpha is
            // 1.0.
            int noDescriptionTextPlaceholderVisibility = str != null ? str.length() : 0;
            noDescriptionTextVisible = noDescriptionTextPlaceholderVisibility == 0;
            // the image view is dimmed when it has nothing to load
            alpha = imageViewAlpha != 0 ? 0.5f : 1.0f;
        } else {
            // Neither bit is set. These defaults are never applied because the update block below
            // is skipped as well.
            startDateText = null;
            str = null;
            noDescriptionTextVisible = false;
            openInscriptionVisibility = false;
            outOfDateInscriptionVisibility = false;
            fullInscriptionVisibility = false;
            salesNotStartedInscriptionVisibility = false;
        }
        // This is the same test as j2, so views change only for a new model or a full rebind.
        if ((j & 3) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.eventRegularItemClosedInscription, fullInscriptionVisibility);
            TextViewBindingAdapter.setText(this.eventRegularItemTitle, descriptionText);
            ViewExtensionsKt.setVisibleOrGone(this.eventRegularItemTitleLink, noDescriptionTextVisible);
            AppCompatImageView appCompatImageView = this.eventRegularItemWithImage;
            // The possibly null URL is passed to loadImage along with a rounded placeholder
            // drawable taken from the view's own Context.
            ViewExtensionsKt.loadImage(appCompatImageView, str, true, AppCompatResources.getDrawable(appCompatImageView.getContext(), R.drawable.event_bg_no_image_round_placeholder), true, 4, true, 15);
            ViewExtensionsKt.setVisibleOrGone(this.eventRegularItemOpenInscription, openInscriptionVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.eventRegularItemOutOfDateInscription, outOfDateInscriptionVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.eventRegularItemSalesNotStartedInscription, salesNotStartedInscriptionVisibility);
            // The whole summary model, which may be null, is handed to the small-group view's
            // adapter.
            DallatixListBindingAdapters.bindModel(this.eventRegularSmallGroupView, viewModel);
            TextViewBindingAdapter.setText(this.infoTextView, startDateText);
            // View.setAlpha exists only from API level 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.eventRegularItemWithImage.setAlpha(alpha);
            }
        }
    }
}
