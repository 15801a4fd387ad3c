/*
 * A contract whose send calls each return a Flow of the resulting Feeling, next to a prompt
 * counter kept on the device.
 */
package app.repository

import feeling.Feeling
import kotlinx.coroutines.flow.Flow

/**
 * Feelings sent to the server, and the device's counter of prompts since the last answer.
 */
interface FeelingRepository {
    /** Sends a new feeling (no id yet); resets the counter. */
    fun postFeeling(feeling: Feeling): Flow<Feeling>

    /** Completes a feeling the server already holds (by its id). */
    fun patchFeeling(feeling: Feeling): Flow<Feeling>

    /** Counts one more prompt left unanswered. */
    fun clear()

    /**
     * Reads the counter that postFeeling resets and clear increases.
     */
    fun getCount(): Int
}
