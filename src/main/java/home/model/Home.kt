package home.model

import app.dallatix.Dallatix

/**
 * Home screen data; radios and highlightedDallatix may be null while other lists are required.
 */
public data class Home(
        val notification: HomeNotification,
        val lives: List<HomeLive>,
        val banners: List<HomeBanner>,
        val news: List<HomeNews>,
        val hasMoreNews: Boolean,
        val preaches: List<Dallatix>,
        val highlightedDallatix: Dallatix?,
        val radios: List<HomeRadio>?
)
