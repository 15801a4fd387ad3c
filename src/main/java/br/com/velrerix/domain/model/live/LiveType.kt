/*
 * Classifies how a live is served and reads the server's type name leniently.
 */
package br.com.velrerix.domain.model.live

/**
 * How a live is served: a stream of the broadcast multiplier, a YouTube video, or a type this app
 * does not know.
 */
enum class LiveType {
    MULTIPLIER,
    YOUTUBE,
    UNKNOWN;

    /**
     * fromName(" Youtube ") trims the text and ignores case, which gives YOUTUBE.
     */
    companion object {
        /** The type named by the server (any case); blank, null or unknown names give UNKNOWN. */
        fun fromName(name: String?): LiveType =
            values().firstOrNull { it.name.equals(name?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
