/*
 * Holds a search input, a search icon and a results RecyclerView with no bindable variables.
 * Whoever owns the binding handles text input and list updates through these view references.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RecyclerView resultsList;

    public SearchListBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull EditText searchInput,
        @NonNull ImageView searchIcon,
        @NonNull RecyclerView resultsList) {
        super(bindingComponent, root, localFieldCount);


        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.resultsList = resultsList;
    }

}
