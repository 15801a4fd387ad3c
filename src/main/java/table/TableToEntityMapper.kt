/*
 * Inverse of EntityToTableMapper. The resourceUri column goes back into resourceId, and the stored
 * gender name becomes a NomenclatureGender through fromName. The other columns are copied field
 * for field.
 */
package table

import app.mapper2.Mapper
import app.search.NomenclatureTable
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender

/**
 * A stored nomenclature row back to the nomenclature; sub-nomenclatures are not stored.
 */
class TableToEntityMapper : Mapper<NomenclatureTable, Nomenclature> {
    override fun map(input: NomenclatureTable): Nomenclature = Nomenclature(
        id = input.id,
        resourceId = input.resourceUri,
        field = input.field,
        description = input.description,
        gender = NomenclatureGender.fromName(input.gender),
        singular = input.singular,
        plural = input.plural,
    )
}
