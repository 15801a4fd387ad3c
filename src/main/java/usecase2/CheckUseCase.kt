/*
 * Submits an AcceptJesus record through the repository and returns its Result<Boolean> unchanged;
 * execute must be called from a coroutine.
 */
package usecase2

import app.model.acceptjesus.AcceptJesus
import app.repository.AcceptJesusRepository
import br.com.velrerix.common.model.Result

class CheckUseCase(private val repository: AcceptJesusRepository) {
    suspend fun execute(acceptJesusData: AcceptJesus): Result<Boolean> = repository.acceptJesus(acceptJesusData)
}
