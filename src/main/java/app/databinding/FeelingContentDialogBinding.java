/*
 * Base for the feeling content dialog's binding. It keeps the close button, title container, title
 * and description views and continue button that a concrete subclass hands in, and the
 * presentation set through an abstract setter. The static inflate methods inflate the layout with
 * no parent and return the binding typed to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation;
import br.com.velrerix.xmission.R;

/**
 * Binding base for feeling_content_dialog: the feeling's icon, a close button, the message and
 * the button that leads to the content.
 */
public abstract class FeelingContentDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Button continueButton;

  @Nullable
  public FeelingTypePresentation presentation;

  public FeelingContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, AppCompatTextView descriptionView, AppCompatTextView titleView,
      LinearLayoutCompat titleContainer, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.titleContainer = titleContainer;
    this.continueButton = continueButton;
  }

  public abstract void setPresentation(@Nullable FeelingTypePresentation presentation);

  @NonNull
  public static FeelingContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeelingContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false leave the root unattached, so the caller must add
    // getRoot() to a dialog or container itself.
    return ViewDataBinding.<FeelingContentDialogBinding>inflateInternal(inflater, R.layout.feeling_content_dialog, null, false, component);
  }
}
