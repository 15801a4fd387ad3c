/*
 * Converts one sub-nomenclature response into its domain form, storing the resource and
 * nomenclature URIs under id-named fields.
 */
package nomenclature.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.nomenclature.SubNomenclatureResponse
import br.com.velrerix.domain.model.nomeclature.SubNomenclature

class SubNomenclatureMapper : Mapper<SubNomenclatureResponse, SubNomenclature> {

    override fun map(input: SubNomenclatureResponse): SubNomenclature {
        return with(input) {
            SubNomenclature(
                    id = id,
                    description = description,
                    gender = gender ?: "",
                    singular = singular,
                    plural = plural,
                    resourceId = resourceUri,
                    nomenclatureId = nomenclatureUri
            )
        }
    }
}
