/*
 * The screens that keep a search history, one history for each constant.
 */
package br.com.velrerix.domain.model.search

/**
 * Which screen a saved search belongs to. The history is stored under the constant's name.
 */
enum class SearchType {
    PREACHES,
    DOWNLOADS
}
