/*
 * Links a remote nomenclature fetch, a DAO-backed cache and a locally stored date. Fetched pages
 * are mapped to domain objects but are not written to the cache here. The caller must pass them to
 * saveNomenclatures before observeGroup shows them, because observeGroup reads only the DAO. The
 * date is kept as epoch milliseconds and wrapped in Date when read.
 */
package br.com.velrerix.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.mapper2.ListMapper
import app.paging.PagedList
import app.search.NomenclatureTable
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureLocalDataSource
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureRemoteDataSource
import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import app.repository.NomenclatureRepository
import dao.NomenclatureDao
import paging.PagedListMapper
import java.util.Date

internal class NomenclatureRepositoryImpl(
    private val nomenclatureRemoteDataSource: NomenclatureRemoteDataSource,
    private val nomenclatureLocalDataSource: NomenclatureLocalDataSource,
    private val nomenclatureDao: NomenclatureDao,
    private val nomenclatureResponseToEntityPagedListMapper: PagedListMapper<NomenclatureResponse, Nomenclature>,
    private val nomenclatureTableToEntityMapper: ListMapper<NomenclatureTable, Nomenclature>,
    private val nomenclatureEntityToTableMapper: ListMapper<Nomenclature, NomenclatureTable>
) : NomenclatureRepository {
    /**
     * Date(Long) reads the stored value as milliseconds since the epoch, so it matches the
     * date.time written by setDate.
     */
    override fun getDate() = Date(nomenclatureLocalDataSource.getDate())

    override fun setDate(date: Date) = nomenclatureLocalDataSource.setDate(date.time)

    override fun observeGroup(): LiveData<NomenclatureGroup> {
        // The mapper runs again on every emission of the DAO LiveData, and only while the result
        // has an active observer.
        return Transformations.map(nomenclatureDao.getNomenclatures()) {
            NomenclatureGroup(nomenclatureTableToEntityMapper.map(it))
        }
    }

    override suspend fun saveNomenclatures(list: List<Nomenclature>) {
        // The spread operator turns the mapped list into varargs, so an empty list inserts
        // nothing.
        nomenclatureDao.insert(*nomenclatureEntityToTableMapper.map(list).toTypedArray())
    }

    override suspend fun getNomenclatures(): Result<PagedList<Nomenclature>> = safeApiCall {
        val response = nomenclatureRemoteDataSource.getNomenclatures()
        return@safeApiCall Result.Success(nomenclatureResponseToEntityPagedListMapper.map(response))
    }
}
