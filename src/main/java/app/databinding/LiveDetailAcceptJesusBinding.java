/*
 * Exposes the views of a form screen bound to a LiveDetailAcceptJesusViewModel. There are name,
 * phone, email and address text inputs, each wrapped in a TextInputLayout, a country code picker,
 * two check boxes, four buttons counting the close icon, an error text, and a progress container
 * with an included loading binding. The screen is inflated from live_detail_accept_jesus_fragment
 * without a parent. The view model reaches the binding through the abstract setViewModel and can
 * be read back through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class LiveDetailAcceptJesusBinding extends ViewDataBinding {
    /**
     * Each TextInputEditText is paired with the TextInputLayout declared after it, and that layout
     * shows the hint and error for the input.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * CountryCodePicker comes from the com.hbb20 library.
     */
    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialCheckBox termsCheckBox;

    /**
     * The address input follows the same pairing as the other inputs, with addressLayout wrapping
     * it.
     */
    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final MaterialCheckBox newsletterCheckBox;

    /**
     * A plain FrameLayout, separate from footerInclude, which is its own included loading binding.
     */
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * The binding of an included loading layout; reach its views through this object.
     */
    @NonNull
    public final LoadingProgressBinding footerInclude;

    /**
     * getViewModel returns whatever this field holds, which is null before any assignment.
     */
    @Bindable
    public LiveDetailAcceptJesusViewModel mViewModel;

    public LiveDetailAcceptJesusBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull TextInputEditText nameInput,
        @NonNull TextInputLayout nameLayout,
        @NonNull CountryCodePicker countryPicker,
        @NonNull TextInputEditText phoneInput,
        @NonNull TextInputLayout phoneLayout,
        @NonNull TextInputEditText emailInput,
        @NonNull TextInputLayout emailLayout,
        @NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView closeButton,
        @NonNull MaterialButton backButton,
        @NonNull MaterialButton submitButton,
        @NonNull TextView titleText,
        @NonNull MaterialCheckBox termsCheckBox,
        @NonNull TextInputEditText addressInput,
        @NonNull TextInputLayout addressLayout,
        @NonNull ScrollView scrollView,
        @NonNull MaterialButton nextButton,
        @NonNull TextView errorText,
        @NonNull MaterialCheckBox newsletterCheckBox,
        @NonNull FrameLayout progressContainer,
        @NonNull LoadingProgressBinding footerInclude) {
        super(bindingComponent, root, localFieldCount);


        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.termsCheckBox = termsCheckBox;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.errorText = errorText;
        this.newsletterCheckBox = newsletterCheckBox;
        this.progressContainer = progressContainer;
        this.footerInclude = footerInclude;
    }

    /**
     * The annotation allows null, so implementations must handle clearing the model.
     */
    public abstract void setViewModel(@Nullable LiveDetailAcceptJesusViewModel viewModel);

    @Nullable
    public LiveDetailAcceptJesusViewModel getViewModel() {
        // Returns the field directly, so the result is null until a view model has been assigned.
        return mViewModel;
    }

    @NonNull
    public static LiveDetailAcceptJesusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveDetailAcceptJesusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached; the caller must add the root to a container.
        return ViewDataBinding.<LiveDetailAcceptJesusBinding>inflateInternal(inflater, br.com.velrerix.xmission.R.layout.live_detail_accept_jesus_fragment, null, false, component);
    }
}
