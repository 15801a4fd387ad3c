/*
 * Shows a dialog for one feeling type, with a close button and a continue button that runs the
 * goToContent callback. newInstance stores the type in the arguments under FEELING_TYPE. The Koin
 * viewModel delegate reads it back as the view model's parameter, and onViewCreated binds it to
 * the layout's presentation variable.
 */
package br.com.velrerix.presentation.feeling.pages.content

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FeelingContentDialogBinding
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.FeelingBaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FeelingContentDialogFragment(private val goToContent: () -> Unit = {}) : FeelingBaseDialogFragment() {

  private lateinit var binding: FeelingContentDialogBinding

  // Resolved lazily on first access in onViewCreated; missing arguments or key give a null
  // feelingType, which the view model accepts.
  private val viewModel: FeelingContentViewModel by viewModel { parametersOf(arguments?.getParcelable(FEELING_TYPE)) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A transparent window background leaves only the layout's own drawn shapes visible.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding = FeelingContentDialogBinding.inflate(inflater)
    // Lets binding expressions that observe lifecycle-aware data follow this fragment's lifecycle.
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.setPresentation(viewModel.feelingType)

    binding.closeButton.setOnClickListener(::onCloseClicked)
    binding.continueButton.setOnClickListener(::onContinueClicked)
  }

  fun onCloseClicked(view: View) { dismiss() }

  fun onContinueClicked(view: View) {
    // Dismisses before calling goToContent; with the default empty lambda, continue behaves like
    // close.
    dismiss()
    goToContent()
  }

  companion object {
    private const val FEELING_TYPE = "br.com.velrerix.presentation.feeling.pages.content.feeling_type"

    fun newInstance(feelingTypePresentation: FeelingTypePresentation, goToContent: () -> Unit) =
      FeelingContentDialogFragment(goToContent).apply {
        arguments = Bundle().apply {
          putParcelable(FEELING_TYPE, feelingTypePresentation)
        }
      }
  }
}
