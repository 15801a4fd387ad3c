/*
 * Sends an acceptance form and wraps the server's Boolean answer in Result.
 */
package app.repository

import app.model.acceptjesus.AcceptJesus
import br.com.velrerix.common.model.Result

interface AcceptJesusRepository {
    suspend fun acceptJesus(acceptJesus: AcceptJesus): Result<Boolean>
}
