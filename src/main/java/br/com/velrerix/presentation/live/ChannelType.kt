/*
 * Channel kinds; LiveDetailActivity.startPlayer picks the player by this value.
 */
package br.com.velrerix.presentation.live

/**
 * How a channel plays on screen: a stream in the app's player, a YouTube video, or unknown.
 */
enum class ChannelType {
    STEAMING,
    YOUTUBE,
    UNKNOWN
}
