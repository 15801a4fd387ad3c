/*
 * Connects a DownloadListViewModel, built through Koin with the config, to a recycler adapter and
 * the file manager. Pages reach the adapter only through the view model's downloadList: a handed
 * page is published with publishDownloads, and later pages come from loadMore. canStartDownload
 * blocks parallel work, missing files and files already saved, then records the download and asks
 * the view model to count it. The status observer then calls onCounted, which opens the plan
 * dialog, downloads the file or opens the link. A completed or deleted download refreshes every
 * row.
 */
package br.com.velrerix.presentation.download.fragments.download_list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DownloadListFragmentBinding
import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadType
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitFragment
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileCallback
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import br.com.velrerix.xmission.R
import item.ItemActions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The download rows of the home, a folder, the search, a download's and a sermon's related lists.
 * A GET list loads its own pages; a RECEIVE list shows the page it is handed ([pagedDownload],
 * [submitList]/[showDownloads], or the "FIRST_PAGING_ITEMS" argument) and pages on from there.
 * A row's button counts the download first (the plan gate): a subscription-limited answer opens
 * the plan dialog, any other answer fetches the file, or opens the link; one download at a time.
 */
class DownloadListFragment(
    private val config: DownloadListConfig? = null,
    private val pagedDownload: PagedList<Download>? = null,
) : Fragment(), DownloadListModelListener, DownloadFileCallback, ItemActions {

    /**
     * Public so other code can read it; the config reaches its constructor through parametersOf.
     */
    val viewModel: DownloadListViewModel by viewModel { parametersOf(config) }

    private lateinit var binding: DownloadListFragmentBinding
    /**
     * Created in onViewCreated with this fragment as its callback, and shared with the adapter.
     */
    private lateinit var downloadFileManagement: DownloadFileManagement
    /**
     * Null before the first view, so resetList and the refresh calls do nothing until a view
     * exists.
     */
    private var adapter: DownloadListAdapter? = null

    /** The download whose count is running, so its row is refreshed when the file arrives. */
    private var countingDownload: Download? = null

    /**
     * Row actions are dispatched back to this fragment.
     */
    override val dispatcher: ItemActions
        get() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DownloadListFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        downloadFileManagement = DownloadFileManagement(requireActivity(), this, "/Downloads/")
        // The sermon's inline list shows small cards side by side; the others, full rows.
        val cards = viewModel.params.type == DownloadListType.DALLATIX_RELATED_LIST
        adapter = DownloadListAdapter(this, downloadFileManagement, cards)
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(requireContext(), if (cards) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
        )
        binding.recyclerView.setAdapter(adapter)

        // A null page is skipped.
        viewModel.downloadList.observe(viewLifecycleOwner) { page -> page?.let { adapter?.bind(it) } }
        viewModel.downloadStatusData.observe(viewLifecycleOwner) { response ->
            if (response.status == Status.SUCCESS) {
                (response.data as? Download)?.let(::onCounted)
            } else if (response.status == Status.ERROR) {
                // A failed count frees the slot so another download can start.
                countingDownload = null
                Toast.makeText(requireContext(), response.error?.message ?: getString(R.string.download_error_text), Toast.LENGTH_LONG).show()
            }
        }

        // A handed page is published on each new view after the observers exist, so it reaches the
        // adapter through downloadList.
        receivedFirstPage()?.let { showDownloads(it) }
    }

    /** The page handed over on construction, or the first page of a folder in the arguments. */
    @Suppress("UNCHECKED_CAST")
    private fun receivedFirstPage(): PagedList<Download>? {
        // A page given to the constructor takes precedence over the arguments.
        pagedDownload?.let { return it }
        val items = arguments?.getSerializable(FIRST_PAGING_ITEMS) as? List<Download> ?: return null
        val meta = arguments?.getSerializable(FIRST_PAGING_META) as? PageMeta
            ?: PageMeta(items.size.toLong(), null, 0, items.size.toLong())
        return PagedList(meta, items)
    }

    fun showDownloads(list: PagedList<Download>) {
        viewModel.publishDownloads(list)
    }

    fun submitList(list: PagedList<Download>) = showDownloads(list)

    /** Empties the rows before another filter loads its first page. */
    fun resetList() {
        // Clears only the rows; the paging state stays in the view model.
        adapter?.clear()
    }

    /** The next page, while the last one said there is more. */
    fun loadNextPage() {
        // A next page must exist and no load may be running, so repeated scroll calls start only
        // one load at a time.
        if (viewModel.pagingInfo.value?.next != null && viewModel.listLoadingData.value != true) {
            viewModel.loadMore()
        }
    }

    override fun canStartDownload(download: Download, model: DownloadListModel): Boolean {
        // A running file download or an unanswered count blocks a new start.
        if (DownloadFileManagement.isDownloading || countingDownload != null) {
            Toast.makeText(requireContext(), R.string.download_error_one_download_at_time, Toast.LENGTH_SHORT).show()
            return false
        }
        // A download without an id cannot be counted and is refused without a message.
        val id = download.id ?: return false
        if (download.downloadType == DownloadType.FILE && download.fileName == null) {
            Toast.makeText(requireContext(), R.string.download_error_no_download_file, Toast.LENGTH_SHORT).show()
            return false
        }
        // A file that is already saved is opened instead of counted; returning false tells the
        // caller that no download starts.
        if (download.fileName?.let { downloadFileManagement.openExistingFile(it) } == true) {
            return false
        }
        // Recorded before the call, so onCounted can match the answer and the error observer can
        // clear it.
        countingDownload = download
        viewModel.countDownload(id)
        return true
    }

    /** The count's answer: the plans when limited, else the file or the link. */
    private fun onCounted(counted: Download) {
        // An answer with no pending count is ignored, for example when LiveData redelivers the
        // last value to a new view's observer.
        val asked = countingDownload ?: return
        countingDownload = null
        if (counted.isSubscriptionLimited) {
            // The dialog gets this fragment as its callback, and the asked row is redrawn.
            DownloadLimitFragment.newInstance(counted, this).show(parentFragmentManager, null)
            adapter?.refreshItem(asked, downloadFileManagement)
            return
        }
        val file = counted.file ?: return
        // The type of the download that was asked for decides the path, not the counted answer's
        // type.
        if (asked.downloadType == DownloadType.FILE) {
            downloadFileManagement.download(file)
        } else {
            val url = file.uri ?: return
            val link = if (!url.contains("http")) "https://$url" else url
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    override fun openDownload(download: Download) {
        // Only a download with an id opens the detail screen.
        download.id?.let { DownloadDetailActivity.startForResult(requireActivity(), it) }
    }

    override fun onDownloadDeleted() = refreshRows()

    override fun onDownloadCompleted() = refreshRows()

    private fun refreshRows() {
        // Every loaded row is redrawn, because these callbacks do not say which download changed.
        viewModel.downloadList.value?.items?.forEach { adapter?.refreshItem(it, downloadFileManagement) }
    }

    companion object {
        const val FIRST_PAGING_ITEMS = "FIRST_PAGING_ITEMS"
        const val FIRST_PAGING_META = "FIRST_PAGING_META"
    }
}
