/*
 * Supplies the empty-list message for material cells through MaleDefaultNomenclature, given a
 * nullable nomenclature.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.MaleDefaultNomenclature

/**
 * The last two arguments repeat one plural resource.
 */
class EmptyStateMessage(nomenclature: Nomenclature?) : MaleDefaultNomenclature(
    nomenclature,
    R.string.material_cell_msg_empty,
    R.string.material_cell_msg_empty_plural,
    R.string.material_cell_msg_empty_plural,
)
