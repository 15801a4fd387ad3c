/*
 * Holds typed references to every view of the donation screen layout and a slot for its view
 * model, so a fragment can read inputs and wire listeners without looking views up by id. The
 * constructor takes the views positionally and copies each into a final field.
 * setDonationViewModel is the only declared entry point for giving the layout its model. Since no
 * inflate helper is declared, instances come from data binding's general inflate or bind paths.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.donation.options.DonationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DonationFragmentBinding extends ViewDataBinding {
  public final TextView donationTitle;

  public final ImageView donationImage;

  public final MaterialButton donationPrimaryButton;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references at once, so those views are toggled through this single object.
   */
  public final Group donationAmountGroup;

  public final TextInputEditText donationNameInput;

  public final TextInputLayout donationNameLayout;

  public final MaterialButton donationSecondaryButton;

  /**
   * List widget for the option entries; this class sets no adapter on it.
   */
  public final PowerfulRecyclerView donationOptionsList;

  public final Group donationDetailsGroup;

  public final TextView donationSubtitle;

  public final TextView donationAmountLabel;

  public final TextView donationDescription;

  public final MaterialButton donationTertiaryButton;

  /**
   * A ConstraintLayout Barrier places itself at the outer edge of the largest of its referenced
   * views, so siblings constrained to it follow whichever of those views is widest.
   */
  public final Barrier donationBarrier;

  /**
   * An AutoCompleteTextView shows a dropdown of suggestions only from an adapter the caller sets,
   * and this binding attaches none.
   */
  public final AutoCompleteTextView donationCategoryInput;

  public final TextView donationCategoryLabel;

  public final TextInputLayout donationMessageLayout;

  public final Group donationMessageGroup;

  public final RadioButton donationOnceRadio;

  public final TextView donationMessageLabel;

  public final LinearLayout donationFieldsLayout;

  public final TextView donationFieldFirstLabel;

  public final TextView donationFieldSecondLabel;

  public final Group donationFieldGroup;

  public final TextView donationFieldThirdLabel;

  /**
   * A RadioGroup lets at most one of its child radio buttons be checked; getCheckedRadioButtonId
   * returns -1 when none is.
   */
  public final RadioGroup donationMethodGroup;

  public final RadioButton donationMethodFirstRadio;

  public final RadioButton donationMethodSecondRadio;

  public final Group donationRecurrenceGroup;

  /**
   * A second RadioGroup, which keeps its own single checked child independently of the first.
   */
  public final RadioGroup donationRecurrenceRadioGroup;

  public final RadioButton donationRecurrenceFirstRadio;

  public final RadioButton donationRecurrenceSecondRadio;

  public final ConstraintLayout donationRootLayout;

  public final NestedScrollView donationScrollView;

  public final TextView donationFooterLabel;

  public final RadioButton donationFooterRadio;

  /**
   * Writing this field directly runs no code, whereas setDonationViewModel is the declared way to
   * hand over a model.
   */
  public DonationViewModel mDonationViewModel;

  /**
   * Each view argument is stored in the field of the same name. Because many arguments share a
   * type, passing two TextViews or Groups in swapped order still compiles and silently binds the
   * wrong view.
   */
  public DonationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView donationTitle, ImageView donationImage, MaterialButton donationPrimaryButton,
      Group donationAmountGroup, TextInputEditText donationNameInput,
      TextInputLayout donationNameLayout, MaterialButton donationSecondaryButton,
      PowerfulRecyclerView donationOptionsList, Group donationDetailsGroup,
      TextView donationSubtitle, TextView donationAmountLabel, TextView donationDescription,
      MaterialButton donationTertiaryButton, Barrier donationBarrier,
      AutoCompleteTextView donationCategoryInput, TextView donationCategoryLabel,
      TextInputLayout donationMessageLayout, Group donationMessageGroup,
      RadioButton donationOnceRadio, TextView donationMessageLabel,
      LinearLayout donationFieldsLayout, TextView donationFieldFirstLabel,
      TextView donationFieldSecondLabel, Group donationFieldGroup, TextView donationFieldThirdLabel,
      RadioGroup donationMethodGroup, RadioButton donationMethodFirstRadio,
      RadioButton donationMethodSecondRadio, Group donationRecurrenceGroup,
      RadioGroup donationRecurrenceRadioGroup, RadioButton donationRecurrenceFirstRadio,
      RadioButton donationRecurrenceSecondRadio, ConstraintLayout donationRootLayout,
      NestedScrollView donationScrollView, TextView donationFooterLabel,
      RadioButton donationFooterRadio) {
    // Passes the binding component, the root view and the count of locally observed fields to
    // ViewDataBinding, which tracks them for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.donationTitle = donationTitle;
    this.donationImage = donationImage;
    this.donationPrimaryButton = donationPrimaryButton;
    this.donationAmountGroup = donationAmountGroup;
    this.donationNameInput = donationNameInput;
    this.donationNameLayout = donationNameLayout;
    this.donationSecondaryButton = donationSecondaryButton;
    this.donationOptionsList = donationOptionsList;
    this.donationDetailsGroup = donationDetailsGroup;
    this.donationSubtitle = donationSubtitle;
    this.donationAmountLabel = donationAmountLabel;
    this.donationDescription = donationDescription;
    this.donationTertiaryButton = donationTertiaryButton;
    this.donationBarrier = donationBarrier;
    this.donationCategoryInput = donationCategoryInput;
    this.donationCategoryLabel = donationCategoryLabel;
    this.donationMessageLayout = donationMessageLayout;
    this.donationMessageGroup = donationMessageGroup;
    this.donationOnceRadio = donationOnceRadio;
    this.donationMessageLabel = donationMessageLabel;
    this.donationFieldsLayout = donationFieldsLayout;
    this.donationFieldFirstLabel = donationFieldFirstLabel;
    this.donationFieldSecondLabel = donationFieldSecondLabel;
    this.donationFieldGroup = donationFieldGroup;
    this.donationFieldThirdLabel = donationFieldThirdLabel;
    this.donationMethodGroup = donationMethodGroup;
    this.donationMethodFirstRadio = donationMethodFirstRadio;
    this.donationMethodSecondRadio = donationMethodSecondRadio;
    this.donationRecurrenceGroup = donationRecurrenceGroup;
    this.donationRecurrenceRadioGroup = donationRecurrenceRadioGroup;
    this.donationRecurrenceFirstRadio = donationRecurrenceFirstRadio;
    this.donationRecurrenceSecondRadio = donationRecurrenceSecondRadio;
    this.donationRootLayout = donationRootLayout;
    this.donationScrollView = donationScrollView;
    this.donationFooterLabel = donationFooterLabel;
    this.donationFooterRadio = donationFooterRadio;
  }

  /**
   * Abstract, so the concrete binding class decides how the model is stored and applied to the
   * views.
   */
  public abstract void setDonationViewModel(DonationViewModel donationViewModel);
}
