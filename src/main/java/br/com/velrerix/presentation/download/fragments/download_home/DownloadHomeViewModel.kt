/*
 * Holds the folder answer and the visibility flags that the downloads home layout binds to.
 * setFolderContentId picks the folder and starts loadContent. loadContent cancels any running load
 * and collects the use case's flow for the first page: it posts loading, then each result as empty
 * or success, or an error if the flow fails. The show and fetch methods only flip flags, and
 * selectCategory only records the chosen id; the screen decides when to call them.
 */
package br.com.velrerix.presentation.download.fragments.download_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.download.ObserveDownloadPageUseCase
import data.response.Response2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The downloads home (or one folder of it): loads the folder's first page of downloads and its
 * sub-folders, and holds which parts of the screen show. A folder with neither downloads nor
 * sub-folders answers EMPTY_RESPONSE; one with sub-folders only keeps the folder grid and hides the
 * list (the screen calls [showEmptyState]).
 */
class DownloadHomeViewModel(
    private val observeDownloadPageUseCase: ObserveDownloadPageUseCase,
) : ViewModel(), RetryClickListener {

    /**
     * Written with postValue from the collecting coroutine, so observers receive values on the
     * main thread.
     */
    private val mutableFolderContent = MutableLiveData<Response2>()
    val folderContent: LiveData<Response2> = mutableFolderContent

    /** The folder answer as the home layout's loading, error and empty views read it. */
    val downloadsState: LiveData<Response2>
        get() = folderContent

    /**
     * The list starts hidden until the screen calls hideEmptyState.
     */
    private val mutableShowListContainer = MutableLiveData(false)
    val showListContainer: LiveData<Boolean> = mutableShowListContainer

    /** The folder grid; hidden while a category filters the list. */
    private val mutableShowDetailContainer = MutableLiveData(true)
    val showDetailContainer: LiveData<Boolean> = mutableShowDetailContainer

    /**
     * The category chips also start hidden and follow the list's visibility.
     */
    private val mutableShowCategories = MutableLiveData(false)
    val showCategories: LiveData<Boolean> = mutableShowCategories

    /** The category chosen in the chips; null for "all". */
    var selectedCategoryId: Long? = null
        private set

    /**
     * Null stands for the root and is passed to the use case as null.
     */
    private var folderContentId: Int? = null
    /**
     * The running collection, kept so a new load can stop the previous flow first.
     */
    private var loadJob: Job? = null

    /**
     * Loads the content of the folder with this id (null: the root). The view model is shared
     * with the activity, so a screen re-created for the same folder keeps the loaded content.
     */
    fun setFolderContentId(id: Int?) {
        // Skips only when an answer of any status already exists for the same id. A first call
        // with null for the root still loads, because the value starts as null.
        if (mutableFolderContent.value != null && id == folderContentId) {
            return
        }
        folderContentId = id
        loadContent()
    }

    fun loadContent() {
        // Cancelling first keeps a slower earlier flow from posting its answer over the new
        // folder's answer.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            observeDownloadPageUseCase
                .observe(PAGE_SIZE, 0, folderContentId?.toLong(), null)
                .onStart { mutableFolderContent.postValue(Response2.loading()) }
                .catch { mutableFolderContent.postValue(Response2.error(it)) }
                .collect { content ->
                    mutableFolderContent.postValue(
                        if (content.items.isEmpty() && content.folders.isEmpty()) {
                            // Only an answer with both lists empty counts as empty; a folder with
                            // sub-folders only is a success with no items.
                            Response2.empty()
                        } else {
                            Response2.success(content)
                        }
                    )
                }
        }
    }

    /** The error view's "try again": the folder is loaded again. */
    override fun onRetryClick() {
        loadContent()
    }

    /** The folder has no downloads of its own: no list and no category chips. */
    fun showEmptyState() {
        mutableShowListContainer.value = false
        mutableShowCategories.value = false
    }

    fun hideEmptyState() {
        mutableShowListContainer.value = true
        mutableShowCategories.value = true
    }

    /** Id 0 is the "all" chip. */
    fun selectCategory(id: Long) {
        // For example, 0 stores null ("all") and 7 stores 7.
        selectedCategoryId = id.takeIf { it != 0L }
    }

    /** Back to the whole folder: the folder grid shows again beside the list. */
    fun fetchAllContent() {
        mutableShowDetailContainer.value = true
    }

    /** A category filters the list; the folder grid is hidden meanwhile. */
    fun fetchCategoryContent() {
        mutableShowDetailContainer.value = false
    }

    companion object {
        /** The same page size the download list pages with, so its next page follows on. */
        const val PAGE_SIZE = 15
    }
}
