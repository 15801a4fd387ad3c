/*
 * Loads donation types on the IO dispatcher, splits them into highlighted and regular groups, and
 * publishes them together with a screen state through LiveData. It also shares a single donation
 * type and builds numbered bank account names. Background work uses postValue, so observers
 * receive results on the main thread. The loading state is posted before each request starts, and
 * a load ends in LOADED, EMPTY or one of two error states.
 */
package br.com.velrerix.presentation.donation.options

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.share.ShareSection
import domain.usecase.GetDonationTypesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.response.Response
import share.ShareContent
import app.usecase.share.ShareUseCase

class DonationOptionsViewModel(
    val donationOptionsUseCase: GetDonationTypesUseCase,
    private val shareUseCase: ShareUseCase,
    val limit: Int,
    application: Application
) : AndroidViewModel(application) {
    private val options = MutableLiveData<DonationOptionsUI>()
    val optionsLiveData: LiveData<DonationOptionsUI> = options

    private val screenState = MutableLiveData<ScreenState>()
    val screenStateLiveData: LiveData<ScreenState> = screenState

    private val shareResult = MutableLiveData<Response<ShareContent>>()
    val shareResults: LiveData<Response<ShareContent>> = shareResult
    private val shareSection = ShareSection.DONATION

    /**
     * Builds names from the prefix and the range 1..limit. For example, a limit of 3 gives
     * bank_account_1, bank_account_2 and bank_account_3, and a limit below 1 gives an empty list.
     */
    fun createBankAccountNames(): List<String> {
        val nameList = mutableListOf<String>()
        for (index in 1..limit) {
            nameList.add(bankAccountPrefix + index)
        }
        return nameList
    }

    fun retrieveDonationTypes() {
        screenState.postValue(ScreenState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            val donationOptions = donationOptionsUseCase.execute()
            val highlights: MutableList<DonationType> = mutableListOf()
            val donations: MutableList<DonationType> = mutableListOf()

            when (donationOptions) {
                is Result.Success -> {
                    // The screen is empty only when there are no donation types and no bank
                    // accounts. Empty data with a limit of at least 1 still reaches LOADED with
                    // two empty lists.
                    if (donationOptions.data.isEmpty() && limit < 1) {
                        screenState.postValue(ScreenState.EMPTY)
                        return@launch
                    }

                    // Input order is kept within each group.
                    donationOptions.data.forEach { donationType ->
                        if (donationType.isHighlighted) {
                            highlights.add(donationType)
                        } else {
                            donations.add(donationType)
                        }
                    }

                    // The third value flags whether any bank accounts exist.
                    options.postValue(DonationOptionsUI(donations, highlights, limit > 0))
                    screenState.postValue(ScreenState.LOADED)
                }
                is Result.Error -> {
                    screenState.postValue(
                        when (donationOptions.type) {
                            Result.Error.Type.HTTP -> ScreenState.HTTP_ERROR
                            else -> ScreenState.NETWORK_ERROR
                        }
                    )
                }
            }
        }
    }

    fun share(donationType: DonationType) {
        shareResult.postValue(Response.loading())

        viewModelScope.launch(Dispatchers.IO) {
            val sharedContent = ShareContent(
                donationType.id.toInt(),
                null,
                shareSection.value,
                null,
                donationType.name
            )

            val result = shareUseCase.share(sharedContent)
            // An error is reported without the use case's details, so observers cannot tell
            // failure causes apart.
            if (result is Result.Success) {
                shareResult.postValue(Response.success(result.data))
            } else if (result is Result.Error) {
                shareResult.postValue(Response.error(Throwable("")))
            }
        }
    }

    companion object {
        private const val bankAccountPrefix = "bank_account_"
    }
}
