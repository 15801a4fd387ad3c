/*
 * Abstract binding that holds a member row's container, avatar and badge images, name text and the
 * member model; the bind logic must come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

public abstract class ReportCellMemberBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final RoundCornerImageView avatarImage;
    @NonNull
    public final RoundCornerImageView badgeImage;
    @NonNull
    public final TextView nameText;
    /**
     * No setter is declared here, so code that wants it set must assign the public field; it
     * starts null.
     */
    public ReportCellMeetingRegisterCellMemberUI member;

    /**
     * Only stores the four view references; the first three arguments go to ViewDataBinding.
     */
    public ReportCellMemberBinding(Object _bindingComponent, @NonNull
                                   View _root, int _localFieldCount, LinearLayoutCompat container,
                                   RoundCornerImageView avatarImage, RoundCornerImageView badgeImage,
                                   TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }
}
