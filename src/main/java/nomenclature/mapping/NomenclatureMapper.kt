/*
 * Builds a domain nomenclature from its network response. Scalar fields are copied one to one, and
 * the nested sub-nomenclature responses are handed to the injected list mapper, so the child
 * mapping can be swapped without touching this class.
 */
package nomenclature.mapping

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.data.network.model.nomenclature.SubNomenclatureResponse
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.SubNomenclature

class NomenclatureMapper(
    private val subNomenclatureResponseToEntityListMapper: NullableListMapper<SubNomenclatureResponse, SubNomenclature>
) : Mapper<NomenclatureResponse, Nomenclature> {

    override fun map(input: NomenclatureResponse): Nomenclature {
        return with(input) {
            Nomenclature(
                id = id,
                resourceId = resourceUri,
                field = field,
                description = description,
                gender = gender,
                singular = singular,
                plural = plural,
                children = subNomenclatureResponseToEntityListMapper.map(subNomenclatures)
            )
        }
    }
}
