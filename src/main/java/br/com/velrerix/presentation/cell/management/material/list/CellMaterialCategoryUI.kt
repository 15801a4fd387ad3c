/*
 * Defines the current, next and previous filters for cell materials, each tied to its label's
 * string resource.
 */
package br.com.velrerix.presentation.cell.management.material.list

import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

enum class CellMaterialCategoryUI(@StringRes val stringRes: Int) {
    CURRENT(R.string.material_cell_hint_filter_current),
    NEXT(R.string.material_cell_hint_filter_next),
    PREVIOUS(R.string.material_cell_hint_filter_previous)
}
