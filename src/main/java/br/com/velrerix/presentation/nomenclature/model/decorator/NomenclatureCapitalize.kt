/*
 * Function object turning a nomenclature string into its capitalized form, usable as any (String)
 * -> CharSequence.
 */
package br.com.velrerix.presentation.nomenclature.model.decorator

/**
 * Capitalizes a nomenclature parameter.
 */
internal object NomenclatureCapitalize : (String) -> CharSequence {
    override fun invoke(nomenclature: String): CharSequence {
        return nomenclature.capitalize()
    }
}
