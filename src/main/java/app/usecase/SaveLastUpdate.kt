/*
 * Stamps the repository with the current time, the value CheckCacheExpiry later measures from.
 */
package app.usecase

import app.repository.NomenclatureRepository
import java.util.Date

class SaveLastUpdate(private val repository: NomenclatureRepository) {

    suspend fun saveLastUpdate() {
        repository.setDate(Date())
    }
}
