/*
 * Binds a download-limit screen: a view model supplies the selected subscription plan and a
 * multiple-plans flag as LiveData, and this binding turns them into two formatted labels, the
 * visibility of an action button and the visibility of a radio group. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Button clicks go through a
 * position listener to the bound fragment, which is read at click time rather than during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.click.PositionClickListener;
import app.binding.ViewExtensionsKt;

import br.com.velrerix.domain.model.subscription.SubscriptionPlan;
import br.com.velrerix.presentation.base.components.CustomizableProgressBar;
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitFragment;
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public class FragmentDownloadLimitBinding extends DownloadLimitFragmentBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title and progress bar ids to slots 5 and 6 of the bindings array; those views
     * carry no binding expressions, so they are found by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_limit_title, 5);
        sViewsWithIds.put(R.id.download_limit_progress_bar, 6);
    }
    /**
     * Bits: 0x1 plan LiveData emitted, 0x2 multiple-plans LiveData emitted, 0x4 fragment set, 0x10
     * view model set, 0x20 full refresh; 0x40 and 0x80 are only ever set on the local copy inside
     * executeBindings. Starting at -1 marks everything dirty until the first pass.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;

    public FragmentDownloadLimitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the plan LiveData and slot 1
        // for the multiple-plans LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (MaterialButton) bindings[4]
            , (CustomizableProgressBar) bindings[6]
            , (RadioGroup) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        // Clearing these tags removes the markers mapBindings used to locate the views, so they
        // are not matched as bound views again.
        this.firstLabel.setTag(null);
        this.button.setTag(null);
        this.radioGroup.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The position 1 is handed back to onPositionClick, which ignores it because this layout
        // has a single clickable view.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x20; since 0x20 lies inside both the 0x31 and 0x32 masks, the
        // next pass recomputes every view and reattaches the click listener.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlanLiveData((LiveData<SubscriptionPlan>) object, fieldId);
            case 1 :
                return onChangeRadioVisibleLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePlanLiveData(LiveData<SubscriptionPlan> planLiveData, int fieldId) {
        // Only fieldId 0 marks the plan dirty; any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRadioVisibleLiveData(LiveData<Boolean> radioVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(DownloadLimitFragment fragment) {
        this.mFragment = fragment;
        // Bit 0x4 is tested by no mask in executeBindings, so setting the fragment refreshes no
        // views; onPositionClick reads mFragment directly.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DownloadLimitViewModel viewModel) {
        this.mViewModel = viewModel;
        // 0x10 lies in both masks, so a new view model makes the next pass re-read and re-register
        // both LiveData sources.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than fragment and viewModel are rejected with false.
        if (br.com.velrerix.xmission.BR.fragment == variableId) {
            setFragment((DownloadLimitFragment) variable);
        } else if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((DownloadLimitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DownloadLimitViewModel viewModel = mViewModel;
        boolean buttonVisible = false;
        Long planDownloads = null;
        long planLimit;
        String hintText;
        String quantityText;
        boolean limitIsZero;
        boolean radioVisible;

        if ((dirtyFlags & 0x33L) != 0L) {
                long planFlags = dirtyFlags & 0x31L;
                if (planFlags != 0L) {
                        LiveData<SubscriptionPlan> planLiveData;
                        if (viewModel != null) {
                            planLiveData = viewModel.getSelectedPlan();
                        } else {
                            planLiveData = null;
                        }
                        // Registering slot 0 makes later emissions reach onFieldChange case 0;
                        // passing null drops the previous registration, so a replaced view model's
                        // plan stops being observed.
                        updateLiveDataRegistration(0, planLiveData);

                        SubscriptionPlan plan;
                        if (planLiveData != null) {
                            plan = planLiveData.getValue();
                        } else {
                            plan = null;
                        }

                        Long limit;
                        String title;
                        if (plan != null) {
                            limit = plan.getLimit();
                            title = plan.getTitle();
                            planDownloads = plan.getDownloads();
                        } else {
                            planDownloads = null;
                            limit = null;
                            title = null;
                        }

                        // A null limit unboxes to 0, so having no plan at all is treated like a
                        // zero limit.
                        planLimit = ViewDataBinding.safeUnbox(limit);
                        // With no plan, both the title and the limit are passed as null into the
                        // format.
                        hintText = String.format(this.title.getResources().getString(R.string.download_limit_hint), title, limit);
                        quantityText = String.format(firstLabel.getResources().getString(R.string.download_limit_quantity_hint), planDownloads, limit);
                        limitIsZero = planLimit == 0L;
                        if (planFlags != 0L) {
                            // 0x40 marks that the downloads-below-limit check is needed
                            dirtyFlags |= limitIsZero ? 0x80L : 0x40L;
                        }
                } else {
                        planLimit = 0L;
                        hintText = null;
                        quantityText = null;
                        planDownloads = null;
                        limitIsZero = false;
                }

                // Runs when the multiple-plans LiveData emitted, the view model changed or a full
                // refresh happened; otherwise radioVisible stays false and the radio group is not
                // touched.
                if ((dirtyFlags & 0x32L) != 0L) {
                        LiveData<Boolean> radioVisibleLiveData;
                        if (viewModel != null) {
                            radioVisibleLiveData = viewModel.getHasMultiplePlans();
                        } else {
                            radioVisibleLiveData = null;
                        }
                        updateLiveDataRegistration(1, radioVisibleLiveData);
                        radioVisible = ViewDataBinding.safeUnbox(radioVisibleLiveData != null ? radioVisibleLiveData.getValue() : null);
                } else {
                        radioVisible = false;
                }
        } else {
                planLimit = 0L;
                hintText = null;
                quantityText = null;
                radioVisible = false;
                limitIsZero = false;
        }
        // Example: limit 10 with 3 downloads sets 0x40 and 3 < 10 gives true; 10 downloads gives
        // false. Null downloads unbox to 0.
        boolean downloadsBelowLimit = (dirtyFlags & 0x40L) != 0L && ViewDataBinding.safeUnbox(planDownloads) < planLimit;
        long planFlags = dirtyFlags & 0x31L;
        if (planFlags != 0L) {
            // A zero limit always shows the button; otherwise it shows only while downloads are
            // below the limit, so limit 5 with 5 downloads hides it.
            buttonVisible = limitIsZero ? true : downloadsBelowLimit;
        }
        if (planFlags != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, quantityText);
            ViewExtensionsKt.setVisible(this.button, buttonVisible);
            TextViewBindingAdapter.setText(this.title, hintText);
        }
        // The listener is attached only on a full refresh, since the same listener instance is
        // kept for the binding's lifetime.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewExtensionsKt.setVisible(this.radioGroup, radioVisible);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Read into a local so the null check and the call use the same reference; with no
        // fragment bound the click does nothing.
        DownloadLimitFragment fragment = mFragment;
        boolean fragmentNotNull = fragment != null;
        if (fragmentNotNull) {
            fragment.onButtonClicked();
        }
    }
}
