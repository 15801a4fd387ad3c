/*
 * Content provider that records past search queries and serves them back as recent-search
 * suggestions, storing queries only.
 */
package br.com.velrerix.presentation.download.fragments.download_search

import android.content.SearchRecentSuggestionsProvider

class DownloadSearchProvider : SearchRecentSuggestionsProvider() {
    init {
        setupSuggestions(
            AUTHORITY,
            DATABASE_MODE_QUERIES
        )
    }

    companion object {
        /**
         * Must match the authority this provider is registered under and any
         * SearchRecentSuggestions that writes to it.
         */
        const val AUTHORITY = "br.com.velrerix.presentation.download.fragments.download_search.DownloadSearchProvider"
    }
}
