/*
 * Lets the user type a testimony for one feeling and send it, then hands off on success.
 * newInstance puts the feeling id and type into the arguments Bundle, which the lazy view model
 * reads, while the success callback is passed only through the constructor. The send button calls
 * the view model, and its result LiveData drives observeState: processing shows the loader and
 * blocks the button, an error restores the button with a message, and success dismisses the dialog
 * and then calls the callback with TESTIMONY. When the framework recreates the fragment through
 * the no-argument constructor, the callback is an empty lambda, so success only dismisses.
 */
package br.com.velrerix.presentation.feeling.pages.testimony

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FeelingTestimonyDialogBinding
import br.com.velrerix.presentation.base.extensions.disable
import br.com.velrerix.presentation.base.extensions.enable
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.FeelingBaseDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation
import br.com.velrerix.xmission.R
import data.response.Resource
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Dialog fragment to allow user to send testimony for a given feeling.
 */
class FeelingTestimonyDialogFragment(
    private val showSuccessCallback: (FeelingSuccessPresentation) -> Unit
) : FeelingBaseDialogFragment() {
    /**
     * No-argument constructor used by the framework when the fragment is recreated.
     */
    constructor() : this({})

    /**
     * View binding.
     */
    private lateinit var binding: FeelingTestimonyDialogBinding

    /**
     * View model.
     */
    private val viewModel: FeelingTestimonyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Passes the id and then the type, in that order. If the id key is missing, getInt reads
        // it as 0. If there is no arguments Bundle, both parameters are null.
        getViewModel {
            parametersOf(
                arguments?.getInt(_feelingIdArg),
                arguments?.getParcelable(_feelingTypeArg)
            )
        }
    }

    /**
     * Observe view state.
     */
    private fun observeState() {
        // Uses the fragment as lifecycle owner, so updates arrive only while it is at least
        // started.
        viewModel.result.observe(this) {
            when (it) {
                is Resource.Error -> {
                    binding.feelingTestimonyDialogLoadingIcon.hide()
                    binding.feelingTestimonyDialogSendButton.enable()

                    // Processing blanked the button label, so the error state puts the send label
                    // back.
                    binding.feelingTestimonyDialogSendButton.text = getText(R.string.label_send)
                    binding.feelingTestimonyDialogErrorText.text = getString(R.string.feeling_main_dialog_unknown_error)
                }
                is Resource.Idle -> Unit
                is Resource.Processed -> {
                    // Dismisses first and only then invokes the callback.
                    dismiss()
                    showSuccessCallback.invoke(FeelingSuccessPresentation.TESTIMONY)
                }
                is Resource.Processing -> {
                    binding.feelingTestimonyDialogLoadingIcon.show()
                    binding.feelingTestimonyDialogSendButton.disable()

                    // Both texts stay cleared while the request runs. The Error branch restores
                    // them.
                    binding.feelingTestimonyDialogSendButton.text = ""
                    binding.feelingTestimonyDialogErrorText.text = ""
                }
            }
        }
    }

    /**
     * Enable the send button only while the testimony text is not empty.
     */
    private fun observeText() {
        // When testimonyForm is null, no observer is added and the button keeps its state from the
        // layout. If the text already holds a value, LiveData delivers it at once, so the button
        // state is correct from the start.
        viewModel.testimonyForm?.testimony?.observe(this) {
            // Text made only of whitespace still counts as not empty.
            binding.feelingTestimonyDialogSendButton.isEnabled = it.isNotEmpty()
        }
    }

    /**
     * View setup.
     */
    private fun setupView() {
        binding.testimonyForm = viewModel.testimonyForm

        binding.feelingTestimonyDialogCloseButton.setOnClickListener { dismiss() }

        // The outcome comes back through viewModel.result and is handled in observeState.
        binding.feelingTestimonyDialogSendButton.setOnClickListener { viewModel.sendFeelingWithTestimony() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = FeelingTestimonyDialogBinding.inflate(inflater)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupView runs first because it attaches the form to the binding. The observers then act
        // on views that are already set up.
        setupView()

        observeText()
        observeState()
    }

    companion object {
        // region args keys
        const val _feelingIdArg = "br.com.velrerix.presentation.feeling.pages.testimony.feeling_id"
        const val _feelingTypeArg = "br.com.velrerix.presentation.feeling.pages.testimony.feeling_type"
        // endregion

        /**
         * Create a new instance.
         *
         * @param feelingId Feeling ID.
         * @param feelingTypePresentation Feeling type presentation.
         * @param showSuccessCallback What should happen after a successful operation.
         *
         * @return A new instance.
         */
        fun newInstance(
            feelingId: Int,
            feelingTypePresentation: FeelingTypePresentation,
            showSuccessCallback: (FeelingSuccessPresentation) -> Unit
        ) = FeelingTestimonyDialogFragment(showSuccessCallback).apply {
            // The callback is not stored here, so it is not restored when the fragment is
            // recreated.
            arguments = Bundle().apply {
                putParcelable(_feelingTypeArg, feelingTypePresentation)
                putInt(_feelingIdArg, feelingId)
            }
        }
    }
}
