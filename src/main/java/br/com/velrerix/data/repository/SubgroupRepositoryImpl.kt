/*
 * Looks up a subgroup by code through GroupService inside safeApiCall. It turns the first element
 * of the body's objects list into a Subgroup and otherwise returns a GENERIC error.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.subgroup.SubgroupResponse
import br.com.velrerix.data.network.service.GroupService
import br.com.velrerix.data.network.util.safeApiCall
import app.mapper2.Mapper
import app.repository.AddressRepository
import app.subgroup.model.Subgroup

class SubgroupRepositoryImpl(
    private val service: GroupService,
    private val mapperPagedSubgroup: Mapper<SubgroupResponse, Subgroup>
) : AddressRepository {

    override suspend fun lookupAddress(code: String): Result<Subgroup> = safeApiCall {
        val response = service.getSubgroupByCode(code)

        if (response.isSuccessful) {
            response.body()?.let {
                it.objects?.let { subgroups ->
                    if (subgroups.isNotEmpty()) {
                        // The labeled return leaves the safeApiCall lambda early with the first
                        // element, and any further subgroups are ignored.
                        return@safeApiCall Result.Success(mapperPagedSubgroup.map(subgroups.first()))
                    }
                }
            }
        }

        // Reached for an unsuccessful response, a null body, a null objects list or an empty list
        // alike.
        Result.Error(Result.Error.Type.GENERIC)
    }
}
