/*
 * Holds the download list screen's views and its view model. These are an included toolbar, a
 * PowerfulRecyclerView for the items and a text shown for the empty case. inflate builds the
 * binding from download_list_fragment, setViewModel hands over the model, and getViewModel reads
 * back whatever mViewModel holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel;
import br.com.velrerix.xmission.R;

public abstract class DownloadListFragmentBinding extends ViewDataBinding {
    // fields
    public final AppCompatTextView emptyText;
    public final PowerfulRecyclerView recyclerView;
    /**
     * A nested binding for an included layout; its views are reached through its own fields.
     */
    public final TitleIconBinding toolbarInclude;

    // variables
    public DownloadListViewModel mViewModel;

    /**
     * recyclerView is the first argument here even though emptyText is declared first.
     */
    public DownloadListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PowerfulRecyclerView recyclerView, AppCompatTextView emptyText, TitleIconBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.toolbarInclude = toolbarInclude;
    }

    public static DownloadListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadListFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToParent false: the caller attaches the returned root.
        return ViewDataBinding.<DownloadListFragmentBinding>inflateInternal(inflater, R.layout.download_list_fragment, null, false, component);
    }

    /**
     * Returns mViewModel as it is, which is null until it has been assigned.
     */
    public DownloadListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(DownloadListViewModel viewModel);
}
