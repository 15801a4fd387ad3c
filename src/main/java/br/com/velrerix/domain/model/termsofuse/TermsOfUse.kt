package br.com.velrerix.domain.model.termsofuse

import java.io.Serializable

/** A term of use waiting for the user's acceptance; travels to the terms screen as an extra. */
data class TermsOfUse(
    val id: Long,
    val title: String,
    val termsOfUse: String,
) : Serializable
