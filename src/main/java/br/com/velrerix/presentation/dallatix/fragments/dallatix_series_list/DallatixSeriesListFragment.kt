/*
 * Builds a series list from its DallatixSeriesListParams and renders the view model's series
 * response: the progress, message and retry views follow the status, and SUCCESS or EMPTY_RESPONSE
 * rebinds the adapter. For the small group selection the flow is chained: the groups page arrives,
 * the first group is selected once, and selecting a group loads that group's series. A failed
 * group load is rendered like a failed series load. The first non-loading render notifies a parent
 * DallatixHomeFragment. The params must come through newInstance, because they are read back from
 * the arguments.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatix.DallatixSeries
import app.databinding.DallatixSeriesListFragmentBinding
import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.presentation.dallatix.DallatixNavigation
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeFragment
import br.com.velrerix.presentation.model.Status
import data.response.Response
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A titled list of sermon series of one kind (see [DallatixSeriesListType]): a horizontal row on
 * the sermon home, a vertical list for search results. The small group selection shows the series
 * of the user's first small group. Inside the sermon home each list reports its first answer to the
 * home, which ends its loading state once every section has answered.
 */
class DallatixSeriesListFragment : Fragment(), DallatixSeriesListModelListener {

    /**
     * Lazy, so the arguments are read at first use; a fragment made without newInstance throws
     * here.
     */
    private val params: DallatixSeriesListParams by lazy {
        requireArguments().getParcelable<DallatixSeriesListParams>(PARAMS)!!
    }

    val listViewModel: DallatixSeriesListViewModel by viewModel { parametersOf(params) }

    private var binding: DallatixSeriesListFragmentBinding? = null
    private var adapter: DallatixSeriesListAdapter? = null
    /**
     * Cleared nowhere in this class, so only the first answer is reported, even after a retry.
     */
    private var answered = false

    /**
     * The listener's coroutine scope is the view's, so work launched through it ends when the view
     * is destroyed; reading it while there is no view throws.
     */
    override val scope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DallatixSeriesListFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        // Only SEARCH lists are vertical and use the compact adapter rows.
        val vertical = params.type == DallatixSeriesListType.SEARCH
        adapter = DallatixSeriesListAdapter(this, compact = vertical)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false
        )
        binding.recyclerView.adapter = adapter
        // The current title is set at once; the callback below only fires on later changes.
        binding.titleText.text = listViewModel.title.get()
        listViewModel.title.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Goes through the fragment's binding field, so a title change after onDestroyView
                // does nothing.
                this@DallatixSeriesListFragment.binding?.titleText?.text = listViewModel.title.get()
            }
        })
        binding.retryButton.setOnClickListener { listViewModel.onRetryClick() }

        listViewModel.dallatixSeriesResponse.observe(viewLifecycleOwner) { render(it) }
        listViewModel.smallGroupsPage.observe(viewLifecycleOwner) { page ->
            val groups = page?.items.orEmpty()
            // Only the first groups page that arrives with no selection yet picks a group, so a
            // re-emitted page doesn't overwrite a group already chosen.
            if (groups.isNotEmpty() && listViewModel.selectedSmallGroup.value == null) {
                listViewModel.updateSmallGroups(groups)
                listViewModel.selectSmallGroup(groups.first())
            }
        }
        // A selected group without an id loads nothing; the id is narrowed to Int for the series
        // request.
        listViewModel.selectedSmallGroup.observe(viewLifecycleOwner) { group ->
            group?.id?.let { listViewModel.loadDallatixSeries(smallGroupId = it.toInt()) }
        }
        listViewModel.smallGroupListResponse.observe(viewLifecycleOwner) {
            // Only group failures are rendered; group loading or success leaves the series views
            // to the series response.
            if (it.status == Status.ERROR) render(it)
        }
    }

    private fun render(response: Response<Any>) {
        val binding = binding ?: return
        binding.progressBar.visibility = if (response.status == Status.LOADING) View.VISIBLE else View.GONE
        // The message shows for both EMPTY_RESPONSE and ERROR, with its text set below; the retry
        // button shows only for ERROR.
        binding.messageText.visibility = if (response.status == Status.EMPTY_RESPONSE || response.status == Status.ERROR) View.VISIBLE else View.GONE
        binding.retryButton.visibility = if (response.status == Status.ERROR) View.VISIBLE else View.GONE
        when (response.status) {
            // SUCCESS data is taken to be a PagedList of DallatixSeries; a payload that isn't a
            // PagedList throws here.
            Status.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                adapter?.bind(response.data as PagedList<DallatixSeries>)
            }
            Status.EMPTY_RESPONSE -> {
                // An empty page replaces the old rows, so a reload that comes back empty clears
                // the list.
                adapter?.bind(PagedList(PageMeta(0, null, 0, 0), emptyList()))
                binding.messageText.setText(br.com.velrerix.xmission.R.string.dallatix_empty_list)
            }
            Status.ERROR -> binding.messageText.setText(br.com.velrerix.xmission.R.string.dallatix_error_list)
            else -> Unit
        }
        // Any status but LOADING counts as the answer, a group failure included.
        if (response.status != Status.LOADING && !answered) {
            answered = true
            (parentFragment as? DallatixHomeFragment)?.onSectionAnswered()
        }
    }

    override fun onDallatixSeriesSelected(dallatixSeries: DallatixSeries, position: Int, index: Int) {
        DallatixNavigation.openSeries(requireActivity(), dallatixSeries)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument key under which newInstance stores the params and from which the lazy
         * params property reads them back.
         */
        private const val PARAMS = "br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.params"

        fun newInstance(params: DallatixSeriesListParams): DallatixSeriesListFragment =
            DallatixSeriesListFragment().apply { arguments = bundleOf(PARAMS to params) }
    }
}
