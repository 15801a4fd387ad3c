/*
 * Supplies the material cell error message via MaleDefaultNomenclature from a nullable
 * nomenclature and three string resources.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.MaleDefaultNomenclature

/**
 * Unlike its sibling hints, it passes separate male and female plural resources.
 */
class ErrorStateMessage(nomenclature: Nomenclature?) : MaleDefaultNomenclature(
    nomenclature,
    R.string.material_cell_msg_error,
    R.string.material_cell_msg_error_plural_male,
    R.string.material_cell_msg_error_plural_female,
)
