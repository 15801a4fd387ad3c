/*
 * Adapts a possibly null Nomenclature to NomenclatureBase using its full name, with MALE as the
 * gender when none is available. A null nomenclature therefore yields the neutral format.
 */
package nomenclature

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender

abstract class MaleDefaultNomenclature(
    nomenclature: Nomenclature?,
    neutralResId: Int,
    maleResId: Int,
    femaleResId: Int
) : NomenclatureBase(
    nomenclature?.name,
    nomenclature?.gender ?: NomenclatureGender.MALE,
    neutralResId,
    maleResId,
    femaleResId
)
