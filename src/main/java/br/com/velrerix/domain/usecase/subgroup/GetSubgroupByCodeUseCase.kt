/*
 * Looks up a subgroup by its code through the address repository. On success it records the
 * subgroup's appId in the session and posts a ConfigStartEvent on the default EventBus, before
 * returning the lookup result either way.
 */
package br.com.velrerix.domain.usecase.subgroup

import analytics.SessionManager
import br.com.velrerix.common.model.Result
import de.greenrobot.event.EventBus
import events.ConfigStartEvent
import app.repository.AddressRepository
import app.subgroup.model.Subgroup

class GetSubgroupByCodeUseCase(
    private val repository: AddressRepository
) {
    suspend fun getSubgroupByCode(code: String): Result<Subgroup> {
        val result = repository.lookupAddress(code)

        if (result is Result.Success) {
            SessionManager.getInstance().setSubgroupId(result.data.appId)
            EventBus.getDefault().post(ConfigStartEvent())
        }

        return result
    }
}
