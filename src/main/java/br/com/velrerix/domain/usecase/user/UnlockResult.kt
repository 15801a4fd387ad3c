package br.com.velrerix.domain.usecase.user

/** The outcome of asking to unblock a blocked user. */
data class UnlockResult(val isUnlocked: Boolean)
