/*
 * Holds one news item for a detail screen and lets the screen share it. showNews posts the item
 * and then starts watching the flow for that id. Each emission fills in the image and small groups
 * of the item already held. share sends the current id and title to the share use case and
 * publishes a loading state, then success or error, through shareState.
 */
package br.com.velrerix.presentation.news.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import news.NewsFlowUseCase
import data.response.Response
import share.ShareContent
import app.usecase.share.ShareUseCase

class NewsDetailViewModel(
    private val shareUseCase: ShareUseCase,
    private val viewNewsUseCase: NewsFlowUseCase,
) : ViewModel() {
    private val mutableNewsDetail: MutableLiveData<NewsModel?> = MutableLiveData<NewsModel?>()
    val newsDetail: LiveData<NewsModel?> = mutableNewsDetail

    private val mutableShareState: MutableLiveData<Response<ShareContent>> =
        MutableLiveData<Response<ShareContent>>()
    val shareState: LiveData<Response<ShareContent>> = mutableShareState
    private val shareSection: ShareSection = ShareSection.NEWS

    /**
     * Each call starts another collection in viewModelScope. It ends when the ViewModel is
     * cleared. Flow errors are swallowed by catch, so collection stops without any state change.
     */
    fun loadNewsDetail(newsId: Int) {
        viewModelScope.launch {
            viewNewsUseCase.observeNews(newsId)
                .catch {
                }
                .collect {
                    // Fills in the image and small groups of the shown news from the loaded details
                    val current = newsDetail.value
                    // Updates only when an item is already held. A null page image keeps the
                    // current image. Small groups are rebuilt from names alone, or become null
                    // when the names are null.
                    if (current != null) mutableNewsDetail.postValue(
                        newsDetail.value?.copy(
                            image = it.page.image ?: current.image,
                            smallGroups = it.smallGroupsNames?.map { name -> SmallGroup(null, name, null, null) },
                        )
                    )
                }
        }
    }

    fun showNews(news: NewsModel) {
        mutableNewsDetail.postValue(news)
        // The item is posted before observation starts so that later emissions have a value to
        // copy from.
        loadNewsDetail(news.id)
    }

    fun share() {
        mutableShareState.postValue(Response.loading())

        // The share call runs on IO, so results are published with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = shareUseCase.share(
                ShareContent(
                    newsDetail.value?.id,
                    null,
                    shareSection.value,
                    null,
                    newsDetail.value?.title
                )
            )) {
                is Result.Success -> Response.success(result.data).also {
                    mutableShareState.postValue(it)
                }

                is Result.Error -> Response.error<ShareContent>(Throwable("")).also {
                    mutableShareState.postValue(it)
                }
            }
        }
    }
}
