/*
 * Holds dallatix home screen state along two independent LiveData paths. Category data comes from
 * the use case flow, is collected in viewModelScope into categoryResponse, and is narrowed by
 * categories to the paged list. screenState changes only through countError, showError and
 * onRetryClick.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.paging.PagedList
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import br.com.velrerix.presentation.model.Status
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import data.response.Response
import usecase.DallatixCategoryUseCase

/**
 * Drives the dallatix home screen: screenState starts as loading and switches to success once enough
 * errors are counted, or to error when showError is called.
 */
class DallatixHomeViewModel(
    private val onErrorView: ErrorListener,
    private val listDallatixCategoriesUseCase: DallatixCategoryUseCase,
    application: Application
) : AndroidViewModel(application), RetryClickListener {
    val screenState = MutableLiveData<Response<Any>>(Response.loading())
    private val maxErrors = 6
    private val categoryResponse = MutableLiveData<Response<PagedList<DallatixCategory>>>()
    val categoryResponseData: LiveData<Response<PagedList<DallatixCategory>>> = categoryResponse
    val errorCountData = MutableLiveData(0)
    /**
     * Yields the paged list only for SUCCESS responses and null for loading or error, so observers
     * see null until data arrives.
     */
    val categories = Transformations.map(categoryResponseData) { extractCategories(it) }

    private var errorCount = 0
    private var errorShown: Boolean = false

    private fun extractCategories(response: Response<PagedList<DallatixCategory>>): PagedList<DallatixCategory>? =
        if (response.status == Status.SUCCESS) {
            response.data as PagedList<DallatixCategory>
        } else null

    init {
        // Collection starts as soon as the ViewModel is built, so categoryResponse is already
        // loading before any observer attaches.
        fetchCategories()
    }

    override fun onRetryClick() {
        // Resets to loading before forwarding, so the screen has left the error state by the time
        // the listener acts.
        screenState.value = Response.loading()
        errorShown = false
        onErrorView.onRetryClick()
    }

    fun showError() {
        errorShown = true
        screenState.value = Response.error(Throwable(""))
    }

    fun fetchCategories() {
        viewModelScope.launch {
            // onStart publishes loading before the first emission. catch turns an upstream
            // exception into an error response and ends collection. Each emitted list replaces the
            // value with success.
            listDallatixCategoriesUseCase.getDallatixCategories(0, 0, false, false)
                .onStart { categoryResponse.value = Response.loading() }
                .catch { categoryResponse.value = Response.error(it) }
                .collect { categoryResponse.value = Response.success(it) }
        }
    }

    // Once maxErrors calls have been counted, the screen is marked as loaded
    fun countError() {
        errorCount += 1
        // With maxErrors at 6, calls one to five leave screenState unchanged, and the sixth and
        // every later call set it to success.
        if (errorCount >= maxErrors) {
            screenState.value = Response.success("")
        }
    }
}
