/*
 * Holds the list type and origin a download list is shown for, with isCompact defaulting to false
 * and extraId to null. The methods answer questions about the type that the screen or its layout
 * can test.
 */
package br.com.velrerix.presentation.download.fragments.download_list

class DownloadListConfig(
    val type: DownloadListType,
    val from: DownloadListFrom,
    val isCompact: Boolean = false,
    val extraId: Int? = null
) {
    fun isDallatixOnTab() = type == DownloadListType.DALLATIX_RELATED_LIST_ON_TAB

    /**
     * True for every type except the two dallatix-related ones.
     */
    fun getIsNotPreaching() =
        type != DownloadListType.DALLATIX_RELATED_LIST && type != DownloadListType.DALLATIX_RELATED_LIST_ON_TAB

    fun getIsHomeOrFolderOnTab() = type != DownloadListType.HOME_OR_FOLDER_RELATED_LIST

    fun getIsHomeOrFolder() = type == DownloadListType.HOME_OR_FOLDER_RELATED_LIST

    fun getIsPreaching() =
        type == DownloadListType.DALLATIX_RELATED_LIST || type == DownloadListType.DALLATIX_RELATED_LIST_ON_TAB}
