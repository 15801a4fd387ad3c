/*
 * Turns a Nomenclature into its stored row. resourceId goes into the resourceUri column, and
 * gender is kept by its name, which TableToEntityMapper reads back through
 * NomenclatureGender.fromName.
 */
package table

import app.mapper2.Mapper
import app.search.NomenclatureTable
import br.com.velrerix.domain.model.nomeclature.Nomenclature

class EntityToTableMapper : Mapper<Nomenclature, NomenclatureTable> {
    override fun map(input: Nomenclature): NomenclatureTable = NomenclatureTable(
        id = input.id,
        resourceUri = input.resourceId,
        field = input.field,
        description = input.description,
        gender = input.gender.name,
        singular = input.singular,
        plural = input.plural,
    )
}
