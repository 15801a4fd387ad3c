/*
 * Shows a dialog where the user types a prayer request and sends it, then reflects the send's
 * progress in the button, loading icon and error text. newInstance puts the feeling id and type
 * into the arguments, and the Koin view model reads them when it is created. onViewCreated wires
 * the buttons and observes the typed text and the send result. When the send succeeds, the dialog
 * dismisses itself and then calls the success callback with PRAYER_REQUEST.
 */
package br.com.velrerix.presentation.feeling.pages.pray

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import feeling.Feeling
import app.databinding.FeelingPrayDialogBinding
import br.com.velrerix.presentation.base.extensions.disable
import br.com.velrerix.presentation.base.extensions.enable
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.FeelingBaseDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation
import br.com.velrerix.xmission.R
import data.response.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FeelingPrayDialogFragment(
    private val showSuccessCallback: (FeelingSuccessPresentation) -> Unit = {}
) : FeelingBaseDialogFragment() {
    companion object {
        const val DF_FEELING_ID = "br.com.velrerix.presentation.feeling.pages.pray.feeling_id"

        const val DF_FEELING_TYPE = "br.com.velrerix.presentation.feeling.pages.pray.feeling_type"

        /**
         * The callback is held as a constructor field, while the id and type go into the arguments
         * bundle that the viewModel delegate reads.
         */
        fun newInstance(
            feelingId: Int,
            feelingTypePresentation: FeelingTypePresentation,
            showSuccessCallback: (FeelingSuccessPresentation) -> Unit
        ) = FeelingPrayDialogFragment(showSuccessCallback).apply {
            arguments = Bundle().apply {
                putParcelable(DF_FEELING_TYPE, feelingTypePresentation)
                putInt(DF_FEELING_ID, feelingId)
            }
        }
    }

    // Resolved lazily by Koin on first access, with the parameters passed in order as feelingId
    // and presentation; a missing type argument makes formState null in the view model.
    private val viewModel: FeelingPrayDialogViewModel by viewModel {
        parametersOf(
            arguments?.getInt(DF_FEELING_ID),
            arguments?.getParcelable<FeelingTypePresentation>(DF_FEELING_TYPE)
        )
    }

    private lateinit var binding: FeelingPrayDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets only the inflated layout's own background show
        // around the dialog content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FeelingPrayDialogBinding.inflate(layoutInflater)
        // Data binding needs a lifecycle owner to refresh views bound to the LiveData inside
        // formState.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews runs first so formState is attached to the binding before any observer reacts.
        bindViews()
        observeMessage()
        observeResult()
    }

    private fun bindViews() {
        binding.formState = viewModel.formState
        binding.feelingPrayDialogCancelButton.setOnClickListener {
            dismiss()
        }
        binding.feelingPrayDialogSendButton.setOnClickListener {
            viewModel.sendFeelingWithPrayerRequest()
        }
    }

    private fun observeMessage() {
        // If formState is null, no observer is attached, so the send button keeps its initial
        // enabled state.
        viewModel.formState?.text?.observe(viewLifecycleOwner) {
            updateSendButton(it)
        }
    }

    private fun updateSendButton(text: String) {
        // Example: "" disables the button and "a" enables it; Processing and Error override this
        // regardless of the text.
        binding.feelingPrayDialogSendButton.isEnabled = text.isNotEmpty()
    }

    private fun observeResult() {
        viewModel.result.observe(this) { result ->
            handleResult(result)
        }
    }

    // Idle changes nothing, Processing shows the loading icon and locks the button, Error restores
    // the button and shows a generic message, and Processed closes the dialog.
    private fun handleResult(result: Resource<Pair<FeelingTypePresentation, Feeling>>) {
        when (result) {
            is Resource.Error -> {
                binding.feelingPrayDialogLoadingIcon.hide()
                // The button is re-enabled even if the text was cleared in the meantime, and its
                // label_send text is restored after Processing blanked it.
                binding.feelingPrayDialogSendButton.enable()
                binding.feelingPrayDialogSendButton.text = getText(R.string.label_send)
                binding.feelingPrayDialogErrorMessage.text =
                    getString(R.string.feeling_main_dialog_unknown_error)
            }
            is Resource.Idle -> {}
            is Resource.Processed -> {
                // The dialog is dismissed before the callback, so the success screen appears after
                // this dialog has closed.
                dismiss()
                showSuccessCallback.invoke(FeelingSuccessPresentation.PRAYER_REQUEST)
            }
            is Resource.Processing -> {
                binding.feelingPrayDialogLoadingIcon.show()
                binding.feelingPrayDialogSendButton.disable()
                // The label and the old error are cleared while the loading icon is shown.
                binding.feelingPrayDialogSendButton.text = ""
                binding.feelingPrayDialogErrorMessage.text = ""
            }
        }
    }
}
