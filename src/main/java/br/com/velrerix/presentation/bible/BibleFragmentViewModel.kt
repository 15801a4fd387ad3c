package br.com.velrerix.presentation.bible

import analytics.AppInitializer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.models.Book
import br.com.velrerix.models.Verse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.response.Response
import share.ShareContent
import app.usecase.share.ShareUseCase

class BibleFragmentViewModel(
    private val shareUseCase: ShareUseCase
) : ViewModel() {

    private val mutableShareResult = MutableLiveData<Response<ShareContent>>()
    val shareResult: LiveData<Response<ShareContent>> = mutableShareResult

    private val shareSection: ShareSection = ShareSection.APP

    // region share

    /**
     * Creates a simple text sample to be used as the share text or description
     *
     * @param verses the list of verses to include as text
     * @param book the book the verses belong to
     * @return a simple text sample to be used as the share text or description
     */
    fun buildShareText(verses: List<Verse>, book: Book?): String? {
        val sb = StringBuilder()
        var result = StringBuilder()
        var interval = false
        var last = 0
        // Builds the verse lines and, alongside them, a reference where consecutive numbers
        // collapse into a range: verses 1, 2, 3, 5 give "1-3, 5".
        for (i in verses) {
            sb.append(i.number.toInt()).append(". ").append(i.text).append("\n")
            if (last == 0) {
                result = StringBuilder(i.number.toString())
            } else if (i.number.toInt() - last == 1) {
                if (!interval) {
                    result.append("-").append(i.number.toString())
                } else {
                    // Inside a run the whole number after the last "-" is swapped for the newest
                    // one, turning "1-2" into "1-3" and "10-11" into "10-12".
                    result.replace(result.lastIndexOf("-") + 1, result.length, i.number.toString())
                }
                interval = true
            } else {
                result.append(", ").append(i.number.toString())
                interval = false
            }
            last = i.number.toInt()
        }
        // The reference gets the book and current chapter prefix, as in "<book> <chapter>:1-3, 5",
        // and follows the verse text after a blank line.
        result.insert(0, "${book?.book} ${AppInitializer.currentChapter()}:")
        sb.append("\n").append(result)
        return sb.toString()
    }

    /**
     * Requests the share of the bible section.
     * The result is sent through [mutableShareResult] when completed.
     */
    fun share() {
        mutableShareResult.postValue(Response.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val shareContent = ShareContent(
                1,
                null,
                shareSection.value,
                null,
                "bible"
            )

            // Every error from the use case becomes the same error response, with no detail passed
            // on.
            when (val result = shareUseCase.share(shareContent)) {
                is Result.Success -> {
                    mutableShareResult.postValue(Response.success(result.data))
                }
                is Result.Error -> mutableShareResult.postValue(Response.error(Throwable("")))
            }

        }
    }

    // endregion share
}
