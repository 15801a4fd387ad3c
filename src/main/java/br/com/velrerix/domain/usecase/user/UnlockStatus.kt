package br.com.velrerix.domain.usecase.user

/** The outcome of asking to unblock a blocked user, as the live donation screen reports it. */
data class UnlockStatus(val isUnlocked: Boolean)
