/*
 * Binds a radio player strip to a view model that exposes six LiveData values: a radio list, a
 * selected radio, and four Booleans read through getLoading, getNotLoading, getReadyToPlay and
 * getPlaying. executeBindings re-reads and re-observes only the LiveData whose bit is set. It then
 * updates the root's visibility, the selected radio's image and title, the visibility of the
 * control icons, and the progress bar. Observed changes return through onFieldChange, which sets
 * the matching bit so the next pass touches only the affected views. Four position click listeners
 * route the control icons to previousRadio, play, pause and nextRadio on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.velrerix.presentation.home.pro.HomeProRadio;
import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel;
import br.com.velrerix.xmission.R;

public class HomeProBinding extends HomeProRadioBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label is found by view id (slot 8); slots 0–7 are the tagged views cleared in
        // the constructor.
        sViewsWithIds.put(R.id.home_radio_label, 8);
    }

    public HomeProBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HomeProBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching cases 0–5 of onFieldChange.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (ProgressBar) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.radioIcon1.setTag(null);
        this.radioIcon2.setTag(null);
        this.radioIcon3.setTag(null);
        this.label1.setTag(null);
        this.radioIcon4.setTag(null);
        this.radioIcon5.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);
        // The numbers are the positions onPositionClick switches on: clickListener1 is 1
        // (previousRadio), clickListener3 is 2 (play), clickListener2 is 3 (pause) and
        // clickListener4 is 4 (nextRadio). The listener names do not follow the positions.
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 3);
        clickListener3 = new PositionClickListener(this, 2);
        clickListener4 = new PositionClickListener(this, 4);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked: any HomeProRadioViewModel instance is accepted under any
        // id, and anything else, including null, returns false.
        if (variable instanceof HomeProRadioViewModel) {
            setViewModel((HomeProRadioViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; each
        // slot maps to its own dirty bit, 0x1 through 0x20.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onFlag1Changed((LiveData<Boolean>) object, fieldId);
            case 2:
                return onFlag2Changed((LiveData<Boolean>) object, fieldId);
            case 3:
                return onFeaturedChanged((LiveData<HomeProRadio>) object, fieldId);
            case 4:
                return onFlag4Changed((LiveData<Boolean>) object, fieldId);
            case 5:
                return onFlag5Changed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeProRadioViewModel viewModel) {
        // Setting a view model sets 0x40, which is inside every read mask, so the next pass
        // re-reads and re-observes all six LiveData from the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public final boolean onFlag2Changed(LiveData<Boolean> item, int fieldId) {
        // Only a whole-value change (field id 0) marks the bit; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onItemsChanged(androidx.lifecycle.MutableLiveData<List<HomeProRadio>> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFeaturedChanged(LiveData<HomeProRadio> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag1Changed(LiveData<Boolean> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag5Changed(LiveData<Boolean> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag4Changed(LiveData<Boolean> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener3;

    @Override
    public final void onPositionClick(int position, View v) {
        // Each position calls one view model action, and a click is ignored when no view model is
        // set. Positions other than 1–4 do nothing.
        switch (position) {
            case 4: {
                HomeProRadioViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.nextRadio();
                }
                break;
            }
            case 3: {
                HomeProRadioViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.pause();
                }
                break;
            }
            case 2: {
                HomeProRadioViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.play();
                }
                break;
            }
            case 1: {
                HomeProRadioViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.previousRadio();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a LiveData change arriving mid-pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeProRadioViewModel viewModel = this.mViewModel;
        boolean flag1 = false;
        boolean flag4 = false;
        java.lang.String featuredTitle = null;
        java.lang.String featuredImage = null;
        boolean flag5 = false;
        boolean flag2 = false;
        boolean hasItems = false;

        // 0xFF covers the six LiveData bits plus 0x40 and 0x80. Each read below adds both of those
        // to its own bit, so 0xC1 gates the list, 0xC2 gates getLoading, and so on up to 0xE0 for
        // getPlaying.
        if ((dirtyFlags & 0xFFL) != 0) {
            // read viewModel.items
            if ((dirtyFlags & 0xC1L) != 0) {
                // Registering the LiveData in slot 0 makes its changes come back through
                // onFieldChange with localFieldId 0. An empty list still counts as a value, so
                // hasItems is true and the root is shown.
                LiveData<List<HomeProRadio>> items = ((viewModel != null) ? (viewModel.getRadios()) : (null));
                updateLiveDataRegistration(0, items);
                // the root is shown once the list has a value
                hasItems = ((items != null) ? (items.getValue()) : (null)) != null;
            }
            // read viewModel.flag1
            if ((dirtyFlags & 0xC2L) != 0) {
                LiveData<Boolean> viewModelFlag1 = ((viewModel != null) ? (viewModel.getLoading()) : (null));
                updateLiveDataRegistration(1, viewModelFlag1);
                // safeUnbox turns a null Boolean, including a LiveData with no value yet, into
                // false.
                flag1 = ViewDataBinding.safeUnbox((viewModelFlag1 != null) ? (viewModelFlag1.getValue()) : (null));
            }
            // read viewModel.flag2
            if ((dirtyFlags & 0xC4L) != 0) {
                LiveData<Boolean> viewModelFlag2 = ((viewModel != null) ? (viewModel.getNotLoading()) : (null));
                updateLiveDataRegistration(2, viewModelFlag2);
                flag2 = ViewDataBinding.safeUnbox((viewModelFlag2 != null) ? (viewModelFlag2.getValue()) : (null));
            }
            // read viewModel.featured
            if ((dirtyFlags & 0xC8L) != 0) {
                LiveData<HomeProRadio> featured = ((viewModel != null) ? (viewModel.getSelectedRadio()) : (null));
                updateLiveDataRegistration(3, featured);
                HomeProRadio featuredGetValue = ((featured != null) ? (featured.getValue()) : (null));
                // With no selected radio, image and title stay null, and those nulls are still
                // passed to the image loader and the label.
                if (featuredGetValue != null) {
                    featuredImage = featuredGetValue.getImage();
                    featuredTitle = featuredGetValue.getTitle();
                }
            }
            // read viewModel.flag4
            if ((dirtyFlags & 0xD0L) != 0) {
                LiveData<Boolean> viewModelFlag4 = ((viewModel != null) ? (viewModel.getReadyToPlay()) : (null));
                updateLiveDataRegistration(4, viewModelFlag4);
                flag4 = ViewDataBinding.safeUnbox((viewModelFlag4 != null) ? (viewModelFlag4.getValue()) : (null));
            }
            // read viewModel.flag5
            if ((dirtyFlags & 0xE0L) != 0) {
                LiveData<Boolean> viewModelFlag5 = ((viewModel != null) ? (viewModel.getPlaying()) : (null));
                updateLiveDataRegistration(5, viewModelFlag5);
                flag5 = ViewDataBinding.safeUnbox((viewModelFlag5 != null) ? (viewModelFlag5.getValue()) : (null));
            }
        }
        // Each view update uses the same mask as the read that feeds it. For example, a change to
        // getPlaying alone (0x20) matches only 0xE0 and so touches only radioIcon4.
        if ((dirtyFlags & 0xC1L) != 0) {
            ViewExtensionsKt.setVisible(this.rootLayout, hasItems);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            ViewExtensionsKt.loadRoundedImage(this.radioIcon1, featuredImage, 16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, featuredTitle);
        }
        // The listeners are final, so they are attached only on a full invalidate (0x80), not on a
        // view model change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.radioIcon2.setOnClickListener(clickListener4);
            this.radioIcon3.setOnClickListener(clickListener1);
            this.radioIcon4.setOnClickListener(clickListener2);
            this.radioIcon5.setOnClickListener(clickListener3);
        }
        // radioIcon2 (nextRadio) and radioIcon3 (previousRadio) share the getNotLoading value.
        if ((dirtyFlags & 0xC4L) != 0) {
            ViewExtensionsKt.setVisible(this.radioIcon2, flag2);
            ViewExtensionsKt.setVisible(this.radioIcon3, flag2);
        }
        // radioIcon4 triggers pause and follows getPlaying; radioIcon5 triggers play and follows
        // getReadyToPlay.
        if ((dirtyFlags & 0xE0L) != 0) {
            ViewExtensionsKt.setVisible(this.radioIcon4, flag5);
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            ViewExtensionsKt.setVisible(this.radioIcon5, flag4);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            ViewExtensionsKt.setVisible(this.progressBar, flag1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every mask in executeBindings, so it alone forces a full pass,
            // including the click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Starts as all ones; the constructor's invalidateAll then sets it to 0x80 once the superclass
     * constructor has returned.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
