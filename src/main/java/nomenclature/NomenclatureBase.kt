/*
 * Chooses a string resource and its arguments for a nomenclature. With no name, it returns the
 * neutral resource with no arguments. Otherwise it returns the gendered resource with the name as
 * the single argument.
 */
package nomenclature

import br.com.velrerix.domain.model.nomeclature.NomenclatureGender

abstract class NomenclatureBase(
    val name: String?,
    val gender: NomenclatureGender,
    val neutralResId: Int,
    val maleResId: Int,
    val femaleResId: Int
) {
    fun neutralFormat(): ResourceArgs = ResourceArgs(neutralResId, arrayOf())

    /**
     * Only FEMALE selects femaleResId; every other gender value uses maleResId.
     */
    fun formatByGender(): ResourceArgs = name?.let {
        when (gender) {
            NomenclatureGender.FEMALE -> ResourceArgs(femaleResId, arrayOf(it))
            else -> ResourceArgs(maleResId, arrayOf(it))
        }
    } ?: neutralFormat()
}
