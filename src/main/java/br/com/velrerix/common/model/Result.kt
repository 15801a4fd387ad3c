/*
 * Represents an operation's outcome as either Success, holding non-null data, or Error, holding a
 * category, an optional code and an optional message. Error extends Result<Nothing> so it fits any
 * Result<T>.
 */
package br.com.velrerix.common.model

import androidx.annotation.Keep
import br.com.velrerix.models.Message

@Keep
sealed class Result<out T> {
    data class Success<out T: Any>(val data: T): Result<T>()
    data class Error(val type: Type, val code: Int? = null, val messageError: Message? = null): Result<Nothing>() {

        enum class Type {
            NETWORK, HTTP, GENERIC
        }

        val errorMessage get() = messageError?.error?.message

        val errorCode get() = messageError?.error?.code

        override fun equals(other: Any?): Boolean {
            return when (other) {
                is Error -> {
                    // Compares the type, the code and the nested message text only. Kotlin's
                    // nullable equals treats two null messages as equal.
                    type == other.type && (code == other.code) && errorMessage.equals(other.errorMessage)
                }
                else -> super.equals(other)
            }
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (messageError?.hashCode() ?: 0)
            return result
        }
    }
}
