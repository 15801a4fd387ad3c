/*
 * Models a four-state result where only Processed holds data; the other states extend
 * Resource<Nothing>, so covariance lets them stand in for any Resource<T>.
 */
package data.response

sealed class Resource<out T> {
    fun isError(): Boolean = this is Error
    fun isProcessing(): Boolean = this is Processing
    fun isProcessed(): Boolean = this is Processed<*>

    data class Idle(val message: String = "") : Resource<Nothing>()

    data class Processing(val message: String = "") : Resource<Nothing>()

    /**
     * T : Any keeps the payload non-null.
     */
    data class Processed<T : Any>(val data: T) : Resource<T>()

    data class Error(
        val message: String = "",
        val info: Any? = null
    ) : Resource<Nothing>()
}
