/*
 * Dashboard cell title: passes a nullable Nomenclature, the title resource and male and female
 * plural resources to MaleDefaultNomenclature.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.MaleDefaultNomenclature

class CellTitleCell(
    nomenclature: Nomenclature?,
) : MaleDefaultNomenclature(nomenclature, R.string.dashboard_cell_title, R.string.dashboard_cell_title_nomenclature_plural_male,
    R.string.dashboard_cell_title_nomenclature_plural_female)
