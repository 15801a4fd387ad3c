/*
 * Supplies the detail screen's toolbar title, choosing a neutral title or a shared singular one
 * from the nomenclature, which may be null.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import nomenclature.ShortNomenclature
import br.com.velrerix.xmission.R

class MaterialCellDetailToolbar(nomenclature: Nomenclature?) : ShortNomenclature(
    nomenclature = nomenclature,
    neutralResId = R.string.material_cell_detail_toolbar_title,
    maleResId = R.string.material_cell_detail_toolbar_title_singular,
    femaleResId = R.string.material_cell_detail_toolbar_title_singular,
)
