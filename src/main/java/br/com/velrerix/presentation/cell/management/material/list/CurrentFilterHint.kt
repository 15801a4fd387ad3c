/*
 * Supplies the current-filter hint for material cells by handing a nullable nomenclature and
 * string resources to MaleDefaultNomenclature.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.MaleDefaultNomenclature

/**
 * Both trailing arguments are the same plural resource.
 */
class CurrentFilterHint(nomenclature: Nomenclature?) : MaleDefaultNomenclature(
    nomenclature,
    R.string.material_cell_hint_filter_current,
    R.string.material_cell_hint_filter_current_plural,
    R.string.material_cell_hint_filter_current_plural,
)
