/*
 * Binds a prayer-request form to LiveDetailAskForPrayerViewModel and its model: two text fields
 * and a checkbox bound both ways, per-field error messages, and a request state that switches
 * among form, error, success and loading views. Each observed LiveData and ObservableField reports
 * through onFieldChange, which sets one dirty bit per source; setViewModel and invalidateAll set
 * higher bits. executeBindings snapshots and clears those bits, then re-reads and re-registers
 * only the sources whose masks match and pushes their values to the views. Button clicks arrive in
 * onPositionClick as numbered callbacks, and three InverseBindingListener fields copy user edits
 * back into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;

import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel;
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import data.response.Resource;

import java.util.EnumMap;

public class LiveDetailAskForPrayerBinding
        extends LiveDetailAskForPrayerFragmentBinding
        implements PositionClickListener.PositionClickCallback {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // listeners
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox after the user toggles it and writes the value into the model's
            // isPublic LiveData. Each step stops quietly if the view model, the model or the
            // LiveData is null, so an edit made before setViewModel is dropped.
            boolean b = LiveDetailAskForPrayerBinding.this.chkPublicRequest.isChecked();
            LiveDetailAskForPrayerViewModel lv = LiveDetailAskForPrayerBinding.this.mViewModel;
            if (lv != null) {
                LiveDetailAskForPrayerModel model = lv.getModel();
                if (model != null) {
                    MutableLiveData<Boolean> publicRequest = model.isPublic();
                    if (publicRequest != null) {
                        publicRequest.setValue(b);
                    }
                }
            }
        }
    };
    /**
     * Copies the text of edtCategory into the model's category ObservableField, the same source
     * that executeBindings writes back into edtCategory under mask 0x184; a null link along the
     * way drops the edit.
     */
    public androidx.databinding.InverseBindingListener descriptionTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String t = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LiveDetailAskForPrayerBinding.this.edtCategory);
            LiveDetailAskForPrayerViewModel lv = LiveDetailAskForPrayerBinding.this.mViewModel;
            if (lv != null) {
                LiveDetailAskForPrayerModel model = lv.getModel();
                if (model != null) {
                    ObservableField<String> obsDescription = model.getCategory();
                    if (obsDescription != null) {
                        obsDescription.set(t);
                    }
                }
            }
        }
    };
    /**
     * Copies the text of edtDescription into the model's description ObservableField, the source
     * that executeBindings writes back into edtDescription under mask 0x1c0.
     */
    public androidx.databinding.InverseBindingListener titleTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String t = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LiveDetailAskForPrayerBinding.this.edtDescription);
            LiveDetailAskForPrayerViewModel lv = LiveDetailAskForPrayerBinding.this.mViewModel;
            if (lv != null) {
                LiveDetailAskForPrayerModel model = lv.getModel();
                if (model != null) {
                    ObservableField<String> obsTitle = model.getDescription();
                    if (obsTitle != null) {
                        obsTitle.set(t);
                    }
                }
            }
        }
    };
    // rebind vars
    public long mDirtyFlags = -1;

    static {
        // Eighteen slots: the root at 0, the loading include at 13 attached under the root, the
        // four id-only views at 14 to 17, and slots 1 to 12 for the views the constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"view_load"}, new int[]{13}, new int[]{R.layout.view_load});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 14);
        sViewsWithIds.put(R.id.imgFeedback, 15);
        sViewsWithIds.put(R.id.txtFeedbackTitle, 16);
        sViewsWithIds.put(R.id.txtErrorTitle, 17);
    }

    public LiveDetailAskForPrayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 18, sIncludes, sViewsWithIds));
    }

    public LiveDetailAskForPrayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, matching ids 0 to 6 in onFieldChange;
        // the casts must follow the slot order fixed by mapBindings.
        super(bindingComponent, root, 7
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[7]
                , (CheckBox) bindings[6]
                , (TextInputEditText) bindings[5]
                , (ImageView) bindings[15]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.AutoCompleteTextView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ScrollView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (LoadingProgressBinding) bindings[13]);
        this.btnError.setTag(null);
        this.btnNewRequest.setTag(null);
        this.btnFinish.setTag(null);
        this.btnSend.setTag(null);
        this.chkPublicRequest.setTag(null);
        this.edtDescription.setTag(null);
        this.layoutContainer.setTag(null);
        this.edtCategory.setTag(null);
        this.tilCategory.setTag(null);
        this.tilDescription.setTag(null);
        this.scvForm.setTag(null);
        this.viewError.setTag(null);
        this.viewFeedback.setTag(null);
        setContainedBinding(this.includeLoad);
        setRootTag(root);
        // listeners
        clickListener4 = new PositionClickListener(this, 4);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids and their dirty bits: 0 inLive LiveData 0x1, 1 field-error map 0x2, 2 category
        // field 0x4, 3 loading include 0x8, 4 request state 0x10, 5 isPublic 0x20, 6 description
        // field 0x40. In every handler only fieldId 0 sets a bit; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingLiveData((LiveData<Boolean>) object
                        , fieldId);
            case 1:
                return onChangeCategoriesLiveData((MutableLiveData<EnumMap<LiveDetailAskForPrayerModel.FieldType, Integer>>) object
                        , fieldId);
            case 2:
                return onChangeTitleField((ObservableField<String>) object
                        , fieldId);
            case 3:
                return onChangeIncludeLoad((LoadingProgressBinding) object
                        , fieldId);
            case 4:
                return onChangeStateLiveData((MutableLiveData<Resource<Boolean>>) object
                        , fieldId);
            case 5:
                return onChangeSubmitEnabledLiveData((MutableLiveData<Boolean>) object
                        , fieldId);
            case 6:
                return onChangeDescriptionField((ObservableField<String>) object
                        , fieldId);
        }
        return false;
    }

    /**
     * The include's bit 0x8 appears in no mask in executeBindings; the include is refreshed
     * through executeBindingsOn at the end of every pass.
     */
    public final boolean onChangeIncludeLoad(LoadingProgressBinding ILoad, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeStateLiveData(MutableLiveData<Resource<Boolean>> StateLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeCategoriesLiveData(MutableLiveData<EnumMap<LiveDetailAskForPrayerModel.FieldType, Integer>> CategoriesLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeSubmitEnabledLiveData(MutableLiveData<Boolean> SubmitEnabledLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles local id 2, which executeBindings registers to the model's category field, so a set
     * on that field lands here and triggers the edtCategory refresh.
     */
    public final boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles local id 6, registered to the model's description field; its bit 0x40 drives the
     * edtDescription refresh.
     */
    public final boolean onChangeDescriptionField(ObservableField<String> DescriptionField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner so that LiveData bound inside the loading layout
        // observes with this screen's lifecycle; the LiveData registrations here also depend on
        // the owner to receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        includeLoad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false, telling the caller the
        // value was not consumed.
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((LiveDetailAskForPrayerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LiveDetailAskForPrayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every value mask in executeBindings includes 0x80, so after a new view model each
            // source is re-read and re-registered against it; only the listener branch at 0x100 is
            // skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        // Schedules a rebind so that the next binding pass shows the new view model.
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // Source ids come from the PositionClickListener instances: btnSend (1) calls
        // sendAskForPrayer, btnNewRequest (2) resetForm, btnFinish (3) finish, and btnError (4)
        // clearErrors. A click while no view model is set does nothing.
        switch (sourceId) {
            case 1: {
                // The field is copied to a local so that the null check and the call see the same
                // reference.
                final LiveDetailAskForPrayerViewModel vm = mViewModel;
                if (vm != null) vm.sendAskForPrayer();
                break;
            }
            case 2: {
                final LiveDetailAskForPrayerViewModel vm = mViewModel;
                if (vm != null) vm.resetForm();
                break;
            }
            case 3: {
                final LiveDetailAskForPrayerViewModel vm = mViewModel;
                if (vm != null) vm.finish();
                break;
            }
            case 4: {
                final LiveDetailAskForPrayerViewModel vm = mViewModel;
                if (vm != null) vm.clearErrors();
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets a fresh bit, which is kept for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveDetailAskForPrayerViewModel vm = mViewModel;
        boolean finishVisible = false;
        Integer categoryError;
        Integer descriptionError;
        String categoryText;
        boolean publicRequestChecked;
        String descriptionText;
        boolean stateSuccess;
        boolean stateIdle;
        boolean stateProcessing;
        boolean stateError;
        // bits 0x1..0x40 follow the local field ids, 0x80 the view model, 0x100 a full rebind
        if ((dirtyFlags & 0x1f7L) != 0) {
            // Mask 0x1e6 covers the view model, the full rebind and the four model-owned sources
            // (field errors, category, isPublic, description), so the model is fetched only when
            // one of them changed. Example: typing into the category field sets 0x4; both 0x4 &
            // 0x1e6 and 0x4 & 0x184 are nonzero, so only the category text is re-read and written
            // to edtCategory, while the 0x182, 0x1a0 and 0x1c0 blocks are skipped.
            if ((dirtyFlags & 0x1e6L) != 0) {
                LiveDetailAskForPrayerModel modelVm = null;
                if (vm != null) {
                    modelVm = vm.getModel();
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<EnumMap<LiveDetailAskForPrayerModel.FieldType, Integer>> categoriesLiveData = null;
                    if (modelVm != null) {
                        categoriesLiveData = modelVm.getFieldErrors();
                    }
                    // Re-registering on each pass moves observation to whichever LiveData the
                    // model now returns, and drops it when the model or view model is null.
                    updateLiveDataRegistration(1, categoriesLiveData);
                    EnumMap<LiveDetailAskForPrayerModel.FieldType, Integer> fieldErrors = null;
                    if (categoriesLiveData != null) {
                        fieldErrors = categoriesLiveData.getValue();
                    }
                    // With no error map, both errors become null and are passed as null to
                    // setTextInputErrorRes for both input layouts.
                    if (fieldErrors != null) {
                        categoryError = fieldErrors.get(LiveDetailAskForPrayerModel.FieldType.CATEGORY);
                        descriptionError = fieldErrors.get(LiveDetailAskForPrayerModel.FieldType.DESCRIPTION);
                    } else {
                        descriptionError = null;
                        categoryError = null;
                    }
                } else {
                    descriptionError = null;
                    categoryError = null;
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    ObservableField<String> categoryField = null;
                    if (modelVm != null) {
                        categoryField = modelVm.getCategory();
                    }
                    updateRegistration(2, categoryField);
                    if (categoryField != null) {
                        categoryText = categoryField.get();
                    } else {
                        categoryText = null;
                    }
                } else {
                    categoryText = null;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<Boolean> publicRequestLiveData = null;
                    if (modelVm != null) {
                        publicRequestLiveData = modelVm.isPublic();
                    }
                    updateLiveDataRegistration(5, publicRequestLiveData);
                    // safeUnbox turns a missing or null value into false, so the checkbox is set
                    // unchecked until the LiveData holds true.
                    publicRequestChecked = ViewDataBinding.safeUnbox(publicRequestLiveData != null ? publicRequestLiveData.getValue() : null);
                } else {
                    publicRequestChecked = false;
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    ObservableField<String> descriptionField = null;
                    if (modelVm != null) {
                        descriptionField = modelVm.getDescription();
                    }
                    updateRegistration(6, descriptionField);
                    if (descriptionField != null) {
                        descriptionText = descriptionField.get();
                    } else {
                        descriptionText = null;
                    }
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
                descriptionError = null;
                categoryText = null;
                categoryError = null;
                publicRequestChecked = false;
            }
            // finishVisible comes from the view model's inLive LiveData rather than from the
            // model, so it is computed outside the model block.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> LoadingLiveData = null;
                if (vm != null) {
                    LoadingLiveData = vm.getInLive();
                }
                updateLiveDataRegistration(0, LoadingLiveData);
                finishVisible = ViewDataBinding.safeUnbox(LoadingLiveData != null ? LoadingLiveData.getValue() : null);
            } else {
                finishVisible = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Resource<Boolean>> StateLiveData = null;
                if (vm != null) {
                    StateLiveData = vm.getRequestState();
                }
                updateLiveDataRegistration(4, StateLiveData);
                Resource<Boolean> stateLiveDataGetValue = null;
                if (StateLiveData != null) {
                    stateLiveDataGetValue = StateLiveData.getValue();
                }
                // A null state leaves all four flags false, so the form, error, feedback and
                // loading views all receive false from setVisibleOrGone.
                stateError = stateLiveDataGetValue instanceof Resource.Error;
                stateProcessing = stateLiveDataGetValue instanceof Resource.Processing;
                stateSuccess = stateLiveDataGetValue instanceof Resource.Processed;
                stateIdle = stateLiveDataGetValue instanceof Resource.Idle;
            } else {
                stateIdle = false;
                stateError = false;
                stateSuccess = false;
                stateProcessing = false;
            }
        } else {
            descriptionText = null;
            descriptionError = null;
            categoryText = null;
            categoryError = null;
            stateIdle = false;
            publicRequestChecked = false;
            stateError = false;
            stateSuccess = false;
            stateProcessing = false;
        }
        // Attached only on a full rebind, which invalidateAll sets in the constructor; the two-way
        // adapters register checkedListener and the two text listeners so that user edits flow
        // back into the model.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnError.setOnClickListener(clickListener4);
            this.btnNewRequest.setOnClickListener(clickListener2);
            this.btnFinish.setOnClickListener(clickListener3);
            this.btnSend.setOnClickListener(clickListener1);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkPublicRequest, null, checkedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDescription, null, null, null, titleTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCategory, null, null, null, descriptionTextListener);
        }
        // Each view update is gated by a mask contained in the one that computed its value, so a
        // default left by a skipped block is never written to a view.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.btnFinish, finishVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkPublicRequest, publicRequestChecked);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDescription, descriptionText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCategory, categoryText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewExtensionsKt.setTextInputErrorRes(this.tilCategory, categoryError);
            ViewExtensionsKt.setTextInputErrorRes(this.tilDescription, descriptionError);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.scvForm, stateIdle);
            ViewExtensionsKt.setVisibleOrGone(this.viewError, stateError);
            ViewExtensionsKt.setVisibleOrGone(this.viewFeedback, stateSuccess);
            // The loading include's root is passed true only while the request state is
            // Processing.
            ViewExtensionsKt.setVisibleOrGone(this.includeLoad.getRoot(), stateProcessing);
        }
        // Runs the include's own pending bindings on every pass, whatever the dirty bits.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeLoad);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit, which also gates listener attachment; the include is
            // invalidated as well so that the next pass refreshes it.
            mDirtyFlags = 0x100L;
        }
        includeLoad.invalidateAll();
        requestRebind();
    }


}
