/*
 * Handled in DallatixDetailAudioFragment.run, which drops any command that arrives before the
 * player service is bound.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio

/**
 * Commands the audio player view model sends to the player.
 */
enum class DallatixDetailAudioAction {
    PLAY,
    PAUSE,
    FORWARD,
    REWIND,
}
