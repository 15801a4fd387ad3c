/*
 * Shows the confirmation dialog after a feeling is sent, driven by one FeelingSuccessPresentation
 * value. newInstance stores that value in the arguments Bundle under _feelingSuccessArg, and the
 * lazily built view model reads it back and hands it to the layout through the binding in
 * setupView. onCreateView must run before onViewCreated, because setupView uses the lateinit
 * binding that onCreateView assigns.
 */
package br.com.velrerix.presentation.feeling.pages.success

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FeelingSuccessDialogBinding
import br.com.velrerix.presentation.feeling.pages.FeelingBaseDialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Dialog fragment to show the successful state after sending a feeling.
 */
class FeelingSuccessDialogFragment : FeelingBaseDialogFragment() {
    /**
     * View binding.
     */
    private lateinit var binding: FeelingSuccessDialogBinding

    /**
     * View model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access, which is in setupView. Without an arguments Bundle, the parameter
        // passed on is null.
        getViewModel<FeelingSuccessViewModel> {
            parametersOf(arguments?.getParcelable(_feelingSuccessArg))
        }
    }

    /**
     * View setup.
     */
    private fun setupView() {
        // The layout takes its content from this enum value.
        binding.setPresentation(viewModel.presentation)

        binding.successIcon.setOnClickListener { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Makes the window behind the layout transparent, so only the inflated layout's own shapes
        // are drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = FeelingSuccessDialogBinding.inflate(inflater)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    companion object {
        // region args keys
        const val _feelingSuccessArg = "br.com.velrerix.presentation.feeling.pages.success.feeling_success"
        // endregion

        /**
         * Create a new instance.
         *
         * @param feelingSuccessPresentation Feeling success presentation for the dialog.
         *
         * @return A new instance.
         */
        fun newInstance(feelingSuccessPresentation: FeelingSuccessPresentation) = FeelingSuccessDialogFragment().apply {
            arguments = Bundle().apply {
                // Uses the same key that the view model factory reads in the lazy viewModel block.
                putParcelable(_feelingSuccessArg, feelingSuccessPresentation)
            }
        }
    }
}
