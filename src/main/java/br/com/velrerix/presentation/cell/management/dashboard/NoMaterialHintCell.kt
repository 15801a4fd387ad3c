/*
 * Hint shown when there is no material: passes a nullable Nomenclature to ShortNomenclature, with
 * distinct male and female singular resources after the main one.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.ShortNomenclature

class NoMaterialHintCell(
    nomenclature: Nomenclature?,
) : ShortNomenclature(nomenclature, R.string.dashboard_cell_hint_no_material,
    R.string.dashboard_cell_hint_no_material_singular_male, R.string.dashboard_cell_hint_no_material_singular_female)
