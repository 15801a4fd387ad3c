/*
 * Typed view holder for the choose_tertiary_group_item layout, keeping direct references to its
 * title and subtitle text views. The static inflate methods create the layout together with its
 * binding, and the three-argument form delegates to the four-argument one with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public abstract class ChooseTertiaryGroupItemBinding extends ViewDataBinding {
  public final TextView tertiaryTitle;

  public final TextView tertiarySubtitle;

  public ChooseTertiaryGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tertiaryTitle, TextView tertiarySubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tertiaryTitle = tertiaryTitle;
    this.tertiarySubtitle = tertiarySubtitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  public static ChooseTertiaryGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseTertiaryGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ChooseTertiaryGroupItemBinding>inflateInternal(inflater, R.layout.choose_tertiary_group_item, root, attachToRoot, component);
  }
}
