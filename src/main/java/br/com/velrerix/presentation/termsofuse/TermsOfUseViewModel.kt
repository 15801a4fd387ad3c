/*
 * Sends the ids of accepted TermsOfUse to AcceptTermsOfUseUseCase and exposes the outcome as
 * LiveData of Response. Each setTermsAccepted call starts a coroutine on the IO dispatcher. It
 * posts loading when collection starts, success for each emitted value, and error if the flow
 * throws.
 */
package br.com.velrerix.presentation.termsofuse

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import data.response.Response

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.domain.model.termsofuse.TermsOfUse

import terms.usecase.AcceptTermsOfUseUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TermsOfUseViewModel(application: Application, val termsOfUseFlowUseCase: AcceptTermsOfUseUseCase) :
    AndroidViewModel(application) {
    /**
     * Written only with postValue, because updates arrive from an IO thread; observers get the
     * read-only result.
     */
    private val mutableResult = MutableLiveData<Response<AcceptTermsOfUseResponse>>()
    val result: LiveData<Response<AcceptTermsOfUseResponse>>
        get() = mutableResult

    fun setTermsAccepted(termsOfUseArray: Array<TermsOfUse>) {
        // Only ids are sent; an empty array still starts the request with an empty list.
        val termsOfUseList = arrayListOf<Long>()

        for (term in termsOfUseArray) {
            termsOfUseList.add(term.id)
        }

        viewModelScope.launch(Dispatchers.IO) {
            termsOfUseFlowUseCase.acceptTermsOfUse(termsOfUseList).onStart {
                mutableResult.postValue(Response.loading())
                }.catch {
                    mutableResult.postValue(Response.error(it))
                }.collect {
                    mutableResult.postValue(Response.success(it))
                }
        }
    }
}
