package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binds bible_fragment: only its root container (no code looks up a view of it yet).
 */
public class BibleFragmentBinding extends StaticLayoutBinding {
  @NonNull public final FrameLayout container;

  public BibleFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static BibleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<BibleFragmentBinding>inflateInternal(inflater, R.layout.bible_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
