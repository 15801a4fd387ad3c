package app.repository

import br.com.velrerix.common.model.Result
import home.model.Home

interface PersonRepository {
    /**
     * The starter home takes no argument; the pro home is asked for the given number of latest
     * sermons and returns the same Home type.
     */
    suspend fun retrieveHomeStarter(): Result<Home>
    suspend fun retrieveHomePro(totalLatestPreaches: Int): Result<Home>
}
