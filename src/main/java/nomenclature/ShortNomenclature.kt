/*
 * Like the full-name variant, but names from shortName: a null nomenclature or null short name
 * yields the neutral format, and gender defaults to MALE.
 */
package nomenclature

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender

abstract class ShortNomenclature(
    nomenclature: Nomenclature?,
    neutralResId: Int,
    maleResId: Int,
    femaleResId: Int
) : NomenclatureBase(
    nomenclature?.shortName,
    nomenclature?.gender ?: NomenclatureGender.MALE,
    neutralResId,
    maleResId,
    femaleResId
)
