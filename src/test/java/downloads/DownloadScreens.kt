package downloads

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import br.com.velrerix.data.di.getMapperModule
import br.com.velrerix.data.di.getRepositoryModule
import br.com.velrerix.data.network.service.DownloadService
import br.com.velrerix.data.network.service.getServiceModule
import br.com.velrerix.domain.di.getFacadeModule
import br.com.velrerix.domain.di.getUseCaseModule
import br.com.velrerix.presentation.di.DownloadDetailViewModelDefinition
import br.com.velrerix.presentation.di.DownloadFoldersViewModelDefinition
import br.com.velrerix.presentation.di.DownloadHomeViewModelDefinition
import br.com.velrerix.presentation.di.DownloadListViewModelDefinition
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import table.SearchEntityToTableMapper
import table.SearchTableToEntityMapper

/** The download screens' test support: the app's own start (TestVelreRixApp) gives Koin and the binding mapper. */
object DownloadScreens {
    fun start() {
        StandInServer.shared
    }

    /** Runs the main looper until [value] gives something (answers come from other threads). */
    fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
