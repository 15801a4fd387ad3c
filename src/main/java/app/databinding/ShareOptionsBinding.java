/*
 * Binds a bottom sheet of five share rows, copy link plus four ShareOption targets, to a
 * ShareViewModel. Each row is shown or hidden from the model's availability checks and sends its
 * clicks back to the model's actions. Two dirty bits drive executeBindings: setViewModel sets 0x1,
 * and invalidateAll sets 0x2, which is the state the constructor leaves. Either bit causes
 * availability to be re-read and visibility reapplied, but only 0x2 attaches the click listeners.
 * Every listener is a PositionClickListener carrying a source id that onPositionClick maps to an
 * action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import app.share.ShareActions;
import app.share.ShareViewModel;

import br.com.velrerix.presentation.share.model.ShareOption;

public class ShareOptionsBinding extends ShareBottomViewBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 hold the root and the five row layouts, which are found without ids here.
        // The named views therefore start at slot 6, and mapBindings allocates 17 slots for
        // indices 0 to 16.
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_title, 6);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_copy_img, 7);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_copy_label, 8);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_whatsapp_img, 9);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_whatsapp_label, 10);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_telegram_img, 11);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_telegram_label, 12);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_facebook_img, 13);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_facebook_label, 14);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_twitter_img, 15);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.share_bottom_view_twitter_label, 16);
    }

    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mListener3;
    @Nullable
    public final android.view.View.OnClickListener mListener4;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ShareOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ShareOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts follows the base class constructor's parameter list, not the
        // slot numbers. Reordering them either throws a ClassCastException or hands the wrong view
        // to a field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the layout tag that mapBindings used to find this row.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 5);
        mListener3 = new PositionClickListener(this, 3);
        mListener4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 1);
        // Leaves the 0x2 bit set, so the first pass attaches listeners and applies visibility even
        // before a view model exists. With no model, every row is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so a caller can tell the variable was not handled by this
        // binding.
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((ShareViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change arriving during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsCopyAvailable = false;
        ShareViewModel viewModel = this.viewModel;
        boolean viewModelIsAvailableFacebook = false;
        boolean viewModelIsAvailableTwitter = false;
        boolean viewModelIsAvailableTelegram = false;
        boolean viewModelIsAvailableWhatsapp = false;

        // Mask 0x3 matches either bit. For example, after setViewModel alone dirtyFlags is 0x1, so
        // this block runs but the 0x2 listener block below does not.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every flag stays false, so all five rows end up gone.
                if (viewModel != null) {
                    // read viewModel.isCopyAvailable()
                    viewModelIsCopyAvailable = viewModel.isCopyAvailable();
                    // read viewModel.isAvailable(ShareOption.TWITTER)
                    viewModelIsAvailableTwitter = viewModel.isAvailable(ShareOption.TWITTER);
                    // read viewModel.isAvailable(ShareOption.TELEGRAM)
                    viewModelIsAvailableTelegram = viewModel.isAvailable(ShareOption.TELEGRAM);
                    // read viewModel.isAvailable(ShareOption.WHATSAPP)
                    viewModelIsAvailableWhatsapp = viewModel.isAvailable(ShareOption.WHATSAPP);
                    // read viewModel.isAvailable(ShareOption.FACEBOOK)
                    viewModelIsAvailableFacebook = viewModel.isAvailable(ShareOption.FACEBOOK);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mListener3);
            this.mboundView4.setOnClickListener(mListener4);
            this.mboundView5.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each row takes one flag, in the same order as its listener's source id: row 1 copy,
            // 2 WHATSAPP, 3 TELEGRAM, 4 FACEBOOK, 5 TWITTER.
            ViewExtensionsKt.setVisibleOrGone(this.mboundView1, viewModelIsCopyAvailable);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView2, viewModelIsAvailableWhatsapp);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView3, viewModelIsAvailableTelegram);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView4, viewModelIsAvailableFacebook);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView5, viewModelIsAvailableTwitter);
        }
    }

    /**
     * The view model is read at click time rather than bind time, so a model swapped after binding
     * is the one acted on. A null model or null actions turns the click into a no-op.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        ShareViewModel viewModel = this.viewModel;
        switch(sourceId) {
            case 5: {
                // With nullable check for methods and views inside of it
                if (viewModel != null) {
                    ShareActions viewModelActions = viewModel.getActions();
                    if (viewModelActions != null) {
                        viewModelActions.shareTo(ShareOption.TWITTER);
                    }
                }
            break;
            }
            case 3: {
                // With nullable check for methods and views inside of it
                if (viewModel != null) {
                    ShareActions viewModelActions = viewModel.getActions();
                    if (viewModelActions != null) {
                        viewModelActions.shareTo(ShareOption.TELEGRAM);
                    }
                }
            break;
            }
            case 4: {
                // With nullable check for methods and views inside of it
                if (viewModel != null) {
                    ShareActions viewModelActions = viewModel.getActions();
                    if (viewModelActions != null) {
                        viewModelActions.shareTo(ShareOption.FACEBOOK);
                    }
                }
            break;
            }
            case 2: {
                // With nullable check for methods and views inside of it
                if (viewModel != null) {
                    ShareActions viewModelActions = viewModel.getActions();
                    if (viewModelActions != null) {
                        viewModelActions.shareTo(ShareOption.WHATSAPP);
                    }
                }
            break;
            }
            case 1: {
                // With nullable check for methods and views inside of it
                if (viewModel != null) {
                    ShareActions viewModelActions = viewModel.getActions();
                    if (viewModelActions != null) {
                        // Source id 1, the copy row, is the only case that calls copyLink instead
                        // of shareTo.
                        viewModelActions.copyLink();
                    }
                }
            break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
