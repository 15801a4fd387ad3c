/*
 * Dashboard hint for leaders: passes a nullable Nomenclature, the plural resource and the singular
 * resource twice to ShortNomenclature.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.ShortNomenclature

class LeadersHintCell(
    nomenclature: Nomenclature?,
) : ShortNomenclature(nomenclature, R.string.dashboard_cell_hint_leaders,
    R.string.dashboard_cell_hint_leaders_singular, R.string.dashboard_cell_hint_leaders_singular)
