package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.dallatix.DallatixPlay
import br.com.velrerix.common.model.Result as UseCaseResult
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import usecase.UpdateUseCase

/**
 * Background job that reports a dallatix play position through UpdateUseCase, retrying on error.
 */
class DallatixSendPlayWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {
    private val playService by inject<UpdateUseCase>()
    private val maxRetries: Int = 3

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // Absent keys fall back to 0 for the id and 1 for both times, so data not built by
        // createInputData still yields a DallatixPlay.
        val dallatixId: Int = inputData.getInt(KEY_DALLATIX_ID, 0)
        val totalTime: Int = inputData.getInt(KEY_DALLATIX_TOTAL_TIME, 1)
        val currentTime: Int = inputData.getInt(KEY_DALLATIX_CURRENT_TIME, 1)
        // A missing media type falls back to VIDEO; a stored name that matches no DallatixPlayMedia
        // constant makes valueOf throw and fails the work.
        val mediaType: String = inputData.getString(KEY_DALLATIX_MEDIA_TYPE) ?: DallatixPlayMedia.VIDEO.name

        val dallatixPlay = DallatixPlay(totalTime, currentTime, DallatixPlayMedia.valueOf(mediaType))

        // runAttemptCount starts at 0, so with maxRetries 3 an error on attempts 0, 1 and 2
        // retries and the fourth error fails.
        return@coroutineScope when (playService.update(dallatixId, dallatixPlay)) {
            is UseCaseResult.Success -> {
                ListenableWorker.Result.success()
            }

            is UseCaseResult.Error -> {
                // Give up once the allowed number of attempts has been reached
                if (runAttemptCount >= maxRetries) ListenableWorker.Result.failure() else ListenableWorker.Result.retry()
            }
        }
    }

    companion object {
        private const val KEY_DALLATIX_ID = "br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id"
        private const val KEY_DALLATIX_TOTAL_TIME = "br.com.velrerix.presentation.dallatix.pages.dallatix_detail.total_time"
        private const val KEY_DALLATIX_CURRENT_TIME = "br.com.velrerix.presentation.dallatix.pages.dallatix_detail.current_time"
        private const val KEY_DALLATIX_MEDIA_TYPE = "br.com.velrerix.presentation.dallatix.pages.dallatix_detail.media_type"

        /**
         * Builds the only input this worker reads; the media name must equal a DallatixPlayMedia
         * constant name.
         */
        fun createInputData(dallatixId: Int, totalTime: Int, currentTime: Int, dallatixPlayMediaName: String): Data {
            val builder = Data.Builder()
            builder.putInt(KEY_DALLATIX_ID, dallatixId)
            builder.putInt(KEY_DALLATIX_TOTAL_TIME, totalTime)
            builder.putInt(KEY_DALLATIX_CURRENT_TIME, currentTime)
            builder.putString(KEY_DALLATIX_MEDIA_TYPE, dallatixPlayMediaName)
            return builder.build()
        }
    }
}
