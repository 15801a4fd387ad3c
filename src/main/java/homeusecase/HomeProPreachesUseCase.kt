/*
 * Narrows HomeProUseCase to the pro home; the sermon count is fixed at construction and sent on
 * every call.
 */
package homeusecase

import app.repository.PersonRepository
import br.com.velrerix.common.model.Result
import home.model.Home

/**
 * Loads the pro home with the given number of latest sermons (the Koin property
 * "home.pro.totalLastPreaches").
 */
class HomeProPreachesUseCase(
    repository: PersonRepository,
    private val totalLastPreaches: Int,
) : HomeProUseCase(repository) {

    /**
     * Replaces the starter request entirely.
     */
    override suspend fun invoke(): Result<Home> = repository.retrieveHomePro(totalLastPreaches)
}
