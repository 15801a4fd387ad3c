/*
 * Shows a dialog with a three-column grid of feeling types and sends the user's choice through
 * FeelingDialogViewModel. The view model's result LiveData drives the UI through Resource states.
 * Processing shows the loading icon and blanks the send button, Error restores the button and
 * shows a message in the title, and Processed closes the dialog and passes the chosen pair to
 * advanceStep. The binding is created in onCreateView and must exist before onViewCreated sets up
 * listeners and the observer.
 */
package br.com.velrerix.presentation.feeling.pages.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FeelingMainDialogBinding
import app.ui.decoration.GridSpacingItemDecoration
import feeling.Feeling
import br.com.velrerix.presentation.base.extensions.disable
import br.com.velrerix.presentation.base.extensions.enable
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.FeelingBaseDialogFragment
import br.com.velrerix.xmission.R
import data.response.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * advanceStep receives the pair from a Processed result; the default lambda does nothing.
 */
internal class FeelingDialogFragment(
    private val advanceStep: (Pair<FeelingTypePresentation, Feeling>) -> Unit = {},
) : FeelingBaseDialogFragment() {
    lateinit var binding: FeelingMainDialogBinding

    private val viewModel: FeelingDialogViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Gives the dialog window a transparent background, so only the inflated layout's own
        // background is visible.
        dialog?.window?.run { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // Every handler below reads the lateinit binding, so none of them may run before this
        // assignment.
        binding = FeelingMainDialogBinding.inflate(LayoutInflater.from(context))
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeState()
    }

    private fun observeState() {
        // Each emission goes to handleState, which maps it onto the loading icon, the send button
        // and the title.
        viewModel.result.observe(this) { handleState(it) }
    }

    private fun handleState(resource: Resource<Pair<FeelingTypePresentation, Feeling>>) {
        when (resource) {
            is Resource.Error -> {
                binding.feelingMainDialogLoadingIcon.hide()
                binding.feelingMainDialogSendButton.enable()
                binding.feelingMainDialogSendButton.text = getText(R.string.label_send)

                // The type of resource.info picks the message: the two known selection errors get
                // their own strings, and any other value, including null, gets the unknown-error
                // text.
                val errorMessage =
                    when (resource.info) {
                        is FeelingDialogViewModel.TwoOrMoreFeelingsSelected -> {
                            getString(R.string.feeling_main_dialog_two_or_more_feelings_selected)
                        }

                        is FeelingDialogViewModel.NoFeelingSelected -> {
                            getString(R.string.feeling_main_dialog_no_feeling_selected)
                        }

                        else -> {
                            getString(R.string.feeling_main_dialog_unknown_error)
                        }
                    }

                binding.titleView.text = errorMessage
            }

            is Resource.Idle -> {}

            is Resource.Processed -> {
                // The dialog is dismissed before advanceStep runs, so the next step starts with
                // this dialog closed.
                dismiss()
                advanceStep(resource.data)
            }

            is Resource.Processing -> {
                binding.feelingMainDialogLoadingIcon.show()
                binding.feelingMainDialogSendButton.disable()
                // The title and button label are cleared while the loading icon is shown; the
                // Error branch puts the button label back.
                binding.titleView.text = ""
                binding.feelingMainDialogSendButton.text = ""
            }
        }
    }

    private fun showSendButton() {
        binding.feelingMainDialogSendButton.enable()
    }

    private fun setupListeners() {
        binding.iconView.setOnClickListener { onCancelClicked(it) }
        binding.feelingMainDialogSendButton.setOnClickListener { onSendClicked(it) }

        setupFeelingList()
    }

    private fun onCancelClicked(view: View) = dismiss()

    // No value is returned here; the outcome arrives later through result.
    private fun onSendClicked(view: View) = viewModel.sendSelectedFeeling()

    private fun setupFeelingList() {
        val layoutManager = GridLayoutManager(context, 3)
        // The click callback does not read which item was tapped. It only enables send, and the
        // view model checks the selection when it is sent.
        val adapter = FeelingTypeAdapter(viewModel.feelingsView) { onItemClicked() }

        binding.recyclerView.run {
            this.layoutManager = layoutManager
            this.adapter = adapter
            addItemDecoration(
                GridSpacingItemDecoration(3, context.resources.getDimension(R.dimen.padding_or_margin_small).toInt(), false),
            )
        }
    }

    private fun onItemClicked() {
        showSendButton()
    }
}
