/*
 * Wraps one Dallatix entity for the detail screen, exposing presence checks and display strings
 * taken from its fields. pagerConfigurations picks the tabs from which fields are filled, and
 * pagerTitleResourceIds turns the same list into titles.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

import app.dallatix.Dallatix
import app.dallatix.DallatixMediaProgress
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia

class DallatixDetailModel(
    val entity: Dallatix
) {
    val isDisabled: Boolean
        get() = false

    fun title(): String? = entity.title

    fun dallatix(): Dallatix = entity

    fun hasStreamUrl(): Boolean = !entity.streamUrl.isNullOrBlank()

    fun hasImage(): Boolean = !entity.image.isNullOrBlank()

    fun hasVideo(): Boolean = !entity.urlVideo.isNullOrBlank()

    /** A sermon heard only: a stream to play and no video. */
    fun isAudioOnly(): Boolean = hasStreamUrl() && !hasVideo()

    /**
     * Both fields must be non-empty. A blank but non-empty value passes, unlike the isNullOrBlank
     * checks above.
     */
    fun hasAuthorInfo(): Boolean = !entity.authorFieldName.isNullOrEmpty() && !entity.author.isNullOrEmpty()

    fun description(): String? = entity.description

    fun subtitle(): String = "${entity.authorFieldName} • ${entity.author}"

    fun text(): String? = entity.text

    fun urlVideo(): String? = entity.urlVideo

    /**
     * Null categories give null, while an empty list gives an empty string.
     */
    fun categoriesText(): String? = entity.categories?.joinToString(", ") { it.title }

    fun mediaProgress(mediaType: DallatixPlayMedia): DallatixMediaProgress? = entity.findMediaProgress(mediaType)

    /**
     * A missing canShare counts as shareable.
     */
    fun canShare() = entity.canShare ?: true

    /**
     * Tabs are always in the order AUDIO, TEXT, RELATED_DOWNLOAD_LIST. For example, stream plus
     * video, blank text and two downloads give [AUDIO, RELATED_DOWNLOAD_LIST], while an audio-only
     * item gets no AUDIO tab.
     */
    fun pagerConfigurations(): List<DallatixDetailPagerAdapterConfiguration> {
        val pagerConfigurations: MutableList<DallatixDetailPagerAdapterConfiguration> = mutableListOf()

        // The audio tab needs both a stream URL and a video URL
        if (hasStreamUrl() && hasVideo()) {
            pagerConfigurations.add(DallatixDetailPagerAdapterConfiguration.AUDIO)
        }

        if (!text().isNullOrBlank()){
            pagerConfigurations.add(DallatixDetailPagerAdapterConfiguration.TEXT)
        }

        if (!dallatix().downloads.isNullOrEmpty()){
            pagerConfigurations.add(DallatixDetailPagerAdapterConfiguration.RELATED_DOWNLOAD_LIST)
        }

        return pagerConfigurations
    }

    fun pagerTitleResourceIds(): List<Int> {
        // This recomputes the configurations, so title index i matches tab index i as long as the
        // entity is unchanged.
        return pagerConfigurations().map { it.titleResourceId }
    }
}
