/*
 * Binds one event-session item: three text views take their strings from the session model each
 * time it is set. There are no observed fields, so only setSession and invalidateAll start a
 * rebind, and executeBindings copies description, short title and id text into the views in one
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventSessionModel;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventItemBinding extends EventItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is tagged in the layout; none is found by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * 0x1 marks a new session and 0x2 a full rebind; both are held under synchronized(this).
     */
    public long dirtyFlags = -1;

    public EventItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has no cases. Slots 1
        // and 2 become the base class's dayText and titleText, slot 0 the card root and slot 3 the
        // subtitle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.dayText.setTag(null);
        this.titleText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setSession(@Nullable EventSessionModel EventSessionModel) {
        this.mSession = EventSessionModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventSessionModel session = this.mSession;
        java.lang.String sessionDescription = null;
        java.lang.String sessionDay = null;
        java.lang.String sessionTitle = null;

        // Either bit, 0x1 or 0x2, triggers the read; with a null session all three strings stay
        // null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (session != null) {
                    // read session.getDescription()
                    sessionDescription = session.getDescription();
                    // read session.getShortTitle()
                    sessionTitle = session.getShortTitle();
                    // read session.getIdText()
                    sessionDay = session.getIdText();
                }
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
        // repeated binds with the same session do not reset the views.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dayText, sessionDay);
            TextViewBindingAdapter.setText(this.titleText, sessionTitle);
            TextViewBindingAdapter.setText(this.subtitleView, sessionDescription);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (br.com.velrerix.xmission.BR.session == variableId) {
            setSession((br.com.velrerix.presentation.event.model.EventSessionModel) variable);
            return true;
        }
        // Only the session variable is accepted; any other id returns false.
        return false;
    }
}
