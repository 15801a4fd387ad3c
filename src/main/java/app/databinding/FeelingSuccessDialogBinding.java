/*
 * Binding base for the feeling success dialog. It keeps the success icon, the title and message
 * texts and the button row, and carries a FeelingSuccessPresentation that subclasses apply through
 * setPresentation. The layout is always inflated with no parent and unattached, leaving the caller
 * to place the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation;
import br.com.velrerix.xmission.R;

public abstract class FeelingSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  /**
   * Presentation stored for the dialog; it is null until one is set.
   */
  public FeelingSuccessPresentation mPresentation;

  public FeelingSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView successIcon, AppCompatTextView titleText,
      AppCompatTextView messageText, LinearLayoutCompat buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successIcon = successIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
  }

  public abstract void setPresentation(@Nullable FeelingSuccessPresentation presentation);

  /**
   * Fills in DataBindingUtil's default component and defers to the deprecated overload.
   */
  @NonNull
  public static FeelingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and attachToRoot false, returning a binding whose
   * root is not yet in any view hierarchy.
   */
  @NonNull
  @Deprecated
  public static FeelingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeelingSuccessDialogBinding>inflateInternal(inflater, R.layout.feeling_success_dialog, null, false, component);
  }
}
