/*
 * The content kinds used to search small groups; the series kind is the only one.
 */
package br.com.velrerix.domain.model.smallgroup

/**
 * Kinds of content a small group may hold; title is the search term that lists the small
 * groups holding that content.
 */
enum class SmallGroupContentOf(val title: String) {
    VELRERIX_DALLATIX_SERIES("dallatix_series"),
}
