package br.com.velrerix.presentation.cell.management.material.detail

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import nomenclature.ShortNomenclature
import br.com.velrerix.xmission.R

/**
 * Both singular arguments use the same string, so a single-form label is always the singular
 * title.
 */
class MaterialCellDetailToolbar(nomenclature: Nomenclature?) : ShortNomenclature(
    nomenclature = nomenclature,
    pluralLabelRes = R.string.material_cell_detail_toolbar_title,
    singularLabelRes = R.string.material_cell_detail_toolbar_title_singular,
    R.string.material_cell_detail_toolbar_title_singular,
)
