/*
 * Background job that refreshes the signed-in user by collecting the injected use case's update
 * flow and storing each successful result in the session. Any error the flow throws is swallowed
 * by the empty catch, so the job reports success whether or not an update arrived.
 */
package br.com.velrerix.presentation.user.widgets.worker

import android.content.Context
import analytics.SessionManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.models.BasicUserPerson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import org.koin.java.KoinJavaComponent

class UpdateUserWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val useCase: UpdateUserUseCase by KoinJavaComponent.inject(UpdateUserUseCase::class.java)

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {

        useCase.updateUser()
            .catch { }
            .collect(ResultCollector)

        ListenableWorker.Result.success()
    }

    private object ResultCollector : FlowCollector<br.com.velrerix.common.model.Result<BasicUserPerson>> {
        override suspend fun emit(value: br.com.velrerix.common.model.Result<BasicUserPerson>) {
            // Results other than Success are ignored, so the stored user changes only on a
            // Success.
            if (value is br.com.velrerix.common.model.Result.Success) {
                SessionManager.get().saveUser(value.data)
            }
        }
    }
}
