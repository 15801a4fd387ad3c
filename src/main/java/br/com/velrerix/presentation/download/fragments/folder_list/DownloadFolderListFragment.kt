/*
 * Fragment showing download folders in a three-column grid, backed by a view model shared with the
 * host activity. onCreateView binds the layout and, when arguments exist, pushes the passed folder
 * list into the view model. onViewCreated then builds the adapter, so fromArguments is already
 * known.
 */
package br.com.velrerix.presentation.download.fragments.folder_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import br.com.velrerix.domain.model.download.DownloadFolder
import br.com.velrerix.xmission.R
import app.download.ui.DownloadFolderAdapter
import app.download.ui.DownloadFoldersViewModel
import app.databinding.DownloadFolderListBinding
import app.ui.decoration.GridSpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DownloadFolderListFragment : Fragment() {
    lateinit var binding: DownloadFolderListBinding

    /**
     * Renaming the JVM getter keeps it from clashing with the explicit getViewModel() below.
     */
    @get:JvmName("foldersViewModel") private val viewModel: DownloadFoldersViewModel by sharedViewModel()

    @Suppress("MemberVisibilityCanBePrivate")
    fun getViewModel(): DownloadFoldersViewModel = viewModel

    private var adapter: DownloadFolderAdapter? = null

    /**
     * Set only in onCreateView and read when the adapter is built.
     */
    private var fromArguments: Boolean = false

    /**
     * Restores every adapter item and hides show-more; before setupRecyclerView runs, only the
     * view model is touched.
     */
    fun clearState() {
        adapter?.showAllItems()
        getViewModel().hideShowMore()
    }

    fun setupRecyclerView() {
        adapter = DownloadFolderAdapter(fromArguments)
        binding.folderList.recyclerView.apply {
            // The span count of 3 must stay equal to the decoration's count below, or spacing
            // misaligns.
            layoutManager = GridLayoutManager(binding.root.context, 3, GridLayoutManager.VERTICAL, false)
            adapter = this@DownloadFolderListFragment.adapter

            // Pixel size, truncated to whole pixels.
            val spaceDp = resources.getDimension(R.dimen.padding_or_margin_small).toInt()
            this.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spaceDp,
                    false
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DownloadFolderListBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // Exposes the view model and fragment to the layout's data binding.
            viewModel = this@DownloadFolderListFragment.getViewModel()
            fragment = this@DownloadFolderListFragment
        }

        arguments?.let {
            val folders = it.getSerializable(DOWNLOAD_FOLDER_LIST) as List<DownloadFolder>
            fromArguments = true
            viewModel.updateFolders(folders)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    companion object {
        const val DOWNLOAD_FOLDER_LIST = "DOWNLOAD_FOLDER_LIST"
    }
}
