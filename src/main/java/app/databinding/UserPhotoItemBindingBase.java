/*
 * Holds a found person's container, photo and name views together with their MemberItem model.
 * setVariable routes any MemberItem to setModel whatever the id, and getModel returns mModel. How
 * setModel stores the model and updates the views is left to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belbevan.MemberItem;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.xmission.R;

/**
 * The views of report_cell_meeting_register_search_member_item (a found person's photo and name)
 * and its model variable; UserPhotoItemBinding binds them.
 */
public abstract class UserPhotoItemBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat containerLayout;
    public final RoundCornerImageView avatarImage;
    public final TextView nameText;

    /**
     * Read by getModel; it stays null unless a subclass's setModel assigns it.
     */
    protected MemberItem mModel;

    protected UserPhotoItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat containerLayout, RoundCornerImageView avatarImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Nullable
    public MemberItem getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable MemberItem model);

    /**
     * Returns the binding that inflateInternal creates for this layout as UserPhotoItemBinding,
     * using the default component.
     */
    public static UserPhotoItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_register_search_member_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored, so any MemberItem goes to setModel. Anything else, including
        // null, returns false.
        if (variable instanceof MemberItem) {
            setModel((MemberItem) variable);
            return true;
        }
        return false;
    }
}
