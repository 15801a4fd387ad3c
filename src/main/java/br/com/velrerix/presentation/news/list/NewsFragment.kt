/*
 * Shows a paged, filterable news list driven by a NewsViewModel shared with the host activity.
 * onViewCreated wires the listeners, builds the adapter and scroll listener, then observes the
 * categories and news LiveData. Filter clicks, retries and scroll-driven loads call into the view
 * model. The Resource states it posts come back through onCategoriesChanged and onNewsChanged to
 * update the filter, the list state and the adapter.
 */
package br.com.velrerix.presentation.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentNewsBinding
import app.paging.PagedList
import app.ui.EndlessScrollListener
import app.ui.decoration.DividerItemDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import app.ui.decoration.SpacingItemDecoration
import theme.BaseFragment
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.xmission.R
import data.response.Resource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class NewsFragment : BaseFragment() {
    lateinit var binding: FragmentNewsBinding
    private var adapter: NewsAdapter? = null
    private lateinit var pagedScrollListener: EndlessScrollListener

    /**
     * Scoped to the host activity, so every fragment using sharedViewModel shares its page,
     * category and loaded data.
     */
    private val viewModel: NewsViewModel by sharedViewModel()
    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = NewsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Open so subclasses can change the spacing. Each call adds three more decorations, so it runs
     * once per created view, from setupRecyclerView.
     */
    open fun setupRecyclerDecorations() {
        binding.newsList.recyclerView.run {
            addItemDecoration(HorizontalSpacingDecoration(this@NewsFragment.resources.getDimension(R.dimen.space_2x).toInt(), 0))

            addItemDecoration(
                this@NewsFragment.resources.getDimension(R.dimen.padding_or_margin_micro).toInt().let {
                    SpacingItemDecoration(top = it, bottom = it)
                }
            )

            addItemDecoration(
                DividerItemDecoration(
                    this@NewsFragment.resources.getDimension(R.dimen.padding_or_margin_small).toInt(), true
                )
            )
        }
    }

    private fun setupListeners() {
        binding.filterNews.setOnClickListener {
            // Rewinds the offset so the chosen filter loads from its first page.
            viewModel.resetPage()
            // Category id 0 is the "all" filter
            viewModel.loadNews(if (it.id == 0L) null else it)
            // Runs after loadNews has only set Processing and launched the request. The result is
            // posted later, so the new items land in the emptied adapter.
            adapter?.clearNews()
        }

        // The retry click is attached each time the list inflates its error view.
        binding.newsList.setOnErrorInflate(::setRetryListener)
        binding.refreshButton.setOnClickListener(::onRefreshClick)
    }

    private fun setRetryListener(view: View) {
        view.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(view: View) {
        viewModel.refresh()
    }

    private fun onRefreshClick(view: View) {
        binding.hideFilterError()
        viewModel.loadCategories()
        viewModel.refresh()
    }

    private fun observeViewModel() {
        viewModel.run {
            categories.observe(viewLifecycleOwner, Observer(::onCategoriesChanged))
            news.observe(viewLifecycleOwner, Observer(::onNewsChanged))
        }
    }

    private fun onCategoriesChanged(resource: Resource<List<CategoryType>>?) {
        when (resource) {
            is Resource.Processed -> {
                binding.hideFilterError()
                binding.filterNews.setCategories(resource.data)
            }

            is Resource.Error -> {
                binding.showFilterError()
            }

            else -> {}
        }
    }

    /**
     * An offset of 0 marks a first page, so the list scrolls to the top and the scroll listener's
     * load flag is cleared. Error resets the list into its error state. Processing passes the
     * offset that is about to be requested.
     */
    private fun onNewsChanged(resource: Resource<PagedList<News>>?) {
        when (resource) {
            is Resource.Processed -> {
                binding.newsList.run {
                    binding.refreshList()
                    recyclerView.scheduleLayoutAnimation()
                }

                adapter?.addNews(resource.data.items)

                if (resource.data.meta.offset == 0L) {
                    binding.newsList.recyclerView.scrollToPosition(0)
                    pagedScrollListener.setCanLoad(false)
                }
            }

            is Resource.Error -> {
                binding.resetAndShowList()
            }

            is Resource.Processing -> {
                binding.updateListState(viewModel.page)
            }

            else -> {}
        }
    }

    private fun bindEmptyText(view: View) {
        view.findViewById<TextView>(R.id.txt_empty)?.setText(R.string.news_list_empty)
    }

    private fun setupRecyclerView() {
        // The retry lambda asks for the next page, which loadNextPage ignores when the last meta
        // shows no further pages.
        adapter = NewsAdapter(
            { news ->
                NewsDetailActivity.start(
                    requireActivity(), 
                    news.id, 
                    news.page.title, 
                    news.page.image,
                    news.page.url,
                    news.smallGroupsNames
                )
            },
            onRetryClickListener = { viewModel.loadNextPage() }
        )

        binding.newsList.run {
            val layoutManager = LinearLayoutManager(requireContext())
            setLayoutManager(layoutManager)
            setAdapter(this@NewsFragment.adapter)

            setupRecyclerDecorations()

            // Kept in a field so onNewsChanged can call setCanLoad on it when a first page
            // arrives.
            pagedScrollListener = PagedScrollListener(layoutManager)
            recyclerView.addOnScrollListener(pagedScrollListener)
            setLayoutAnimation(AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom))
        }

        binding.newsList.setOnEmptyInflate(::bindEmptyText)
    }

    inner class PagedScrollListener(layoutManager: LinearLayoutManager)
        : EndlessScrollListener(layoutManager) {
        /**
         * Page only advances on a successful result, so the Processing check keeps repeated scroll
         * callbacks from requesting the same offset twice.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            // Skip while a page is already being loaded
            if (
                viewModel.hasMorePages() &&
                viewModel.news.value !is Resource.Processing
            ) {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before news values are handled, since onNewsChanged uses the
        // adapter and the lateinit scroll listener.
        setupListeners()
        setupRecyclerView()
        observeViewModel()
        // Seeds the filter with an all entry of id 0, which the click listener maps to a null
        // category, until onCategoriesChanged sets the loaded list.
        binding.filterNews.setCategories(listOf(CategoryType(0, null, R.string.news_list_filter_all)))
    }
}
