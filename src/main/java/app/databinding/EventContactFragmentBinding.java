/*
 * Holds the views of the event buyer-contact form and a BuyerInfoModel variable. The views are a
 * phone EditText, a CountryCodePicker, a title, a subtitle, three labels and an action label.
 * inflate builds the binding from event_contact_fragment with the default component. setModel is
 * left to a concrete subclass, and getModel returns whatever mModel currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.BuyerInfoModel;
import br.com.velrerix.xmission.R;

import com.hbb20.CountryCodePicker;

public abstract class EventContactFragmentBinding extends ViewDataBinding {
    // fields
    public final AppCompatTextView actionLabel;
    public final EditText phoneEditText;
    public final CountryCodePicker countryPicker;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    // variables
    public BuyerInfoModel mModel;

    /**
     * Six AppCompatTextView arguments follow the two input views, and they are assigned by
     * position. Reordering titleText, subtitleText or the labels compiles but binds the wrong text
     * views.
     */
    public EventContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          EditText phoneEditText,
                                          CountryCodePicker countryPicker,
                                          AppCompatTextView titleText,
                                          AppCompatTextView subtitleText,
                                          AppCompatTextView firstLabel,
                                          AppCompatTextView secondLabel,
                                          AppCompatTextView thirdLabel,
                                          AppCompatTextView actionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEditText = phoneEditText;
        this.countryPicker = countryPicker;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.actionLabel = actionLabel;
    }

    public static EventContactFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventContactFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // The generic type of inflateInternal is inferred from the declared return type. The root
        // is returned detached because the parent is null and attachToParent is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.event_contact_fragment, null, false, component);
    }

    /**
     * Abstract: the concrete subclass decides how the model reaches mModel and the views.
     */
    public abstract void setModel(BuyerInfoModel model);

  /**
   * Plain read of mModel; null until assigned.
   */
  public BuyerInfoModel getModel() {
    return mModel;
  }
}
