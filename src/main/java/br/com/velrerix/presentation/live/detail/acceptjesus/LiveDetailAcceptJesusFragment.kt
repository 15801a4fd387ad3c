/*
 * Collects a phone number, a birthday and two checkbox choices, sends them through
 * LiveDetailAcceptJesusViewModel, and switches between three panels: the form in scrollView, a
 * loading footer, and a feedback panel in rootLayout. The view model's state LiveData drives the
 * switching: Processing shows loading, Processed shows success and Error shows the error panel.
 * Field values come in from the view model's model LiveData, while submitForm reads the phone
 * number straight from the country picker widget. Binding is inflated in onCreateView, and
 * observers, listeners and the date picker are wired afterwards in onViewCreated.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import androidx.core.os.bundleOf
import app.databinding.LiveDetailAcceptJesusBinding
import app.livedata.EventObserver

import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.hideKeyboard
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.live.detail.LiveDetailCallback
import br.com.velrerix.xmission.R

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

import data.response.Resource

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.datepicker.DatePickerLauncher

/**
 * The URI arrives through the arguments, so it is restored when the system recreates the fragment
 * from saved state.
 */
class LiveDetailAcceptJesusFragment : Fragment() {
    /**
     * Read from the arguments on each access; a missing key gives an empty string instead of null,
     * and requireArguments throws if the fragment has no arguments at all.
     */
    private val transmissionResourceUri: String
        get() = requireArguments().getString(transmissionUriKey).orEmpty()

    private val viewModel: LiveDetailAcceptJesusViewModel by viewModel()

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LiveDetailAcceptJesusBinding

    /**
     * Non-null only while a callback from registerBackCallback is registered, so repeated error
     * states do not stack several callbacks.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    private var datePicker: DatePickerLauncher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveDetailAcceptJesusBinding.inflate(inflater).apply {
            // Gives the layout's binding expressions the view model, and lifecycleOwner lets bound
            // LiveData values refresh the views.
            viewModel = this@LiveDetailAcceptJesusFragment.viewModel
            lifecycleOwner = this@LiveDetailAcceptJesusFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupListeners()
        setupDatePicker()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // A hidden instance disables its back callback, so it stops intercepting back presses
        // until it is shown again.
        if (hidden) viewModel.resetErrors()

        backPressedCallback?.isEnabled = hidden.not()
    }

    private fun registerBackCallback() {
        if (backPressedCallback == null) {
            // Back press is intercepted until the view model reports it was handled
            backPressedCallback =
                requireActivity().onBackPressedDispatcher
                    .addCallback(
                        viewLifecycleOwner,
                    ) {
                        // A false result swallows the press and does nothing else; a true result
                        // removes the callback, and clearing the field lets a later error register
                        // a new one.
                        if (viewModel.consumeSuccessEvent()) {
                            remove()
                            backPressedCallback = null
                        }
                    }
        }
    }

    private fun resetForm() {
        // Scrolls to the top and unchecks the newsletter box before the view model clears its
        // fields and errors.
        binding.scrollView.scrollTo(0, 0)
        binding.newsletterCheckBox.isChecked = false
        viewModel.resetFields()
        viewModel.resetErrors()
    }

    private fun observeViewModel() {
        observeFormEvents()
        observeState()
    }

    private fun observeFormEvents() {
        viewModel.model.phoneWithCountryCode.observe(viewLifecycleOwner) {
            setCellphone(it)
        }

        // Any message event returns the screen to the form panel.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { showForm() })
    }

    private fun setCellphone(cellphone: String?) {
        binding.countryPicker.setFullNumber(cellphone)
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    /**
     * Null and any other Resource subtype leave the panels unchanged.
     */
    private fun handleState(state: Resource<Boolean>?) {
        when (state) {
            is Resource.Processing -> {
                hideKeyboard()
                showLoading()
            }

            is Resource.Processed -> showSuccessFeedback()
            is Resource.Error -> showErrorFeedback()
            else -> Unit
        }
    }

    private fun resetAndShowForm() {
        resetForm()
        showForm()
    }

    private fun submitForm() {
        // isCellphoneValid passes the picker's own validation, and hasWhatsapp comes from
        // termsCheckBox, which is only enabled while that same check passes.
        viewModel.sendAcceptJesus(
            cellphone = binding.countryPicker.fullNumberWithPlus,
            selectedCountryCodeWithPlus = binding.countryPicker.selectedCountryCodeWithPlus,
            isCellphoneValid = binding.countryPicker.isValidFullNumber,
            transmissionResourceUri = transmissionResourceUri,
            hasWhatsapp = binding.termsCheckBox.isChecked,
        )
    }

