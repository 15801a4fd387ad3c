/*
 * Abstract binding for the rating item that serves as the row action: it exposes the container,
 * arrow and label, and holds the text last given. A concrete subclass resolves the views and
 * implements setText. The download row passes its action text through setText and uses the
 * container as the clickable, enableable target.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base for download_rating_item: a label showing the given text beside an arrow. */
public abstract class DownloadRatingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView label;

  @Nullable
  public String text;

  public DownloadRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView arrow, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.arrow = arrow;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);
}
