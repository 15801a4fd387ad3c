/*
 * Fetches the institutional page menu groups from GeneralService inside safeApiCall and turns the
 * HTTP response into a Result.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import app.repository.InstitutionalPageRepository

class InstitutionalPageRepositoryImpl(
    private val generalService: GeneralService,
) : InstitutionalPageRepository {

    override suspend fun getMenus(): Result<List<InstitutionalPageGroupMenu>> = safeApiCall {
        requestMenuPages()
    }

    private suspend fun requestMenuPages(): Result<List<InstitutionalPageGroupMenu>> {
        val response = generalService.getMenuPages()

        // Success needs both a successful status and a non-null body; otherwise a generic Error is
        // returned. A body whose objects is null gives an empty list, not an error.
        return if (response.isSuccessful && response.body() != null) {
            val result = response.body()!!.objects.orEmpty()
            Result.Success(result)
        } else {
            Result.Error(type = Result.Error.Type.GENERIC)
        }
    }
}
