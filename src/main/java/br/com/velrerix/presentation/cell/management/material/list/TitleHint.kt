package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.MaleDefaultNomenclature

/**
 * The singular string fills both plural slots, while the first slot has its own string.
 */
class TitleHint(nomenclature: Nomenclature?) : MaleDefaultNomenclature(
    nomenclature,
    R.string.material_cell_title,
    R.string.material_cell_title_singular,
    R.string.material_cell_title_singular,
)
