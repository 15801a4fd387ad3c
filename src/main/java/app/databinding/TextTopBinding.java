/*
 * Holds the root and title view of text_top, obtained either by inflating the layout or by binding
 * an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import br.com.velrerix.xmission.R;

/**
 * View binding for text_top, a plain (non data-binding) layout: a title text over a list.
 */
public final class TextTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textTopTitle;

  private TextTopBinding(@NonNull View rootView, @NonNull AppCompatTextView textTopTitle) {
    this.rootView = rootView;
    this.textTopTitle = textTopTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, so bind
    // searches the right view. The root is added to the parent afterwards when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.text_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTopBinding bind(@NonNull View rootView) {
    AppCompatTextView title = rootView.findViewById(R.id.text_top_title);
    // A layout without text_top_title fails at once, naming the missing resource, instead of
    // producing a binding with a null title.
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.text_top_title));
    }
    return new TextTopBinding(rootView, title);
  }
}
