/*
 * Shows a dialog for one feeling type whose only wired action is closing. newInstance stores the
 * type in the arguments under FEELING_TYPE. The Koin delegate passes it to FeelingGoodViewModel,
 * and onViewCreated binds it to the layout.
 */
package br.com.velrerix.presentation.feeling.pages.good

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FeelingGoodDialogBinding
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.FeelingBaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FeelingGoodDialogFragment : FeelingBaseDialogFragment() {

  private lateinit var binding: FeelingGoodDialogBinding

  /**
   * getParcelable returns null when the key is absent, and the view model's nullable field accepts
   * that.
   */
  private val viewModel: FeelingGoodViewModel by viewModel { parametersOf(arguments?.getParcelable(FEELING_TYPE)) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding = FeelingGoodDialogBinding.inflate(inflater)
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The layout variable named viewModel receives the feeling type itself, not the view model
    // object.
    binding.setViewModel(viewModel.feelingType)

    // The icon view acts as this dialog's close control.
    binding.iconView.setOnClickListener(::onCloseClicked)
  }

  fun onCloseClicked(view: View) { dismiss() }

  companion object {
    private const val FEELING_TYPE = "br.com.velrerix.presentation.feeling.pages.good.feeling_type"

    fun newInstance(feelingTypePresentation: FeelingTypePresentation) =
      FeelingGoodDialogFragment().apply {
        arguments = Bundle().apply {
          putParcelable(FEELING_TYPE, feelingTypePresentation)
        }
      }
  }
}
