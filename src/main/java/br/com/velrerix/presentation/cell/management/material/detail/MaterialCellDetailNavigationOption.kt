/*
 * States the material detail screen reacts to: going back, and a download that is in progress,
 * finished or failed.
 */
package br.com.velrerix.presentation.cell.management.material.detail

/**
 * What the material detail screen is asked to do next; IDLE when nothing is pending.
 */
enum class MaterialCellDetailNavigationOption {
    IDLE,
    BACK,
    MATERIAL_DOWNLOAD_PROCESSING,
    MATERIAL_DOWNLOAD_PROCESSED,
    MATERIAL_DOWNLOAD_ERROR,
}
