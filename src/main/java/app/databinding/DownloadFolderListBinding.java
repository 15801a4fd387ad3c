/*
 * Binds a download-folder screen: a folder list, a show-more button, and a fragment and view model
 * set from outside. Setters and LiveData callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock and pushes values into
 * the views. The button shows only when there are more than six folders and showMore is true, and
 * tapping it calls clearState on the current fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import app.download.ui.DownloadFoldersViewModel;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.domain.model.download.DownloadFolder;
import br.com.velrerix.presentation.download.fragments.folder_list.DownloadFolderListFragment;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

import java.util.List;

public class DownloadFolderListBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title view id to slot 3 of the array mapBindings builds; slots 0 to 2 are the
     * tagged root layout, folder list and button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event_list_title, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton showMoreButton;
    @NonNull
    public final PowerfulRecyclerView folderList;
    @Nullable
    public DownloadFolderListFragment mFragment;
    @Nullable
    public DownloadFoldersViewModel mViewModel;
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 folders changed, 0x2 showMore changed, 0x4 fragment set, 0x8 view model set, 0x10
     * full rebind; 0x20 and 0x40 only record, inside executeBindings, whether the count exceeded
     * six. Access goes through synchronized(this).
     */
    public long dirtyFlags = -1;

    public DownloadFolderListBinding(@NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DownloadFolderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData slots 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2);
        this.showMoreButton = (MaterialButton) bindings[2];
        this.folderList = (PowerfulRecyclerView) bindings[1];
        this.showMoreButton.setTag(null);
        this.folderList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any other pending bits, but 0x10 passes the masks 0x1b, 0x10 and
            // 0x19, so folders, button visibility and the click listener are all rebound.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFoldersChanged((LiveData<List<DownloadFolder>>) object, fieldId);
        case 1 :
            return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, marks the bit; returning true makes
     * the base class schedule a rebind, false ignores the event.
     */
    public final boolean onFoldersChanged(LiveData<List<DownloadFolder>> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(LiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static DownloadFolderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<DownloadFolderListBinding>inflateInternal(inflater, R.layout.download_folder_list_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DownloadFolderListFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public DownloadFoldersViewModel getViewModel() {
        return mViewModel;
    }

    public void setFragment(@Nullable DownloadFolderListFragment Bridge) {
        // Bit 0x4 is tested by no mask in executeBindings, since onPositionClick reads mFragment
        // at click time.
        this.mFragment = Bridge;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DownloadFoldersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands while views are
        // being updated sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadFoldersViewModel viewModel = this.mViewModel;
        LiveData<List<DownloadFolder>> folders = null;
        List<DownloadFolder> viewModelFoldersGetValue = null;
        LiveData<Boolean> viewModelShowMore = null;
        boolean hasMoreThanSixFolders = false;
        Boolean viewModelShowMoreGetValue = null;
        boolean showMoreValue = false;

        // Runs when folders, showMore, the view model or a full rebind is pending. Re-registering
        // slot 0 each pass follows the current folders LiveData; a null view model registers null
        // and yields a count of zero.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.folders
                    folders = viewModel.getFolders();
                }
                updateLiveDataRegistration(0, folders);

                if (folders != null) {
                    // read viewModel.folders.getValue()
                    viewModelFoldersGetValue = folders.getValue();
                }

                // Example: 8 folders gives 8 > 6, true, so 0x40 is set; 3 folders or a null list
                // gives false and 0x20.
                hasMoreThanSixFolders = (viewModelFoldersGetValue != null ? viewModelFoldersGetValue.size() : 0) > 6;
            if((dirtyFlags & 0x1bL) != 0) {
                if(hasMoreThanSixFolders) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // showMore is read, and slot 1 registered, only on the more-than-six path; otherwise
        // showMoreValue stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMore
                    viewModelShowMore = viewModel.getShowMore();
                }
                updateLiveDataRegistration(1, viewModelShowMore);

                if (viewModelShowMore != null) {
                    // read viewModel.showMore.getValue()
                    viewModelShowMoreGetValue = viewModelShowMore.getValue();
                }

                // safeUnbox turns a null Boolean, such as a LiveData with no value yet, into
                // false.
                showMoreValue = ViewDataBinding.safeUnbox(viewModelShowMoreGetValue);
        }

        // Only a full rebind sets 0x10, so the listener is attached once after construction or
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.showMoreButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // read viewModel.folders.getValue().size() > 6 ? viewModel.showMore.getValue() : false
            showMoreValue = ((hasMoreThanSixFolders) ? (showMoreValue) : false);
            ViewExtensionsKt.setVisible(this.showMoreButton, showMoreValue);
        }
        // The mask leaves out 0x2, so a showMore change alone does not reset the list items.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewExtensionsKt.setPowerfulRecyclerItems(this.folderList, viewModelFoldersGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg0) {
        // localize variables for thread safety
        DownloadFolderListFragment Bridge = this.mFragment;
        // Bridge != null
        boolean hasFragment = false;

        hasFragment = (Bridge) != (null);
        // With no fragment set the click does nothing; position and the view argument are not
        // used.
        if (hasFragment) {

            Bridge.clearState();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (br.com.velrerix.xmission.BR.fragment == variableId) {
            setFragment((br.com.velrerix.presentation.download.fragments.folder_list.DownloadFolderListFragment) variable);
            return true;
        }
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((app.download.ui.DownloadFoldersViewModel) variable);
            return true;
        }
        // Any other id returns false so the caller can tell the variable is not part of this
        // layout.
        return false;
    }
}
