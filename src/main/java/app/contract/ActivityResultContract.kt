package app.contract

import android.content.Context
import android.content.Intent

/**
 * Maps an input of type [I] to the [Intent] to launch, and the result code and data returned
 * by the launched activity to an output of type [O].
 *
 * @param I type of the input necessary to be able to execute this contract
 * @param O result type produced by this contract
 */
abstract class ActivityResultContract<I : Any?, O : Any?> {
    /**
     * Creates the [Intent] to launch for the given input.
     *
     * @param context Context to construct the intent from
     * @param input   The input of this contract
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returns a [SyncResult] holding the result's value for this contract if it
     * can be provided without launching an activity, or null otherwise.
     * The default implementation always returns null.
     *
     * @param context The context of the call
     * @param input   The input of this contract
     */
    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? {
        // Returning null tells the caller no shortcut result exists, so it must launch the intent
        // built by createIntent and wait for parseResult.
        return null
    }

    /**
     * Converts the result code and data returned by the launched activity to [O].
     *
     * @param resultCode the integer result code returned by the launched activity
     * @param intent     an Intent, which can return result data to the caller
     * @return the parsed result
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Holds the value of a result that is available synchronously for an
     * [ActivityResultContract].
     *
     * @param T return type for the contract
     */
    class SyncResult<T>(val value: T)
}
