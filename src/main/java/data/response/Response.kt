package data.response

import br.com.velrerix.presentation.model.Status

/**
 * data is untyped, so callers must cast it; only success sets data, only error sets error.
 */
data class Response(val status: Status, val data: Any?, val error: Throwable?) {

    companion object {

        fun loading() = Response(Status.LOADING, null, null)

        fun <T: Any> success(data: T) = Response(Status.SUCCESS, data, null)

        fun error(error: Throwable) = Response(Status.ERROR, null, error)

        fun empty() = Response(Status.EMPTY_RESPONSE, null, null)
    }
}
