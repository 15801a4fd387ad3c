/*
 * Passes the repository's paged nomenclature result through unchanged, so handling success or
 * failure of the Result rests with the caller.
 */
package app.usecase

import app.paging.PagedList
import app.repository.NomenclatureRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.nomeclature.Nomenclature

class FetchNomenclatures(private val repository: NomenclatureRepository) {

    suspend fun fetchNomenclatures(): Result<PagedList<Nomenclature>> {
        return repository.getNomenclatures()
    }
}
