/*
 * Sends one batch of reaction taps in the background and returns the server's answer as
 * WorkManager output. The companion packs the taps into input Data as two parallel arrays, names
 * and epoch milliseconds, plus the transmission id. doWork unpacks them with the same keys before
 * calling the use case. Gson writes each result object as a JSON string, since Data holds only
 * primitives, strings and arrays of them.
 */
package br.com.velrerix.presentation.live.detail

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.interactor.SendLiveReactionUseCase
import br.com.velrerix.common.model.Result as AppResult
import com.google.gson.Gson
import live.model.LiveReaction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

/**
 * Posts one batch of reaction taps for a transmission through SendLiveReactionUseCase. On success
 * the output holds the server's totals (each a LiveReactionSummary in JSON) and, when the server
 * moved on, the new transmission in JSON; LiveDetailViewModel.handleReactionsData reads them.
 */
class LiveDetailSendReactionWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    /**
     * Injected through Koin on first use, because WorkManager constructs the worker itself.
     */
    private val sendLiveReactionUseCase by inject<SendLiveReactionUseCase>()

    override suspend fun doWork(): ListenableWorker.Result {
        // A missing id reads as 0.
        val transmissionId = inputData.getLong(KEY_TRANSMISSION_ID, 0L)
        val reactions = readReactions(inputData)
        // An empty or unreadable batch fails at once, and the activity then treats it like any
        // other failed batch.
        if (reactions.isEmpty()) return ListenableWorker.Result.failure()

        return when (val result = sendLiveReactionUseCase.sendLiveReaction(transmissionId, reactions)) {
            is AppResult.Success -> {
                val gson = Gson()
                val output = Data.Builder()
                    .putStringArray(
                        KEY_REACTIONS_ARRAY,
                        result.data.objects.map { gson.toJson(it) }.toTypedArray()
                    )
                // Written only when the server reports a new transmission.
                result.data.newTransmission?.let {
                    output.putString(KEY_NEW_TRANSMISSION, gson.toJson(it))
                }
                // Failure results carry no output; an error from the use case ends the work
                // without a retry.
                ListenableWorker.Result.success(output.build())
            }
            is AppResult.Error -> ListenableWorker.Result.failure()
        }
    }

    companion object {
        /**
         * Public so the success output can be read back by key.
         */
        const val KEY_REACTIONS_ARRAY = "br.com.velrerix.reactions_array_key"
        const val KEY_NEW_TRANSMISSION = "br.com.velrerix.reactions_new_transmission_key"
        private const val KEY_TRANSMISSION_ID = "br.com.velrerix.reactions_transmission_id_key"
        private const val KEY_REACTION_NAMES = "br.com.velrerix.reactions_names_key"
        private const val KEY_REACTION_TIMES = "br.com.velrerix.reactions_times_key"

        /** The transmission and each tap (its reaction name and when it was made), in tap order. */
        fun buildInputData(transmissionId: Long, reactions: List<LiveReaction>): Data =
            Data.Builder()
                .putLong(KEY_TRANSMISSION_ID, transmissionId)
                .putStringArray(KEY_REACTION_NAMES, reactions.map { it.name }.toTypedArray())
                .putLongArray(KEY_REACTION_TIMES, reactions.map { it.date.time }.toLongArray())
                .build()

        /** The taps that buildInputData stored, for the transmission stored with them. */
        fun readReactions(data: Data): List<LiveReaction> {
            val transmissionId = data.getLong(KEY_TRANSMISSION_ID, 0L)
            // A missing array yields no taps rather than an error.
            val names = data.getStringArray(KEY_REACTION_NAMES) ?: return emptyList()
            val times = data.getLongArray(KEY_REACTION_TIMES) ?: return emptyList()
            // Names and times pair by index, and a name without a time is dropped: 3 names and 2
            // times give 2 taps. Each tap carries the stored transmission id.
            return names.indices.filter { it < times.size }
                .map { LiveReaction(names[it], Date(times[it]), transmissionId) }
        }
    }
}
