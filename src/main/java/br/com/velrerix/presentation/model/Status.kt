package br.com.velrerix.presentation.model

/**
 * State of a screen request as published through data.response.Response.
 */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY_RESPONSE
}
