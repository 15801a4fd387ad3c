package br.com.velrerix.presentation.nomenclature.model.decorator

import nomenclature.ResourceArgs

/**
 * Wraps a target [NomenclatureTextModel], with lowercase.
 */
class LowerCaseNomenclatureTextModel (
    nomenclatureTextModel: ResourceArgs
) : ResourceArgs(
    resId = nomenclatureTextModel.resId,
    params = nomenclatureTextModel.params,
) {
    /**
     * The nomenclature text lowercase.
     */
    override val params: Array<String>
        get() = super.params.map {
            // Params are lowercased on every read, so the wrapped model's own values are left
            // unchanged.
            it.lowercase()
        }.toTypedArray()
}
