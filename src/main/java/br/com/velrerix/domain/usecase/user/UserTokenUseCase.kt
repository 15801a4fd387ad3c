package br.com.velrerix.domain.usecase.user

import app.repository.BasicUserPersonRepository

class UserTokenUseCase(private val repository: BasicUserPersonRepository) {

    /**
     * The token unlocks the user before a payment: it is passed to repository.unlockUser, and its
     * result is returned as is.
     */
    fun observeToken(token: String) = repository.unlockUser(token)
}
