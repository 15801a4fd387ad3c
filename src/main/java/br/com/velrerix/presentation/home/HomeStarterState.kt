/*
 * Summarises a loaded home into counts and flags that the home screens read to decide what to
 * show. Every check here is derived from the six constructor values alone.
 */
package br.com.velrerix.presentation.home

/**
 * What a loaded home has, as the home screens decide which sections to show: the featured sermon,
 * the latest sermons, banners, news (and whether more news pages exist, which shows the "see
 * more" entry) and lives on air (which show the live button and mark the live menu item).
 */
data class HomeStarterState(
    val lastDallatixPresent: Boolean,
    val preachesCount: Int,
    val bannersCount: Int,
    val newsCount: Int,
    val hasMoreNews: Boolean,
    val livesCount: Int,
) {
    fun hasLastDallatix(): Boolean = lastDallatixPresent

    /**
     * A count of zero makes this false, and any positive count makes it true.
     */
    fun hasPreaches(): Boolean = preachesCount > 0

    fun hasBanners(): Boolean = bannersCount > 0

    fun hasNews(): Boolean = newsCount > 0

    /** The "see more" news entry: shown when the server has further news pages. */
    val isPlayerVisible: Boolean
        get() = hasMoreNews

    val isLiveButtonVisible: Boolean
        get() = livesCount > 0

    /** The starter home's highlight block holds the banners. */
    val isHighlight: Boolean
        get() = hasBanners()

    /**
     * Gives the same value as isPlayerVisible, since both follow hasMoreNews.
     */
    fun hasButton(): Boolean = hasMoreNews

    /** Live mode of the starter menu: on while a live is on air. */
    fun menuFlag(): Boolean = livesCount > 0
}
