/*
 * Binds a news detail screen whose root coordinator layout holds a container with a cover image, a
 * loading bar, a tag component, a web view, a share view and an included toolbar. The layout has
 * no variables of its own. mapBindings fills a ten-slot array: the root at 0, the container at 1,
 * the toolbar include at 2 under it, and the id'd views at 3 to 9. The toolbar include is the only
 * observed source, so executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * each forward to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public class NewsDetailBinding
        extends NewsDetailFragmentBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public long mDirtyFlags = -1;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The toolbar is included under slot 1, the container LinearLayout, rather than under the
        // root, and its binding lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_default"}, new int[]{2}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_detail_scv_container, 3);
        sViewsWithIds.put(R.id.news_detail_view_container_content, 4);
        sViewsWithIds.put(R.id.news_detail_img_cover, 5);
        sViewsWithIds.put(R.id.news_detail_pgb_loading_web_view, 6);
        sViewsWithIds.put(R.id.news_detail_small_groups_component, 7);
        sViewsWithIds.put(R.id.news_detail_wbv_content, 8);
        sViewsWithIds.put(R.id.news_detail_share_bottom_view, 9);
    }

    public NewsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, sIncludes, sViewsWithIds));
    }

    public NewsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observable field, the toolbar include, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
                , (br.com.velrerix.presentation.base.components.ScaleImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (br.com.velrerix.presentation.share.widgets.ShareBottomView) bindings[9]
                , (br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (br.com.velrerix.presentation.base.components.AdvancedWebView) bindings[8]
                , (ToolbarBinding2) bindings[2]);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false for every id, telling the caller that no variable was consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeToolbar((ToolbarBinding2) object
                        , fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeToolbar(ToolbarBinding2 IToolbar, int fieldId) {
        // A change with field id 0 on the toolbar binding sets 0x1; any other field id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner so that LiveData bound inside the toolbar layout
        // observes with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The dirty bits are cleared without being read, because no view in this layout takes
            // a bound value; the toolbar does its own work.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, one above the toolbar's 0x1.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }


}
