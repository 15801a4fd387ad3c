/*
 * Draws the material detail screen from its view model's state, a LiveData of a Response that
 * carries a status and a MaterialCellUI. setViewModel stores the model and sets bit 0x2. The state
 * LiveData is observed as local field 0, so each new value sets bit 0x1 and schedules a pass.
 * Every pass rereads the whole state and sets the loading, error and content visibility and the
 * texts, while the click listeners are attached only on passes where the view model changed. The
 * toolbar, loading and error includes are flushed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binding for material_cell_detail_activity: the material's theme, dates, text and file, and the download button, drawn from the view model's state (observed, local field 0); loading and error (with retry) while it loads.
 */
public class MaterialCellDetailActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots: the root (0), three includes inside the root (1-3) and six views found by id
        // (4-9).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar_default", "view_load", "view_error"}, new int[]{1, 2, 3}, new int[]{R.layout.toolbar_default, R.layout.view_load, R.layout.view_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.material_cell_detail_content, 4);
        sViewsWithIds.put(R.id.material_cell_detail_title, 5);
        sViewsWithIds.put(R.id.material_cell_detail_subtitle, 6);
        sViewsWithIds.put(R.id.material_cell_detail_text, 7);
        sViewsWithIds.put(R.id.material_cell_detail_file_name, 8);
        sViewsWithIds.put(R.id.material_cell_detail_download, 9);
    }

    public final ToolbarBinding2 toolbarDefault;
    public final LoadingProgressBinding includeLoad;
    public final ErrorStateBindingBase includeError;
    public final android.widget.ScrollView contentLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView fileNameText;
    public final com.google.android.material.button.MaterialButton downloadButton;
    private br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel mViewModel;

    private long mDirtyFlags = -1;

    public MaterialCellDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MaterialCellDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, for the state LiveData.
        super(bindingComponent, root, 1);
        this.toolbarDefault = (ToolbarBinding2) bindings[1];
        setContainedBinding(this.toolbarDefault);
        this.includeLoad = (LoadingProgressBinding) bindings[2];
        setContainedBinding(this.includeLoad);
        this.includeError = (ErrorStateBindingBase) bindings[3];
        setContainedBinding(this.includeError);
        this.contentLayout = (android.widget.ScrollView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[5];
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.fileNameText = (android.widget.TextView) bindings[8];
        this.downloadButton = (com.google.android.material.button.MaterialButton) bindings[9];
        ((View) bindings[0]).setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with 0x100 and invalidates the three includes. The
        // first pass therefore runs with no view model and hides the loading, error and content
        // views.
        invalidateAll();
    }

    @NonNull
    public static MaterialCellDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.material_cell_detail_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaterialCellDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel viewModel) {
        // Bit 0x2 is what makes the next pass attach the click listeners for the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change reported for local field 0, whatever its field id, marks the state dirty;
        // returning true schedules a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<data.response.Response<br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI>> state =
                viewModel == null ? null : viewModel.getState();
        // Called on every pass so the observer follows the current view model's state; with a null
        // view model, nothing stays registered.
        updateLiveDataRegistration(0, state);
        data.response.Response<br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI> response =
                state == null ? null : state.getValue();
        br.com.velrerix.presentation.model.Status status = response == null ? null : response.getStatus();
        br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI material = response == null ? null : response.getData();

        // The listeners are attached only when setViewModel ran since the last pass, and each
        // lambda keeps the model it was created with.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            downloadButton.setOnClickListener(v -> viewModel.setNavigationOption(
                    br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSING));
            includeError.button.setOnClickListener(v -> viewModel.onRetryClick());
        }
        // Each panel follows one status: LOADING shows only the loading view, ERROR shows only the
        // error view, and any other or missing status hides both.
        includeLoad.getRoot().setVisibility(status == br.com.velrerix.presentation.model.Status.LOADING ? View.VISIBLE : View.GONE);
        includeError.getRoot().setVisibility(status == br.com.velrerix.presentation.model.Status.ERROR ? View.VISIBLE : View.GONE);
        // Content depends on the data alone, not the status: a LOADING response that still carries
        // a material shows both the loading view and the content.
        contentLayout.setVisibility(material != null ? View.VISIBLE : View.GONE);
        // With no material, the texts keep their last values and the content is only hidden.
        if (material != null) {
            titleText.setText(material.getTitle());
            subtitleText.setText(material.getSubtitle());
            descriptionText.setText(material.getText());
            fileNameText.setText(material.getFileName());
            // Without a file there is nothing to download.
            downloadButton.setVisibility(material.getFileUri() == null ? View.GONE : View.VISIBLE);
        }
        // The includes are flushed after this screen's own views, in the same pass.
        executeBindingsOn(toolbarDefault);
        executeBindingsOn(includeLoad);
        executeBindingsOn(includeError);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three includes has unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDefault.hasPendingBindings()) {
            return true;
        }
        if (includeLoad.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        toolbarDefault.invalidateAll();
        includeLoad.invalidateAll();
        includeError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the object's type, not on variableId: any MaterialCellDetailViewModel is
        // taken for any id, while null or any other object returns false, so a null model can be
        // set only through setViewModel.
        if (variable instanceof br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel) {
            setViewModel((br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
