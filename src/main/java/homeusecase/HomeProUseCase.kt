/*
 * Wraps PersonRepository's home requests as a callable use case; invoke is open, so subclasses
 * choose which home to load through the shared protected repository.
 */
package homeusecase

import app.repository.PersonRepository
import br.com.velrerix.common.model.Result
import home.model.Home

/**
 * Loads the home feed. This base form asks for the starter home, which the starter view model
 * shows; [HomeProPreachesUseCase] asks for the pro home instead.
 */
open class HomeProUseCase(protected val repository: PersonRepository) {

    open suspend operator fun invoke(): Result<Home> = repository.retrieveHomeStarter()
}