    private fun setupListeners() {
        binding.newsletterCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                buttonView,
                isChecked,
            )
        }
        binding.nextButton.setOnClickListener { onSubmitClick(it) }

        // Linking phoneInput to the picker lets fullNumberWithPlus and isValidFullNumber combine
        // the selected country code with the typed digits.
        binding.countryPicker.registerCarrierNumberEditText(binding.phoneInput)
        binding.phoneInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // After each edit, a valid number enables termsCheckBox at full opacity (alpha
                    // 1); an invalid one disables it and draws it at half opacity (alpha 0.5).
                    val isValid = binding.countryPicker.isValidFullNumber

                    binding.termsCheckBox.isEnabled = isValid
                    if (isValid) {
                        binding.termsCheckBox.alpha = 1F
                    } else {
                        binding.termsCheckBox.alpha = 0.5F
                    }
                }
            },
        )

        // addressInput serves as the birthday field: gaining focus or being clicked opens the date
        // picker preset to the current birthdayMillis.
        binding.addressInput.setOnFocusChangeListener { view, hasFocus -> onDateFocusChanged(view, hasFocus) }
        binding.addressInput.setOnClickListener { onDateClick(it) }
    }

    private fun setupDatePicker() {
        val dateResultListener =
            MaterialPickerOnPositiveButtonClickListener<Long> { date -> onDateSelected(date) }

        // childFragmentManager makes the picker dialog a child of this fragment; until this runs,
        // datePicker is null and the date handlers do nothing.
        datePicker =
            DatePickerLauncher(
                childFragmentManager,
                dateResultListener,
            )
    }

    private fun onDateSelected(date: Long?) {
        // The Material picker reports the selection as epoch milliseconds; storing it also makes
        // it the preset the next time the picker opens.
        viewModel.model.birthdayMillis.setValue(date)
    }

    private fun showErrorFeedback() {
        binding.rootLayout.show()

        binding.closeButton.hide()
        binding.titleText.setText(R.string.live_detail_accept_jesus_msg_error)

        binding.backButton.setText(R.string.label_try_again)
        // Retry calls consumeSuccessEvent like the back callback does, but it ignores the result
        // and leaves the callback registered.
        binding.backButton.setOnClickListener { onRetryClick(it) }

        binding.submitButton.hide()

        hideLoading()

        registerBackCallback()
    }

    private fun hideLoading() {
        // Ends loading by showing rootLayout with the footer and form hidden; callers set
        // rootLayout's texts and buttons before calling it.
        binding.footerInclude.root.hide()
        binding.scrollView.hide()
        binding.rootLayout.show()
    }

    /**
     * Each of the three panel methods shows exactly one of scrollView, the footer and rootLayout,
     * and hides the other two.
     */
    private fun showForm() {
        binding.scrollView.show()
        binding.footerInclude.root.hide()
        binding.rootLayout.hide()
    }

    private fun showLoading() {
        binding.footerInclude.root.show()
        binding.scrollView.hide()
        binding.rootLayout.hide()
    }

    /**
     * Unlike the error panel, success shows both buttons and registers no back callback.
     */
    private fun showSuccessFeedback() {
        binding.rootLayout.show()

        binding.closeButton.show()
        binding.titleText.setText(R.string.live_detail_accept_jesus_msg_success)

        binding.backButton.setText(R.string.live_detail_accept_jesus_hint_btn_main_success)
        binding.backButton.setOnClickListener { onSuccessMainClick(it) }

        binding.submitButton.setText(R.string.live_detail_accept_jesus_hint_btn_secondary_success)
        binding.submitButton.setOnClickListener { onSuccessSecondaryClick(it) }
        binding.submitButton.show()

        hideLoading()
    }

    private fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Unchecking the box does nothing; only checking it asks the view model to fill the form
        // from the user's data.
        if (isChecked) viewModel.fillFromUser(requireContext())
    }

    private fun onSubmitClick(v: View) = submitForm()

    private fun onDateFocusChanged(
        view: View,
        hasFocus: Boolean,
    ) {
        // Only gaining focus opens the picker; the click listener covers taps while the field
        // already has focus.
        if (hasFocus) datePicker?.showPicker(viewModel.model.birthdayMillis.value)
    }

    private fun onDateClick(view: View) {
        datePicker?.showPicker(viewModel.model.birthdayMillis.value)
    }

    private fun onRetryClick(v: View) {
        viewModel.consumeSuccessEvent()
    }

    private fun onSuccessMainClick(v: View) {
        resetAndShowForm()
    }

    /**
     * Throws ClassCastException if the host activity does not implement LiveDetailCallback.
     */
    private fun onSuccessSecondaryClick(v: View) {
        (requireActivity() as LiveDetailCallback).onAction()
    }

    companion object {
        /**
         * Class.toString includes the "class " prefix, so TAG reads "class
         * br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusFragment".
         */
        val TAG: String = LiveDetailAcceptJesusFragment::class.java.toString()
        private const val transmissionUriKey = "br.com.velrerix.transmission_resource_uri"

        /**
         * Stores the URI under transmissionUriKey, which is where transmissionResourceUri reads it
         * back.
         */
        fun newInstance(transmissionResourceUri: String): Fragment = LiveDetailAcceptJesusFragment().apply { arguments = bundleOf(transmissionUriKey to transmissionResourceUri) }
    }
}
