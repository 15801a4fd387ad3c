/*
 * The constructor maps the root and three views found by id into four slots, casts them into
 * fields and clears the root's binding tag. inflate inflates bible_fragment with the default
 * binding component and returns the typed binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binds bible_fragment: the chapter picker, the chapter's verses and the share button that
 * BibleFragment looks up.
 */
public class BibleFragmentBinding extends StaticLayoutBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers must match the casts below, with the root FrameLayout at slot 0.
    sViewsWithIds.put(R.id.bible_chapter_spinner, 1);
    sViewsWithIds.put(R.id.bible_verses_list, 2);
    sViewsWithIds.put(R.id.bible_share_button, 3);
  }

  @NonNull public final FrameLayout container;
  @NonNull public final Spinner chapterSpinner;
  @NonNull public final ListView versesList;
  @NonNull public final Button shareButton;

  public BibleFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Mapping comes after the parent call because Java requires super first; the four slots are
    // the root plus the three ids.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.chapterSpinner = (Spinner) bindings[1];
    this.versesList = (ListView) bindings[2];
    this.shareButton = (Button) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static BibleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, adding the root to parent is left to the caller, as a fragment's
    // onCreateView expects.
    return ViewDataBinding.<BibleFragmentBinding>inflateInternal(inflater, R.layout.bible_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
