/*
 * Keeps the radio player's screen state (the radio list, the selected index and the player status)
 * and derives navigation and button flags from it. User taps are not carried out here; they become
 * one-shot values on actionsData for an observer to act on.
 */
package br.com.velrerix.presentation.home.pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import br.com.velrerix.models.player.MediaPlayerStatus

class HomeProRadioViewModel : ViewModel() {

    val mediaPlayerStatus = MutableLiveData(MediaPlayerStatus.FREE)
    val radios = MutableLiveData<List<HomeProRadio>>()
    val selectedRadioPos = MutableLiveData(0)

    private val actions = MutableLiveData(HomeProRadioFragmentActions.NONE)
    val actionsData: LiveData<HomeProRadioFragmentActions> = actions

    val selectedRadio = selectedRadioPos.map { radios.value?.get(it) }
    /**
     * Recomputed only when the index changes, not when the list does: with three radios and index
     * 2, 2 + 1 < 3 is false, so there is no next radio.
     */
    val hasNext = selectedRadioPos.map { it + 1 < (radios.value?.size ?: 0) }
    val hasPrevious = selectedRadioPos.map { it > 0 }

    val notLoading = mediaPlayerStatus.map { it != MediaPlayerStatus.LOADING }
    val readyToPlay = mediaPlayerStatus.map {
        when (it) {
            MediaPlayerStatus.FREE,
            MediaPlayerStatus.PREPARED,
            MediaPlayerStatus.STOPPED,
            MediaPlayerStatus.PAUSED,
            MediaPlayerStatus.CHANGED_RADIO,
            -> true
            else -> false
        }
    }
    val playing = mediaPlayerStatus.map { it == MediaPlayerStatus.PLAYING }
    val loading = mediaPlayerStatus.map { it == MediaPlayerStatus.LOADING }

    fun nextRadio() {
        // A mapped LiveData holds a value only while it is observed, so with no observer on
        // hasNext this check fails and no action is sent.
        if (hasNext.value == true)
            actions.value = HomeProRadioFragmentActions.NEXT_RADIO
    }

    fun previousRadio() {
        if (hasPrevious.value == true)
            actions.value = HomeProRadioFragmentActions.PREVIOUS_RADIO
    }

    fun play() {
        actions.value = HomeProRadioFragmentActions.PLAY
    }

    fun pause() {
        actions.value = HomeProRadioFragmentActions.PAUSE
    }
}
