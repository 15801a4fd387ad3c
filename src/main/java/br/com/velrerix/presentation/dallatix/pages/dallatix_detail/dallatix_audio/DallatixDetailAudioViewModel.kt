/*
 * Maps media player status held in LiveData to canPlay, isPlaying and isLoading flags for the
 * view. Each control method posts a command with a null payload to actions, and whoever runs that
 * command must write the resulting status back into mediaPlayerStatus. loadSoundCloudAccessToken
 * collects the use case's flow into accessTokenStateFlow as a Resource lifecycle.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.dallatix.Dallatix
import br.com.velrerix.models.player.MediaPlayerStatus
import data.response.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import usecase.SuggestionsUseCase

/**
 * Holds playback state for one dallatix's audio and emits player commands; it never drives the
 * player itself, the observer of actions does.
 */
internal class DallatixDetailAudioViewModel(
    dallatix : Dallatix,
    application: Application,
    private val getUserSoundcloudAccessToken : SuggestionsUseCase
) : AndroidViewModel(application) {
    /**
     * Wraps the dallatix entity. Nothing here calls its setToken, so the caller must pass a
     * fetched token to it.
     */
    val audioMedia = DallatixAudioMediaProvider(dallatix)

    /**
     * Starts Idle and becomes Processing when collection starts. It then becomes Processed with
     * each emitted value, or Error carrying the throwable's toString.
     */
    private val accessTokenState = MutableStateFlow<Resource<String>>(Resource.Idle())
    internal val accessTokenStateFlow: StateFlow<Resource<String>> = accessTokenState

    /**
     * Only playWithoutAutoPlay changes this, setting it to false. Nothing here sets it back.
     */
    var autoPlayEnabled = true

    /**
     * LiveData keeps the last command, so a newly attached observer receives that command again.
     */
    private val mutableActions = MutableLiveData<DallatixDetailAudioCommand>()
    internal val actions = mutableActions as LiveData<DallatixDetailAudioCommand>

    /**
     * Starts FREE, so canPlay is initially true.
     */
    val mediaPlayerStatus = MutableLiveData(MediaPlayerStatus.FREE)

    /**
     * Null, PLAYING, LOADING and any status not listed here give false.
     */
    private fun MediaPlayerStatus?.canPlay() : Boolean {
        return when (this) {
            MediaPlayerStatus.PREPARED,
            MediaPlayerStatus.FAIL_PREPARED,
            MediaPlayerStatus.STOPPED,
            MediaPlayerStatus.PAUSED,
            MediaPlayerStatus.ENDED,
            MediaPlayerStatus.FREE,
            MediaPlayerStatus.CHANGED_RADIO -> true
            else -> false
        }
    }

    private fun MediaPlayerStatus?.isPlaying() : Boolean {
        return this == MediaPlayerStatus.PLAYING
    }

    private fun MediaPlayerStatus?.isLoading() : Boolean {
        return this == MediaPlayerStatus.LOADING
    }

    val canPlay: LiveData<Boolean> = Transformations.map(mediaPlayerStatus) { it.canPlay() }

    val isPlaying: LiveData<Boolean> = Transformations.map(mediaPlayerStatus) { it.isPlaying() }

    val isLoading: LiveData<Boolean> = Transformations.map(mediaPlayerStatus) { it.isLoading() }

    /**
     * Each call launches its own collection. The catch covers only upstream failures, not
     * exceptions thrown in the collect block.
     */
    internal fun loadSoundCloudAccessToken() {
        viewModelScope.launch {
            getUserSoundcloudAccessToken.getSuggestions()
                .onStart {
                    accessTokenState.value = Resource.Processing()
                }
                .catch {
                    accessTokenState.value = Resource.Error(message = it.toString())
                }.collect {
                    accessTokenState.value = Resource.Processed(it)
                }
        }
    }

    internal fun forward() {
        mutableActions.value = DallatixDetailAudioCommand(DallatixDetailAudioAction.FORWARD, null)
    }

    internal fun pause() {
        mutableActions.value = DallatixDetailAudioCommand(DallatixDetailAudioAction.PAUSE, null)
    }

    /**
     * The flag is cleared before PLAY is emitted, so an observer reacting to PLAY already sees
     * false.
     */
    internal fun playWithoutAutoPlay() {
        autoPlayEnabled = false
        play()
    }

    internal fun play() {
        mutableActions.value = DallatixDetailAudioCommand(DallatixDetailAudioAction.PLAY, null)
    }

    internal fun rewind() {
        mutableActions.value = DallatixDetailAudioCommand(DallatixDetailAudioAction.REWIND, null)
    }
}
