/*
 * Fetches home data from the general service in a starter or pro variant and wraps the mapped
 * result in Result. Both public methods delegate to requestHome inside safeApiCall. Only the pro
 * variant passes an id, which here is the totalLatestPreaches count.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.home.HomeType
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import home.model.Home
import app.mapper2.Mapper
import app.repository.PersonRepository
import java.util.Locale

class HomeRepositoryImpl(
    private val generalService: GeneralService,
    private val homeMapper: Mapper<HomeResponse, Home>,
) : PersonRepository {
    override suspend fun retrieveHomeStarter(): Result<Home> {
        return safeApiCall {
            requestHome(HomeType.STARTER)
        }
    }

    override suspend fun retrieveHomePro(totalLatestPreaches: Int): Result<Home> {
        return safeApiCall {
            requestHome(HomeType.PRO, totalLatestPreaches)
        }
    }

    private suspend fun requestHome(type: HomeType, id: Int? = null): Result<Home> {
        // The enum name is lowercased with the default locale, so STARTER is sent as "starter".
        val response = generalService.getHome(
            homeType = type.name.lowercase(Locale.getDefault()),
            id = id,
        )

        val data = response.body()
        // A non-successful response gives a GENERIC error, and so does a successful response with
        // a null body.
        return if (response.isSuccessful && data != null) {
            Result.Success(homeMapper.map(data))
        } else {
            Result.Error(Result.Error.Type.GENERIC)
        }
    }
}
