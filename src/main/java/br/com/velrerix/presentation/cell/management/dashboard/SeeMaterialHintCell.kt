/*
 * Hint to see material: passes a nullable Nomenclature, the hint resource and its singular
 * resource twice to ShortNomenclature.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.ShortNomenclature

class SeeMaterialHintCell(
    nomenclature: Nomenclature?,
) : ShortNomenclature(nomenclature, R.string.dashboard_cell_hint_see_material,
    R.string.dashboard_cell_hint_see_material_singular, R.string.dashboard_cell_hint_see_material_singular)
