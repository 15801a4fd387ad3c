/*
 * Loads the institutional page group menu through MenuUseCase and publishes each attempt on
 * LiveData as a Resource: Processing first, then Processed with the list or Error. Loading starts
 * once at construction, and retry reruns it only after a failure.
 */
package br.com.velrerix.presentation.institutionalpage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import data.response.Resource
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import c6.MenuUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstitutionalPageViewModel(
    private val menuUseCase: MenuUseCase,
    application: Application
) : AndroidViewModel(application) {
    private val menuPages = MutableLiveData<Resource<List<InstitutionalPageGroupMenu>>>()
    val pages: LiveData<Resource<List<InstitutionalPageGroupMenu>>> get() = menuPages

    init {
        loadMenuPages()
    }

    fun loadMenuPages() {
        // Runs off the main thread, so every update uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.Default) {
            menuPages.postValue(Resource.Processing())
            when(val result = menuUseCase.execute()) {
                is Result.Success -> { menuPages.postValue(Resource.Processed(result.data)) }
                is Result.Error -> { menuPages.postValue(Resource.Error()) }
            }
        }
    }

    fun retry() {
        // Only an Error state triggers a reload; while Processing or after success the call does
        // nothing, so repeated retries do not start overlapping loads.
        when(pages.value) {
            is Resource.Error -> loadMenuPages()
            else -> return
        }
    }
}
