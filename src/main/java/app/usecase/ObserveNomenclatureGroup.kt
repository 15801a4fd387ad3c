/*
 * Exposes the repository's nomenclature group as LiveData, so observers receive whatever updates
 * the repository publishes to it.
 */
package app.usecase

import androidx.lifecycle.LiveData
import app.repository.NomenclatureRepository
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup

class ObserveNomenclatureGroup(private val repository: NomenclatureRepository) {

    fun observeNomenclatureGroup(): LiveData<NomenclatureGroup> {
        return repository.observeGroup()
    }
}
