/*
 * Loads the live home data by delegating straight to LiveHomeRepository.getLiveHome, with no
 * changes.
 */
package app.interactor

import br.com.velrerix.common.model.Result
import live.model.LiveHome
import app.repository.LiveHomeRepository

class LiveHomeUseCase(
    val repository: LiveHomeRepository
) {

    suspend fun getLiveHome(): Result<LiveHome> {
        return repository.getLiveHome()
    }

}
