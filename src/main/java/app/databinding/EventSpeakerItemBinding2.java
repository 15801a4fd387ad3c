/*
 * Binds an EventOptionModel speaker to a card layout: its value fills the name view, its key the
 * role view, and its type goes to loadImage for the photo view. setSpeaker sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings reads the speaker and writes all
 * three views when either bit is set. Nothing inside the model is observed, so its later changes
 * show only after setSpeaker or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.model.EventOptionModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;

public class EventSpeakerItemBinding2 extends EventSpeakerItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The content and see-more views are mapped by id into slots 4 and 5; they are passed to the
    // superclass, but no binding writes them.
    sViewsWithIds.put(R.id.event_speaker_item_content, 4);
    sViewsWithIds.put(R.id.event_speaker_item_see_more, 5);
  }

  public long mDirtyFlags = -1L;

  public final MaterialCardView mboundView0;

  public EventSpeakerItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root card at 0, the photo image at 1, text views at 2, 3 and 5, and the
    // content layout at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public EventSpeakerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (RoundCornerImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        );
    this.nameView.setTag(null);
    this.photoView.setTag(null);
    this.roleView.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any EventOptionModel whatever the variable id, and returns false for anything else,
    // including null.
    if (variable instanceof EventOptionModel) {
      setSpeaker((EventOptionModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the 0x3 mask treats it the same as a speaker change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setSpeaker(EventOptionModel Speaker) {
    this.mSpeaker = Speaker;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String speakerValue = null;
    // A null speaker leaves all three strings null, so the texts are set to null and loadImage
    // gets a null source. Example: a speaker with value, key and type set fills the name, role and
    // photo views from them in that order.
    EventOptionModel speaker = this.mSpeaker;
    java.lang.String speakerType = null;
    java.lang.String speakerKey = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (speaker != null) {
                    // read speaker.getType()
                    speakerType = speaker.getType();
                }
                if (speaker != null) {
                    // read speaker.getKey()
                    speakerKey = speaker.getKey();
                }
                if (speaker != null) {
                    // read speaker.getValue()
                    speakerValue = speaker.getValue();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, speakerValue);
            // Only the image source is supplied; the six remaining arguments are null.
            ViewExtensionsKt.loadImage(this.photoView, speakerType, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.roleView, speakerKey);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
