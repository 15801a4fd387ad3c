/*
 * Looks up the stored nomenclatures by field and hands them to label factories, which word each
 * label by gender.
 */
package br.com.velrerix.domain.model.nomeclature

import br.com.velrerix.domain.model.cell.CellNomenclature
import nomenclature.NomenclatureBase
import nomenclature.ResourceArgs
import nomenclature.option.NomenclatureCellOption

/**
 * The stored nomenclatures, looked up by field to build gendered labels.
 */
class NomenclatureGroup(val nomenclatures: List<Nomenclature>) {

    /**
     * If several nomenclatures share a field, the first one wins; when none matches, the result is
     * null.
     */
    fun find(type: CellNomenclature): Nomenclature? = nomenclatures.firstOrNull { it.field == type.field }

    /**
     * Builds the label of factory with the nomenclature of type; with none stored, the factory
     * gets null and gives its default wording.
     */
    fun format(factory: (Nomenclature?) -> NomenclatureBase, type: CellNomenclature): ResourceArgs =
        factory(find(type)).formatByGender()

    /**
     * The label of the cells option, or null when the church has no name for cells.
     */
    val cellNomenclature: ResourceArgs?
        get() = find(CellNomenclature.CELL)?.let { NomenclatureCellOption(it).formatByGender() }
}
