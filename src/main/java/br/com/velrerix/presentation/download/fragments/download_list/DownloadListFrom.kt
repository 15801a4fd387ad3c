/*
 * Names the two ways a download list gets its items, chosen by the screen that shows it.
 */
package br.com.velrerix.presentation.download.fragments.download_list

/**
 * GET: the list loads its own pages. RECEIVE: the screen hands it the items (a sermon's or a
 * download's related list, the first page of the downloads home).
 */
enum class DownloadListFrom {
    GET,
    RECEIVE,
}
