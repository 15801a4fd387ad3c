/*
 * The sections a shared link can open; each sends its lower-case, underscore-joined name to the
 * server.
 */
package br.com.velrerix.domain.model.share

/** The part of the app a shared link points into; [value] is the section name sent to the server. */
enum class ShareSection(val value: String) {
    APP("app"),
    DALLATIX("dallatix"),
    DALLATIX_SERIES("dallatix_series"),
    DONATION("donation"),
    DOWNLOAD("download"),
    EVENT("event"),
    LIVE("live"),
    NEWS("news"),
}
