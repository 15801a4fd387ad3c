/*
 * Pairs a Status with either data or an error; the companion factories keep the documented rule by
 * filling only the field that matches each status.
 */
package data.response

import br.com.velrerix.presentation.model.Status

/**
 * Only success sets data, only error sets error.
 */
data class Response<out T>(val status: Status, val data: T?, val error: Throwable?) {

    companion object {

        fun <T> loading(): Response<T> = Response(Status.LOADING, null, null)

        /**
         * T : Any rejects a null payload, so a SUCCESS built here always carries data.
         */
        fun <T: Any> success(data: T): Response<T> = Response(Status.SUCCESS, data, null)

        fun <T> error(error: Throwable): Response<T> = Response(Status.ERROR, null, error)

        fun <T> empty(): Response<T> = Response(Status.EMPTY_RESPONSE, null, null)
    }
}
