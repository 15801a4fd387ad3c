/*
 * A paged list whose kind and source come from a DallatixListParams argument, which is passed on
 * to the Koin view model. The view model's Response LiveData drives render, which shows exactly
 * one of progress, empty, error or the list, and hands a successful PagedList to the adapter.
 * Pages can also come from the host through setPagedList. Scrolling to the bottom asks for the
 * next page only when the paging data has a next value and the last response was SUCCESS. Create
 * the fragment with newInstance so its arguments hold the params.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatix.Dallatix
import app.databinding.DallatixListFragmentBinding
import app.databinding.DallatixListItemBinding2
import app.paging.PagedList
import br.com.velrerix.presentation.dallatix.DallatixListener
import br.com.velrerix.presentation.dallatix.DallatixNavigation
import br.com.velrerix.presentation.model.Status
import data.response.Response
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A titled, paged list of sermons of one kind (see [DallatixListType]): the related sermons of a
 * sermon or of a series, the sermons inside a series, or the home's recent sermons. The next page
 * is asked for when the list is scrolled to its end and the server said there is more; a row
 * opens the sermon's detail.
 */
class DallatixListFragment : Fragment(), DallatixListener {

    /**
     * Lazy; requireArguments and !! make a fragment created without newInstance throw on first
     * use.
     */
    private val params: DallatixListParams by lazy {
        requireArguments().getParcelable<DallatixListParams>(PARAMS)!!
    }

    /**
     * The view model factory reads params, so building the view model is the first time the
     * arguments are read.
     */
    val viewModel: DallatixListViewModel by viewModel { parametersOf(params) }

    /** The list's state: loading, its pages, empty or failed. */
    val relatedList: LiveData<Response<Any>> get() = viewModel.dallatixListResponse

    private var binding: DallatixListFragmentBinding? = null
    /**
     * Created with the fragment and kept when the view is recreated; it holds the rows and the
     * last page shown.
     */
    private val adapter = Adapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DallatixListFragmentBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView; a local copy spares the null checks below.
        val binding = binding ?: return
        // Uses the view's lifecycle, not the fragment's, so binding updates stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached. Requiring SUCCESS
                // means scroll events during any other status, LOADING included, do not ask again.
                // For example, a page with next set and a SUCCESS response loads more, while the
                // last page, whose next is null, does not.
                if (!recyclerView.canScrollVertically(1) && viewModel.pagingParamsLiveData.value?.next != null &&
                    viewModel.dallatixListResponse.value?.status == Status.SUCCESS
                ) {
                    viewModel.loadMore()
                }
            }
        })
        // LiveData hands the latest response to a new observer, so a recreated view renders it at
        // once.
        viewModel.dallatixListResponse.observe(viewLifecycleOwner) { render(it) }
        // Lists that load on demand (the series and home lists) start once shown.
        if (!params.isRelatedListOrSeriesType && viewModel.dallatixListResponse.value == null) viewModel.loadFirstPage()
    }

    /** Shows a page handed over by the host instead of one loaded here. */
    fun setPagedList(pagedList: PagedList<Dallatix>) = viewModel.publishResult(pagedList)

    /**
     * Each status hides every other view; EMPTY_RESPONSE, for example, shows only the load-state
     * view. A status outside these four hides all of them.
     */
    private fun render(response: Response<Any>) {
        // Does nothing once the view is gone.
        val binding = binding ?: return
        binding.progressBinding.root.visibility = if (response.status == Status.LOADING) View.VISIBLE else View.GONE
        binding.loadStateBinding.root.visibility = if (response.status == Status.EMPTY_RESPONSE) View.VISIBLE else View.GONE
        binding.errorBinding.root.visibility = if (response.status == Status.ERROR) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (response.status == Status.SUCCESS) View.VISIBLE else View.GONE
        if (response.status == Status.SUCCESS) {
            // The cast is unchecked; a SUCCESS whose data is of another type throws
            // ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            adapter.show(response.data as PagedList<Dallatix>)
        }
    }

    /**
     * A Dallatix with no id is ignored.
     */
    override fun onDallatixClick(dallatix: Dallatix) {
        dallatix.id?.let { DallatixNavigation.openDallatix(requireActivity(), it) }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the views be freed while the fragment itself lives on, for
        // example on the back stack.
        binding = null
        super.onDestroyView()
    }

    /** The sermon rows; a later page is added under the ones shown, a first page replaces them. */
    private class Adapter(private val listener: DallatixListener) : RecyclerView.Adapter<Adapter.Row>() {
        private val items = mutableListOf<Dallatix>()
        private var lastPage: PagedList<Dallatix>? = null

        fun show(page: PagedList<Dallatix>) {
            // The same PagedList object is skipped, so a page delivered again when the view is
            // recreated is not appended twice.
            if (page === lastPage) return
            lastPage = page
            // Offset 0 marks a first page, which replaces every row; any other offset is appended.
            // With 10 rows shown, a 10-item page at offset 10 inserts rows 10 to 19 only.
            if (page.meta.offset == 0L) {
                items.clear()
                items.addAll(page.items)
                notifyDataSetChanged()
            } else {
                val start = items.size
                items.addAll(page.items)
                notifyItemRangeInserted(start, page.items.size)
            }
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(DallatixListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            // A new model on each bind, wrapping the row's Dallatix with the fragment as listener.
            val model = DallatixListModel(items[position], listener)
            holder.binding.model = model
            holder.binding.executePendingBindings()
            // Progress is drawn after the bindings run; a missing percent counts as 0.
            DallatixListItemBindings.bindProgress(holder.binding.avatarView, holder.binding.actionImage, (model.dallatix.percent ?: 0.0).toFloat())
        }

        class Row(val binding: DallatixListItemBinding2) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Argument key for the params, written by newInstance and read by the lazy params.
         */
        private const val PARAMS = "br.com.velrerix.presentation.dallatix.fragments.dallatix_list.params"

        fun newInstance(params: DallatixListParams): Fragment =
            DallatixListFragment().apply { arguments = bundleOf(PARAMS to params) }
    }
}
