/*
 * Binds a member photo item. It shows a MemberItem's name in a text view, loads an image into a
 * round-corner avatar, and sends clicks on the item container to the model's own click callback.
 * setModel sets bit 1 and a full invalidation sets bit 2; executeBindings snapshots and clears
 * both under the lock. The texts and image are rebound whenever either bit is set, but the click
 * listener is attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.xmission.R;
import belbevan.MemberItem;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Unit;
import function.types.ClickCallback;
import app.binding.click.PositionClickListener;
import app.binding.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserPhotoItemBinding extends UserPhotoItemBindingBase implements PositionClickListener.PositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no views that have only an id, mapBindings fills the three slots from
     * tagged views alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Built with source id 1, which onPositionClick does not check because this is the only
     * listener.
     */
    public final View.OnClickListener mCallback35;
    public long mDirtyFlags;

    public UserPhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UserPhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 2 hold the container, the avatar and the name text; no local fields are
        // observed.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (RoundCornerImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.containerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        this.mCallback35 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(MemberItem model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property observers under that numeric id before scheduling the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String mModelSubtitle;
        String mModelName;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberItem memberItem = this.mModel;
        // Mask 3 covers a new model or a full rebind; if neither bit is set, or the model is null,
        // name and subtitle stay null.
        if ((3 & j) == 0 || memberItem == null) {
            mModelName = null;
            mModelSubtitle = null;
        } else {
            mModelSubtitle = memberItem.getSubtitle();
            mModelName = memberItem.getName();
        }
        if ((2 & j) != 0) {
            // Bit 2 alone attaches the listener, since the listener object never changes after
            // construction.
            this.containerLayout.setOnClickListener(this.mCallback35);
        }
        if ((j & 3) != 0) {
            RoundCornerImageView imageView = this.avatarImage;
            // Also runs for a null model, passing null to both calls, so the old name is cleared;
            // the placeholder drawable is looked up through the avatar's context on every pass.
            ViewExtensionsKt.loadImage(imageView, mModelSubtitle, Boolean.TRUE, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.img_placeholder_profile), null, null, null, null);
            TextView textView = this.nameText;
            TextViewBindingAdapter.setText(textView, mModelName);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time. A null model or a null callback makes the click do
        // nothing; otherwise the callback receives the model itself.
        MemberItem model = this.mModel;
        if (model != null) {
            ClickCallback<MemberItem, Unit> onMemberClick = model.getOnMemberClick();
            boolean mModelGetOnMemberClickJavaLangObjectNull = onMemberClick != null;
            if (mModelGetOnMemberClickJavaLangObjectNull) {
                onMemberClick.invoke(model);
            }
        }
    }
}
