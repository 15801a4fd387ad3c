/*
 * Hands a list of nomenclatures straight to the repository for storage, adding no filtering or
 * transformation.
 */
package app.usecase

import app.repository.NomenclatureRepository
import br.com.velrerix.domain.model.nomeclature.Nomenclature

class SaveNomenclatures(private val repository: NomenclatureRepository) {

    suspend fun saveNomenclatures(list: List<Nomenclature>) {
        repository.saveNomenclatures(list)
    }
}
