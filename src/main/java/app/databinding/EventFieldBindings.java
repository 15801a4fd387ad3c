/*
 * Static helpers that link an EditText to an ObservableField<String> in both directions. listen
 * pushes every edit into whatever field the source returns at that moment. showText pushes the
 * field back only when it differs from the view, so the two directions do not keep rewriting each
 * other. showError turns a string resource id into the layout's error text.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import com.google.android.material.textfield.TextInputLayout;

/** What the attendee-field bindings share: two-way text into an ObservableField and error texts. */
final class EventFieldBindings {
  private EventFieldBindings() {}

  /** Supplies the field that typed text goes into; it may change as the binding's model changes. */
  interface FieldSource {
    @Nullable ObservableField<String> field();
  }

  /** Copies each edit of the view into the current field. */
  static void listen(EditText view, FieldSource source) {
    view.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(Editable s) {
        // The field is fetched on every edit, not once; when no field is available the edit is
        // dropped.
        ObservableField<String> field = source.field();
        if (field != null) field.set(s.toString());
      }
    });
  }

  /** Puts the field's text into the view unless the view already shows it (keeps the cursor). */
  static void showText(EditText view, @Nullable ObservableField<String> field) {
    String text = field == null ? null : field.get();
    String shown = view.getText() == null ? "" : view.getText().toString();
    // Null and empty count as equal, so a null field over an empty view never calls setText.
    if (!shown.equals(text == null ? "" : text)) view.setText(text);
  }

  /** Shows the error string resource under the input, or clears it. */
  static void showError(TextInputLayout layout, @Nullable Integer error) {
    // Both null and 0 clear the error, since 0 is not a valid resource id.
    layout.setError(error == null || error == 0 ? null : layout.getContext().getString(error));
  }
}
