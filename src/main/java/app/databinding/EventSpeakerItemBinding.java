/*
 * Declares the views of an event speaker item: a container, name, photo, role and description. It
 * also declares the EventOptionModel variable that a subclass binds through setSpeaker. The static
 * inflate methods create the binding from R.layout.event_speaker_item through inflateInternal, and
 * getSpeaker returns the last stored model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventOptionModel;
import br.com.velrerix.xmission.R;

public abstract class EventSpeakerItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    public final br.com.velrerix.presentation.base.components.RoundCornerImageView photoView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;
    // variables
    public EventOptionModel mSpeaker;

    /**
     * Each argument is stored in the field of the same name. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    public EventSpeakerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatTextView nameView
        , br.com.velrerix.presentation.base.components.RoundCornerImageView photoView
        , androidx.appcompat.widget.AppCompatTextView roleView
        , androidx.appcompat.widget.AppCompatTextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameView = nameView;
        this.photoView = photoView;
        this.roleView = roleView;
        this.descriptionView = descriptionView;
    }

    /**
     * An implementation must store the speaker in mSpeaker, because getSpeaker reads that field.
     */
    public abstract void setSpeaker(@Nullable EventOptionModel Speaker);

    @NonNull
    public static EventSpeakerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component for the shorter overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EventSpeakerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot set to true, the inflated layout is added to the given parent. A null
        // parent means no layout parameters are taken from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.event_speaker_item, root, attachToRoot, component);
    }


  public EventOptionModel getSpeaker() {
    // Returns null until setSpeaker stores a model.
    return mSpeaker;
  }
}
