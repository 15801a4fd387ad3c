/*
 * Shows an event's contact numbers in a form set by a country code picker. The fragment observes
 * the shared detail state. On success it binds the result of createTicketsModel and passes its
 * name and address values to showPhone, which puts them on firstLabel and thirdLabel. showPhone
 * reads the formatted text back from phoneEditText, so the picker has to be linked to that field
 * before any state is handled.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.EventContactFragmentBinding
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventContactFragment : Fragment() {

    private lateinit var binding: EventContactFragmentBinding

    /**
     * sharedViewModel gives this fragment the EventDetailViewModel that the other detail fragments
     * of the same activity also use, so all of them observe one state.
     */
    private val viewModel: EventDetailViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EventContactFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This link has to be made before the observer is registered, because LiveData sends its
        // current value to a new observer at once, and showPhone depends on the link.
        binding.countryPicker.registerCarrierNumberEditText(binding.phoneEditText)

        viewModel.state.observe(viewLifecycleOwner) {
            if (it.status == br.com.velrerix.presentation.model.Status.SUCCESS) {
                (it.data as? EventDetailModel)?.let { detail ->
                    binding.model = detail.createTicketsModel()
                    // createTicketsModel is called again for each field. A value reaches showPhone
                    // only when it contains "+". Any other value, and any null, skips it.
                    detail.createTicketsModel().name?.let { phone ->
                        if (phone.contains("+")) {
                            showPhone(phone, binding.firstLabel)
                        }
                    }
                    detail.createTicketsModel().address?.let { whatsapp ->
                        if (whatsapp.contains("+")) {
                            showPhone(whatsapp, binding.thirdLabel)
                        }
                    }
                }
            }
        }
    }

    // Lets the country code picker format the number, then shows the formatted text
    private fun showPhone(number: String, view: TextView) {
        // Setting fullNumber first makes the picker rewrite the linked edit text, and the next
        // line reads that result back.
        binding.countryPicker.fullNumber = number
        view.text = binding.phoneEditText.text.toString()
    }
}
