/*
 * Runs the prayer request form, bound to its view model through data binding. The inLive flag goes
 * from the fragment arguments, through Koin's parametersOf, into the view model's constructor.
 * Once the view exists, observers fill the category dropdown, hide the keyboard while a request is
 * processing, and forward the finish event to the host activity. The class is open, and
 * observeCategories can be overridden.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.databinding.LiveDetailAskForPrayerFragmentBinding
import app.livedata.Event
import br.com.velrerix.presentation.base.extensions.hideKeyboard
import br.com.velrerix.presentation.live.detail.LiveDetailCallback
import br.com.velrerix.xmission.R
import data.response.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class LiveDetailAskForPrayerFragment : Fragment() {

    /**
     * The delegate is lazy, so arguments are read on first access. A fragment built without
     * newInstance gets inLive = false.
     */
    private val viewModel by viewModel<LiveDetailAskForPrayerViewModel> {
        parametersOf(arguments?.getBoolean(LiveDetailAskForPrayerFragment.inLiveKey) ?: false)
    }

    /**
     * This is assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: LiveDetailAskForPrayerFragmentBinding

    companion object Factory {
        fun newInstance(inLive: Boolean = false): Fragment {
            val fragment = LiveDetailAskForPrayerFragment()

            // The key is private, so newInstance is the only way callers can set the flag.
            fragment.arguments = bundleOf(Pair(inLiveKey, inLive))

            return fragment
        }

        /**
         * Class.toString adds a "class " prefix before the qualified name.
         */
        val TAG = LiveDetailAskForPrayerFragment::class.java.toString()

        private const val inLiveKey = "br.com.velrerix.is_prayer_request_in_live_key"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveDetailAskForPrayerFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        // This forces the initial binding now, not on the next frame.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // When shown again: reset the request state if there is none, otherwise only clear field errors
        if (!hidden && viewModel.requestState.value == null) viewModel.clearErrors()
        else if (!hidden) viewModel.model.clearErrors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * A new adapter is built on every categories emission, replacing the previous one.
     */
    open fun observeCategories() {
        viewModel.model.categories.observe(viewLifecycleOwner) { categories ->
            populateCategories(categories)
        }
    }

    private fun populateCategories(list: List<String>) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_autocomplete_textview_donnation,
            list
        )

        binding.edtCategory.run {
            setAdapter(adapter)
            // Moves the dropdown's selection to the first entry, such as "Área Espiritual".
            setListSelection(0)
        }
    }

    private fun observeViewModel() {
        observeEvents()
        observeCategories()
    }

    private fun observeEvents() {
        viewModel.requestState.observe(viewLifecycleOwner) { state ->
            handleRequestState(state)
        }

        viewModel.finishEvent.observe(viewLifecycleOwner) { event ->
            handleFinish(event)
        }
    }

    /**
     * Only Processing is acted on here. Processed, Error and Idle fall through to Unit.
     */
    private fun handleRequestState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Processing -> handleProcessingState()
            else -> Unit
        }
    }

    private fun handleProcessingState() {
        hideKeyboard()
    }

    /**
     * The event's content is not read. The host activity must implement LiveDetailCallback, or the
     * cast throws ClassCastException.
     */
    private fun handleFinish(event: Event<Boolean>) {
        (requireActivity() as LiveDetailCallback).onAction()
    }
}
