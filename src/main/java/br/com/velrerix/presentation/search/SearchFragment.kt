package br.com.velrerix.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The params come in through the constructor rather than arguments. A fragment the system recreates
 * after a configuration change has none and keeps its view model; its screen replaces it with a
 * new one at once.
 */
class SearchFragment(searchParams: SearchParams? = null) : Fragment() {

    private lateinit var binding: SearchFragmentBinding

    private var adapter: SearchAdapter? = null

    private val viewModel: SearchViewModel by viewModel { parametersOf(searchParams) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SearchFragmentBinding.inflate(inflater).apply {
        binding = this
        // Uses the view lifecycle so bound LiveData stops updating once the view is destroyed,
        // even while the fragment lives on.
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@SearchFragment.viewModel
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, since the observer drops updates while it is
        // null.
        setupRecyclerView()
        observeSearchList()
    }

    private fun observeSearchList() {
        viewModel.searchList.observe(viewLifecycleOwner) {
            adapter?.bind(it)
        }
    }

    private fun setupRecyclerView() {
        adapter = SearchAdapter(viewModel.searchParams.searchItemListener)
        with(binding.recycler.recyclerView) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@SearchFragment.adapter
        }
    }
}
