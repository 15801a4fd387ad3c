/*
 * Looks up a zip code and returns the matching Subgroup wrapped in Result.
 */
package app.repository

import app.subgroup.model.Subgroup
import br.com.velrerix.common.model.Result

interface AddressRepository {
    suspend fun lookupAddress(zipCode: String): Result<Subgroup>
}
