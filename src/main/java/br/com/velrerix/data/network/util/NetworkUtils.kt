package br.com.velrerix.data.network.util

import br.com.velrerix.common.model.Result
import br.com.velrerix.models.Message
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Function that converts the HttpException into the API's generic Message response.
 *
 * @param e The [HttpException] object generated in the operation.
 *
 * @return The instance of the [Message] converted from the response body.
 */
fun httpExceptionToMessage(e: HttpException): Message? {
    return parseErrorMessage(e)
}

/**
 * Function that parses the response body message into a Message instance.
 *
 * @param e The HttpException object generated in the operation.
 *
 * @return The instance of the [Message] converted from the response body.
 */
fun parseErrorMessage(e: HttpException): Message? {
    return try {
        // A missing error body becomes an empty string; JSONObject throws on it, so the catch
        // returns null.
        val jObjError = JSONObject(e.response()?.errorBody()?.string() ?: "")
        Gson().fromJson(jObjError.toString(), Message::class.java)
    } catch (e: Throwable) {
        null
    }
}

/**
 * Function that executes a suspended function in the Dispatcher.IO coroutineContext and deals with Exceptions,
 * returning an instance of Result.Error whenever applies.
 *
 * @param call The lambda for the function that must be executed in the coroutine context.
 *
 * @return The object resulted from the executed function or the Result.Error object with the corresponding information to the exception.
 */
suspend fun <T> safeApiCall(call: suspend () -> Result<T>) = withContext(Dispatchers.IO) {
    try {
        call.invoke()
    } catch (throwable: Throwable) {
        // IOException covers connection and timeout failures; HttpException keeps the status code
        // and parsed body for the caller.
        when (throwable) {
            is IOException -> Result.Error(Result.Error.Type.NETWORK)
            is HttpException -> {
                val statusCode = throwable.code()
                val errorMessage = httpExceptionToMessage(throwable)
                Result.Error(Result.Error.Type.HTTP, statusCode, errorMessage)
            }
            else -> Result.Error(Result.Error.Type.GENERIC)
        }
    }
}

/**
 * Function that executes a suspended function in the current coroutineContext and deals with Exceptions,
 * throwing a new Exception with a message indicating what was the given exception cause.
 *
 * @param call The lambda for the function that must be executed in the coroutine context.
 *
 * @return The object resulted from the executed function or a new Exception with a message indicating what was the given exception cause.
 */
suspend fun <T> unsafeApiCall(call: suspend () -> T) = coroutineScope {
    try {
        call.invoke()
    } catch (throwable: Throwable) {
        // The Result.Error values built in the branches below are discarded; only the thrown
        // Throwable leaves this function.
        throw when (throwable) {
            is IOException -> {
                Result.Error(Result.Error.Type.NETWORK)
                Throwable("Ocorreu um problema de conexão")
            }
            is HttpException -> {
                val statusCode = throwable.code()
                val errorMessage = httpExceptionToMessage(throwable)
                Result.Error(
                    Result.Error.Type.HTTP,
                    statusCode,
                    errorMessage,
                )

                // When the error body cannot be parsed, the thrown Throwable has a null message.
                Throwable(errorMessage?.error?.message)
            }
            else -> {
                Result.Error(Result.Error.Type.GENERIC)
                // Any other exception is rethrown unchanged.
                throwable
            }
        }
    }
}
