/*
 * Supplies MaleDefaultNomenclature with the given nomenclature plus three string resources for the
 * singular, male plural and female plural forms.
 */
package nomenclature.option

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.xmission.R
import nomenclature.MaleDefaultNomenclature

class NomenclatureCellOption(nomenclature: Nomenclature?) : MaleDefaultNomenclature(
    nomenclature,
    R.string.option_cell,
    R.string.option_cell_plural_male,
    R.string.option_cell_plural_female
)
