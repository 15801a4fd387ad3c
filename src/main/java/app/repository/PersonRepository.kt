package app.repository

import br.com.velrerix.common.model.Result
import home.model.Home

interface PersonRepository {
    /**
     * getProfile takes no id; getProfileById returns the same Home type for a given id.
     */
    suspend fun getProfile(): Result<Home>
    suspend fun getProfileById(id: Int): Result<Home>
}
