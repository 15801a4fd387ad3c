/*
 * Names the three media a sermon can be played in, each tied to the server's lower-case media
 * name.
 */
package br.com.velrerix.domain.model.dallatix

/**
 * The tracks a sermon can be played on; [title] is the lower-case name the server uses for the
 * media type of a play and of a progress entry.
 */
enum class DallatixPlayMedia(val title: String) {
    AUDIO("audio"),
    VIDEO("video"),
    TEXT("text")
}
