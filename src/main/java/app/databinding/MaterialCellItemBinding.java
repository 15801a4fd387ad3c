/*
 * Binding for a generic material cell item: an action button, an image, three text views, a
 * divider, a group and four guidelines, with static inflate methods for creating it inside a
 * parent. It holds no model, so callers set texts and images directly on the exposed views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialCellItemBinding extends ViewDataBinding {
  public final MaterialButton cellActionButton;

  /**
   * Changing this Group's visibility shows or hides all of its referenced views together.
   */
  public final Group cellGroup;

  /**
   * Guidelines have zero size and never draw; they act only as anchors for other views'
   * constraints.
   */
  public final Guideline cellGuidelineStart;

  public final Guideline cellGuidelineTop;

  public final Guideline cellGuidelineEnd;

  public final Guideline cellGuidelineBottom;

  public final ImageView cellImage;

  public final TextView cellTitle;

  public final TextView cellSubtitle;

  public final TextView cellCaption;

  public final View cellDivider;

  public MaterialCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cellActionButton, Group cellGroup, Guideline cellGuidelineStart,
      Guideline cellGuidelineTop, Guideline cellGuidelineEnd, Guideline cellGuidelineBottom,
      ImageView cellImage, TextView cellTitle, TextView cellSubtitle, TextView cellCaption,
      View cellDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellActionButton = cellActionButton;
    this.cellGroup = cellGroup;
    this.cellGuidelineStart = cellGuidelineStart;
    this.cellGuidelineTop = cellGuidelineTop;
    this.cellGuidelineEnd = cellGuidelineEnd;
    this.cellGuidelineBottom = cellGuidelineBottom;
    this.cellImage = cellImage;
    this.cellTitle = cellTitle;
    this.cellSubtitle = cellSubtitle;
    this.cellCaption = cellCaption;
    this.cellDivider = cellDivider;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null when no default component
   * has been set.
   */
  public static MaterialCellItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaterialCellItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the view is added to root, but inflateInternal still returns the
    // binding for the inflated layout rather than for root.
    return ViewDataBinding.<MaterialCellItemBinding>inflateInternal(inflater, R.layout.material_cell_item, root, attachToRoot, component);
  }
}
