/*
 * Binds one dallatix list row to a DallatixListModel. setModel and invalidateAll mark dirty bits
 * and schedule a rebind; executeBindings later reads the model once and pushes the title,
 * percentage, images, goal icon styling and star state into the views. The bits are copied and
 * cleared under the instance lock, so a model set during a pass marks bits for the next pass and
 * is not lost. Row clicks reach onPositionClick through one PositionClickListener, which forwards
 * them to the model's onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;

import androidx.appcompat.content.res.AppCompatResources;
import preachlist.DallatixListBindingAdapters;

/**
 * Binding for a dallatix list row; bit 0x1 is the model, 0x2 full invalidate, and 0x4 to 0x200 are
 * branch bits set locally during a rebind.
 */
public class DallatixListItemBinding3 extends DallatixListItemBinding2  implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views that have an id but no binding tag. Slots 7 to 9 are filled
     * from these ids, so the constructor never clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.dallatix_list_item_bar_container, 7);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.dallatix_list_item_finished_bar, 8);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.dallatix_list_item_total_bar, 9);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;
    // property
    public long mDirtyFlags = -1L;

    public DallatixListItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 10-slot array: tagged views land at their tag
        // index and the three id-only views at 7, 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DallatixListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (SmallGroupStarComponent) bindings[4]
            , (RoundCornerImageView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (RoundCornerImageView) bindings[9]
            );
        // Slot 0 is the root; the base class gets the other views through super, in the order its
        // constructor declares.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping stops them from being read again as binding
        // markers; setRootTag then ties the root back to this binding.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.goalIcon.setTag(null);
        this.starComponent.setTag(null);
        this.percentageText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Starts with the full-invalidate bit, so the first pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing: 0x2 alone is enough to run every model block,
            // since each one tests the 0x3 mask.
            mDirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending; executeBindings resets the field to 0, so a
            // finished pass leaves nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is a plain reference with no registered observable slots, so field changes
        // never trigger a rebind; only setModel or invalidateAll do.
        return false;
    }

    @Override
    public void setModel(DallatixListModel Model) {
        // The field is written before the bit is set, so the pass this call schedules reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified with the given property id before the rebind
        // request.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean modelPublicIsFinished = false;
        boolean modelPublicThumbnailJavaLangObjectNull = false;
        int ViewsSouthRequestLayoutModelPublicIsThum = 0;
        float ViewsNorthRequestLayoutModelPublicIsThumbnailNul = 0.0f;
        boolean ViewsEastRequestLayoutModelPublicGetIsGoal = false;
        java.lang.String modelPublicThumbnail = null;
        boolean modelPublicIsFinishedViewsNorthRequestLayoutM = false;
        float ViewsNorthRequestLayoutModelPublicIsFinishedNullTr = 0.0f;
        java.lang.String modelPublicGetTitle = null;
        java.lang.String modelPublicPercentage = null;
        boolean thumbnailImageVisible = false;
        synchronized(this) {
            // Copy and clear under the lock; any bit set after this point belongs to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DallatixListModel model = this.mModel;

        // 0x1 (new model) and 0x2 (full invalidate) both recompute everything. With a null model
        // every read keeps its default, so the strings are null and the booleans false.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.isFinished()
                    modelPublicIsFinished = model.isFinished();
                    // read model.getPercentage()
                    modelPublicPercentage = model.getPercentage();
                    // read model.getIsGoal()
                    ViewsEastRequestLayoutModelPublicGetIsGoal = model.getIsGoal();
                    // read model.getThumbnail()
                    modelPublicThumbnail = model.getThumbnail();
                    // read model.getTitle()
                    modelPublicGetTitle = model.getTitle();
                }


                // read !model.isFinished()
                modelPublicIsFinishedViewsNorthRequestLayoutM = !modelPublicIsFinished;
                // read model.getThumbnail() == null
                modelPublicThumbnailJavaLangObjectNull = (modelPublicThumbnail) == null;
            // Branch bits live only in the local copy and record which arm each ternary took: 0x20
            // means the item is unfinished, 0x10 finished.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelPublicIsFinishedViewsNorthRequestLayoutM) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8, 0x80 and 0x200 mark the no-thumbnail arms; 0x4, 0x40 and 0x100 mark the
                // with-thumbnail arms.
                if (modelPublicThumbnailJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // Without a thumbnail the background alpha drops to 0.5; with one it stays at 1.0.
                if (modelPublicThumbnailJavaLangObjectNull) {

                    ViewsNorthRequestLayoutModelPublicIsThumbnailNul = (0.5f);
                }
                else {

                    ViewsNorthRequestLayoutModelPublicIsThumbnailNul = (1.0f);
                }

                // The goal icon is fully opaque (1.0) when there is no thumbnail and 0.7 when
                // drawn over one.
                if (modelPublicThumbnailJavaLangObjectNull) {

                    ViewsNorthRequestLayoutModelPublicIsFinishedNullTr = (1.0f);
                }
                else {

                    ViewsNorthRequestLayoutModelPublicIsFinishedNullTr = (0.7f);
                }
                // read model.getThumbnail() == null ? @color/secondary : @color/white
                ViewsSouthRequestLayoutModelPublicIsThum = ((modelPublicThumbnailJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(goalIcon, br.com.velrerix.xmission.R.color.secondary)) : (ViewDataBinding.getColorFromResource(goalIcon, br.com.velrerix.xmission.R.color.white)));
        }
        // batch finished

        // the thumbnail is hidden only for unfinished goal items
        thumbnailImageVisible = ((dirtyFlags & 0x3L) != 0) ? !(((dirtyFlags & 0x20L) != 0) ? (modelPublicIsFinishedViewsNorthRequestLayoutM && ViewsEastRequestLayoutModelPublicGetIsGoal) : false) : false;
        // The listener object never changes, so it is attached only on a full invalidate, not on
        // every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelPublicGetTitle);
            // Worked cases: an unfinished goal item sets 0x20 and gives visible false, so the
            // thumbnail is gone. A finished item sets 0x10, the inner test is false and the
            // thumbnail shows. A null model leaves isFinished false, so 0x20 is set, but isGoal is
            // also false and the thumbnail still shows.
            ViewExtensionsKt.setVisibleOrGone(this.thumbnailImage, thumbnailImageVisible);
            // The thumbnail and background views load the same thumbnail string, each with its own
            // placeholder drawable.
            ViewExtensionsKt.loadImage(this.thumbnailImage, modelPublicThumbnail, true, AppCompatResources.getDrawable(this.thumbnailImage.getContext(), br.com.velrerix.xmission.R.drawable.ic_picture_placeholder), null, 4, null, 3);
            ViewExtensionsKt.loadImage(this.backgroundImage, modelPublicThumbnail, true, AppCompatResources.getDrawable(this.backgroundImage.getContext(), br.com.velrerix.xmission.R.drawable.dallatix_item_bg_no_image_square_placeholder), true, 4, true, 3);
            ViewExtensionsKt.setVisibleOrGone(this.goalIcon, ViewsEastRequestLayoutModelPublicGetIsGoal);
            // The star component gets the whole model, which may be null, through the binding
            // adapter.
            DallatixListBindingAdapters.bindModel(this.starComponent, model);
            TextViewBindingAdapter.setText(this.percentageText, modelPublicPercentage);
            // setAlpha needs API 11 and setImageTintList needs API 21; older devices skip those
            // steps.
            if(getBuildSdkInt() >= 11) {
                this.backgroundImage.setAlpha(ViewsNorthRequestLayoutModelPublicIsThumbnailNul);
                this.goalIcon.setAlpha(ViewsNorthRequestLayoutModelPublicIsFinishedNullTr);
            }
            if(getBuildSdkInt() >= 21) {
                // The tint is the secondary color without a thumbnail and white over one,
                // converted to a single-color state list.
                this.goalIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewsSouthRequestLayoutModelPublicIsThum));
            }
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int position, View v) {
        // model
        DallatixListModel viewModel = mModel;
        // model != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);



        // A click that arrives before a model is set, or after it is cleared, is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the model variable is accepted; returning false reports that the id is unknown. A
        // value that is not a DallatixListModel throws ClassCastException at the cast.
        if (br.com.velrerix.xmission.BR.model == variableId) {
            setModel((br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListModel) variable);
            return true;
        }
        return false;
    }
}
