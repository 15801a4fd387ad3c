/*
 * Holds a Date through a plain getter and setter and exposes the current nomenclature group as
 * LiveData. Nomenclature lists are saved and fetched through suspend calls, and only the fetch
 * returns Result.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import java.util.Date

interface NomenclatureRepository {
    fun getDate(): Date
    fun setDate(date: Date)
    fun observeGroup(): LiveData<NomenclatureGroup>
    suspend fun saveNomenclatures(nomenclatureList: List<Nomenclature>)
    suspend fun getNomenclatures(): Result<PagedList<Nomenclature>>
}
