/*
 * Holds the views of the prayer-request form shown in a live detail. It covers a category
 * dropdown, a description input, a public-request checkbox and a send button inside a scroll view.
 * It also covers an error panel with its button and a feedback panel with image and buttons, plus
 * an included loading view. The constructor takes generically named arguments and maps each one to
 * a specific field. inflate builds it from live_detail_ask_for_prayer_fragment, setViewModel is
 * left to a concrete subclass, and getViewModel reads back mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LiveDetailAskForPrayerFragmentBinding extends ViewDataBinding {
    // fields
    public final ConstraintLayout viewError;
    public final ConstraintLayout viewFeedback;
    /**
     * A nested binding for the included loading layout, not a view.
     */
    public final LoadingProgressBinding includeLoad;
    public final CheckBox chkPublicRequest;
    public final ImageView imgFeedback;
    public final FrameLayout layoutContainer;
    public final AutoCompleteTextView edtCategory;
    public final TextInputLayout tilCategory;
    public final TextInputLayout tilDescription;
    public final MaterialButton btnError;
    public final MaterialButton btnNewRequest;
    public final MaterialButton btnFinish;
    public final MaterialButton btnSend;
    public final TextInputEditText edtDescription;
    public final TextView txtErrorTitle;
    public final TextView txtFeedbackTitle;
    public final TextView txtTitle;
    public final ScrollView scvForm;

    // variables
    public LiveDetailAskForPrayerViewModel mViewModel;

    /**
     * Arguments are generic and positional, so the assignments below are the only record of which
     * view each one is. The four buttons, the two input layouts, the three texts and the two
     * containers share types within each group. A caller that swaps two of them compiles but
     * wires, for example, the send button as the error button.
     */
    public LiveDetailAskForPrayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    MaterialButton firstButton,
                                                    MaterialButton secondButton,
                                                    MaterialButton thirdButton,
                                                    MaterialButton fourthButton,
                                                    CheckBox checkBox,
                                                    TextInputEditText textInput,
                                                    ImageView imageView,
                                                    FrameLayout frameLayout,
                                                    AutoCompleteTextView autoCompleteView,
                                                    TextInputLayout firstInputLayout,
                                                    TextInputLayout secondInputLayout,
                                                    TextView firstText,
                                                    TextView secondText,
                                                    TextView thirdText,
                                                    ScrollView scrollView,
                                                    ConstraintLayout firstContainer,
                                                    ConstraintLayout secondContainer,
                                                    LoadingProgressBinding loadingBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        // The buttons map in order to btnError, btnNewRequest, btnFinish and btnSend.
        this.btnError = firstButton;
        this.btnNewRequest = secondButton;
        this.btnFinish = thirdButton;
        this.btnSend = fourthButton;
        this.chkPublicRequest = checkBox;
        this.edtDescription = textInput;
        this.imgFeedback = imageView;
        this.layoutContainer = frameLayout;
        this.edtCategory = autoCompleteView;
        // firstInputLayout wraps the category field and secondInputLayout the description.
        this.tilCategory = firstInputLayout;
        this.tilDescription = secondInputLayout;
        // The texts map in order to the error title, the feedback title and the form title.
        this.txtErrorTitle = firstText;
        this.txtFeedbackTitle = secondText;
        this.txtTitle = thirdText;
        this.scvForm = scrollView;
        // firstContainer is the error panel and secondContainer the feedback panel.
        this.viewError = firstContainer;
        this.viewFeedback = secondContainer;
        this.includeLoad = loadingBinding;
    }

    public static LiveDetailAskForPrayerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveDetailAskForPrayerFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToParent false: the root comes back detached for the caller to
        // attach.
        return ViewDataBinding.<LiveDetailAskForPrayerFragmentBinding>inflateInternal(inflater, R.layout.live_detail_ask_for_prayer_fragment, null, false, component);
    }

    /**
     * Abstract; the concrete subclass handles storing and applying the model.
     */
    public abstract void setViewModel(LiveDetailAskForPrayerViewModel viewModel);

    /**
     * Returns mViewModel directly, which is null until assigned.
     */
    public LiveDetailAskForPrayerViewModel getViewModel() {
        return mViewModel;
    }
}
