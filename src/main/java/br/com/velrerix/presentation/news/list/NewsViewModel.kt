/*
 * Loads news pages and categories on IO coroutines and exposes each as a Resource in LiveData.
 * page holds the offset for the next request and advances to the end offset of each successful
 * page. resetPage rewinds it for a new filter. Creation starts both loads at once, so observers
 * get the latest state when they attach.
 */
package br.com.velrerix.presentation.news.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.paging.PageMeta
import app.paging.PagedList
import app.paging.endOffset
import app.paging.hasNextPage
import br.com.velrerix.common.model.Result
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType
import data.response.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.NewsCategoriesUseCase
import news.NewsPageUseCase

class NewsViewModel(
    private val newsUseCase: NewsPageUseCase,
    private val newsCategoriesUseCase: NewsCategoriesUseCase,
    application: Application
) : AndroidViewModel(application) {
    private val newsLiveData = MutableLiveData<Resource<PagedList<News>>>()
    val news: MutableLiveData<Resource<PagedList<News>>>
        get() = newsLiveData

    private val categoriesLiveData = MutableLiveData<Resource<List<CategoryType>>>()
    val categories: LiveData<Resource<List<CategoryType>>>
        get() = categoriesLiveData

    /**
     * Set only by a successful news result. hasMorePages and loadNextPage read it, so they need a
     * page to have loaded first.
     */
    private lateinit var mMeta: PageMeta
    var page: Long = 0L
        private set

    private var category: CategoryType? = null

    init {
        loadCategories()
        loadNews(null)
    }

    fun loadNews(category: CategoryType?) {
        // Processing is set synchronously with setValue, so this must be called on the main
        // thread. Results come back with postValue from the IO thread.
        newsLiveData.value = Resource.Processing()
        this.category = category

        viewModelScope.launch(Dispatchers.IO) {
            val result = newsUseCase(page, this@NewsViewModel.category?.id)
            handleNewsResult(result)
        }
    }

    fun loadCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = newsCategoriesUseCase()) {
                is Result.Success -> categoriesLiveData.postValue(Resource.Processed(result.data))
                is Result.Error -> categoriesLiveData.postValue(Resource.Error())
            }
        }
    }

    /**
     * Reuses the stored category and the current page without resetting it. Categories reload only
     * if their last state is not Processed.
     */
    fun refresh() {
        if (categoriesLiveData.value?.isProcessed() != true) loadCategories()
        loadNews(category)
    }

    fun resetPage() {
        this.page = 0L
    }

    fun hasMorePages() = mMeta.hasNextPage

    fun loadNextPage() {
        if (hasMorePages()) loadNews(category)
    }

    private fun handleNewsResult(result: Result<PagedList<News>>) {
        when (result) {
            is Result.Success -> {
                val pagedList = result.data

                mMeta = pagedList.meta
                page = mMeta.endOffset
                newsLiveData.postValue(Resource.Processed(pagedList))
            }

            is Result.Error -> newsLiveData.postValue(Resource.Error())
        }
    }
}
