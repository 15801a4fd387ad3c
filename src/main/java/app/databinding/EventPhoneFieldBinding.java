/*
 * Binding base for an international phone input field. It keeps the text input, its
 * TextInputLayout and the country code picker, plus a PhoneFieldModel that subclasses apply
 * through setModel. Instances come from inflate, which loads the event ticket purchase phone field
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.PhoneFieldModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class EventPhoneFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * Holds the bound PhoneFieldModel; it is null until a model is stored, and no getter is declared
   * for it here.
   */
  public PhoneFieldModel mModel;

  public EventPhoneFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText phoneEditText, TextInputLayout phoneLayout, CountryCodePicker countryPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.countryPicker = countryPicker;
  }

  public abstract void setModel(@Nullable PhoneFieldModel model);

  /**
   * Shorthand that supplies DataBindingUtil's default component. root may be null, and
   * attachToRoot decides whether the inflated field is added to it.
   */
  @NonNull
  public static EventPhoneFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit, possibly null component; the result is cast to this
   * binding type by inflateInternal.
   */
  @NonNull
  @Deprecated
  public static EventPhoneFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventPhoneFieldBinding>inflateInternal(inflater, R.layout.event_ticket_purchase_info_fields_edit_text_international_phone, root, attachToRoot, component);
  }
}
