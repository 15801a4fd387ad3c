/*
 * Four constants with no data; the receiving screen decides what each one triggers.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

/**
 * One-off requests the sermon detail view model sends to its screen.
 */
enum class DallatixDetailAction {
    IDLE,
    SHARE,
    ADD_TO_MY_LIST,
    PAUSE_YOUTUBE,
}
