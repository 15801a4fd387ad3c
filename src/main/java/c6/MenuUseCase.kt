/*
 * Wraps one suspend repository call, so it must be called from a coroutine. It returns exactly
 * what getMenus returns.
 */
package c6

import app.repository.InstitutionalPageRepository

/**
 * The institutional page groups, as the repository gives them.
 */
class MenuUseCase(private val repository: InstitutionalPageRepository) {
    suspend fun execute() = repository.getMenus()
}
