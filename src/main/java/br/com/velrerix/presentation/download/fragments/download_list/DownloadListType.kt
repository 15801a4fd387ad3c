/*
 * Names each place a download list appears; the value chosen selects the list's title and where
 * its pages come from.
 */
package br.com.velrerix.presentation.download.fragments.download_list

/**
 * Where a download list is shown; it picks the list's title and whether it fetches pages of a
 * folder (HOME_OR_FOLDER_RELATED_LIST), of a search (SEARCH_LIST) or of the whole area.
 */
enum class DownloadListType {
    DALLATIX_RELATED_LIST,
    DALLATIX_RELATED_LIST_ON_TAB,
    RELATED_LIST,
    SIMPLE_LIST,
    HOME_OR_FOLDER_RELATED_LIST,
    SEARCH_LIST,
}
