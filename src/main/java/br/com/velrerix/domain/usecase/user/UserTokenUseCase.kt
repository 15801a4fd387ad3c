package br.com.velrerix.domain.usecase.user

import app.repository.BasicUserPersonRepository

class UserTokenUseCase(private val repository: BasicUserPersonRepository) {

    /**
     * The token is passed to repository.unlockUser (the unblock call), and its result is returned as
     * is.
     */
    fun observeToken(token: String) = repository.unlockUser(token)
}
