/*
 * Inflates the text layout and puts the view model's formatted text into its text view once, when
 * the view is created; the view model is keyed to the Dallatix passed to the constructor.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dallatix.Dallatix
import app.databinding.DallatixDetailTextFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The sermon's text tab: the text as its view model renders it. */
class DallatixDetailTextFragment(private val dallatix: Dallatix) : Fragment() {

    private val viewModel: DallatixTextViewModel by viewModel { parametersOf(dallatix) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DallatixDetailTextFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // A null text leaves the view empty.
        binding.textView.text = viewModel.text
        return binding.root
    }
}
