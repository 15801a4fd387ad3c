/*
 * Provides overridable hooks for attaching a suppressed exception and for getting a Random; the
 * file-level suppression gives access to the internal FallbackThreadLocalRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

// Looks up Throwable.addSuppressed by reflection and calls it only when it is present.
internal open class ThrowableSuppressor {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Each call creates a new instance.
     */
    open fun getRandom(): Random = FallbackThreadLocalRandom()

    private object SuppressedMethods {
        // Looked up once, when the holder object is first used. It takes the first public
        // addSuppressed whose last parameter is Throwable, or null if there is none.
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
        }

        @Suppress("UNUSED")
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
