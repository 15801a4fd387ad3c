/*
 * Callback contract for reporting that audio playback has finished.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio

interface DallatixDetailAudioListener {
    fun onFinished()
}
