/*
 * Shows the highlighted Dallatix items in a horizontal list fed by the view model's paged list. It
 * maps the view model's response status onto three views: a loading placeholder, an empty message
 * and an error panel. Its first non-loading response is reported once to a parent
 * DallatixHomeFragment, and a tap on a card opens the item by its id. The binding lives only from
 * onCreateView to onDestroyView.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatix.Dallatix
import app.databinding.DallatixSeriesHighlightedListFragmentBinding
import br.com.velrerix.presentation.dallatix.DallatixNavigation
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeFragment
import br.com.velrerix.presentation.model.Status
import item.ItemActions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The highlighted sermons, in a horizontal row at the top of the sermon home; a card opens the
 * sermon. Its first answer (list, empty or error) is reported to the home.
 */
class DallatixSeriesHighlightedListFragment : Fragment(), DallatixSeriesListModelListener, ItemActions {

    val viewModel: DallatixSeriesHighlightedListViewModel by viewModel()

    private var binding: DallatixSeriesHighlightedListFragmentBinding? = null
    /**
     * Set on the first non-loading response and never cleared in this class, so the parent is told
     * only once per fragment instance, even when later reloads happen.
     */
    private var answered = false

    /**
     * The item actions are answered by this fragment itself.
     */
    override val listActions: ItemActions
        get() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DallatixSeriesHighlightedListFragmentBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        val adapter = DallatixSeriesHighlightedListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.messageStateView.setText(getString(br.com.velrerix.xmission.R.string.dallatix_empty_list))
        binding.itemActionView.setTitle(getString(br.com.velrerix.xmission.R.string.dallatix_error_list))

        // A null page leaves the adapter's current rows in place.
        viewModel.dallatixPagedList.observe(viewLifecycleOwner) { page -> page?.let { adapter.bind(it) } }
        viewModel.dallatixListResponse.observe(viewLifecycleOwner) { response ->
            binding.seriesListView.root.visibility = if (response.status == Status.LOADING) View.VISIBLE else View.GONE
            binding.messageStateView.root.visibility = if (response.status == Status.EMPTY_RESPONSE) View.VISIBLE else View.GONE
            binding.itemActionView.root.visibility = if (response.status == Status.ERROR) View.VISIBLE else View.GONE
            // Any status other than LOADING counts as the answer, errors included.
            if (response.status != Status.LOADING && !answered) {
                answered = true
                (parentFragment as? DallatixHomeFragment)?.onSectionAnswered()
            }
        }
    }

    override fun onDallatixItemClick(entity: Dallatix, position: Int, key: Int) {
        // An item without an id can't be opened, so the tap is ignored.
        entity.id?.let { DallatixNavigation.openDallatix(requireActivity(), it) }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding views that no longer exist once the
        // view is destroyed.
        binding = null
        super.onDestroyView()
    }
}
