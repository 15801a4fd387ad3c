/*
 * Binds a news card with a cover image, an exclusive-content star component, a title and a
 * description, none of which has a bound expression. Construction maps five views, passes them to
 * the parent and clears the card's tag. invalidateAll sets one dirty bit, and executeBindings
 * simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

public class HomeNewsItemBindingImpl extends HomeNewsItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The four inner views are found by id in slots 1 to 4; the card is the root in slot 0 and
        // is found by its tag.
        sViewsWithIds.put(R.id.item_home_news_img_cover, 1);
        sViewsWithIds.put(R.id.item_home_news_exclusive_content, 2);
        sViewsWithIds.put(R.id.item_home_news_txt_title, 3);
        sViewsWithIds.put(R.id.item_home_news_txt_description, 4);
    }

    public long dirtyFlags = -1L;

    public HomeNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size and must exceed the highest slot, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HomeNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (SmallGroupStarComponent) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.card.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingIndex) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to run; flags are cleared so hasPendingBindings reports nothing pending.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One non-zero bit is enough to make hasPendingBindings true until the next pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
