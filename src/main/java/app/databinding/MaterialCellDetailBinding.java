/*
 * Holds the views of a detail screen together with a bindable MaterialCellDetailViewModel. The
 * views are a save button, a divider, details and members layouts, and name, date and status texts
 * in a scroll view. Three included bindings cover a toolbar, an action item and a loading
 * indicator.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialCellDetailBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout membersLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Included layouts appear as their own binding objects, so their views are reached through
     * these fields.
     */
    @NonNull
    public final ToolbarBinding2 headerInclude;

    @NonNull
    public final ActionItemBinding footerInclude;

    /**
     * A LoadingProgressBinding, the same included type that the form screen uses as its footer.
     */
    @NonNull
    public final LoadingProgressBinding bottomInclude;

    /**
     * Starts as null; setViewModel is the declared setter.
     */
    @Bindable
    public MaterialCellDetailViewModel mViewModel;

    public MaterialCellDetailBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull MaterialButton saveButton,
        @NonNull View divider,
        @NonNull LinearLayout detailsLayout,
        @NonNull LinearLayout membersLayout,
        @NonNull TextView nameText,
        @NonNull TextView dateText,
        @NonNull TextView statusText,
        @NonNull ScrollView scrollView,
        @NonNull ToolbarBinding2 headerInclude,
        @NonNull ActionItemBinding footerInclude,
        @NonNull LoadingProgressBinding bottomInclude) {
        // The base class is set up before the eleven references are stored.
        super(bindingComponent, root, localFieldCount);


        this.saveButton = saveButton;
        this.divider = divider;
        this.detailsLayout = detailsLayout;
        this.membersLayout = membersLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.scrollView = scrollView;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.bottomInclude = bottomInclude;
    }

    /**
     * The annotation allows null, so implementations must handle a missing model.
     */
    public abstract void setViewModel(@Nullable MaterialCellDetailViewModel viewModel);

}
