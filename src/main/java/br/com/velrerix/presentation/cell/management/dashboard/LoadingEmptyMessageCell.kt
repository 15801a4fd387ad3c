/*
 * Message for an empty loading state on the dashboard: passes a nullable Nomenclature to
 * MaleDefaultNomenclature, with the message resource followed by its plural twice.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.MaleDefaultNomenclature

class LoadingEmptyMessageCell(
    nomenclature: Nomenclature?,
) : MaleDefaultNomenclature(nomenclature, R.string.dashboard_cell_msg_loading_empty,
    R.string.dashboard_cell_msg_loading_empty_plural, R.string.dashboard_cell_msg_loading_empty_plural)
