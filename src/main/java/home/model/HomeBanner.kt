/*
 * Banner shown on the home screen; url may be null.
 */
package home.model

public data class HomeBanner(
        val name: String,
        val image: String,
        val isVideo: Boolean,
        val url: String?
)
