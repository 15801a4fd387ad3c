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

/**
 * Temporary, like jobsupport.TempAppStart: what the app's start and its binding mapper
 * (br.com.velrerix.DataBinderMapperImpl, still pending) will give the download screens. The
 * layouts map to the binding classes the app's mapper names for them; the Koin modules are the
 * app's, with the download view models as ViewModelModule (pending) registers them.
 */
object DownloadScreens {
    private val bindings = mapOf(
        "base_layout_no_toolbar" to "BaseLayoutNoToolbarBinding",
        "download_home_fragment" to "DownloadFragmentBinding",
        "toolbar_with_inset_start" to "ToolbarBinding3",
        "download_categories_error" to "DownloadCategoriesErrorBinding",
        "download_categories_loading" to "LinearContainerBindingImpl",
        "download_view_error" to "DownloadViewErrorBinding2",
        "download_view_empty" to "DownloadViewEmptyBinding",
        "download_view_empty_search" to "EventEmptyViewBinding",
        "view_load" to "LoadingBinding",
        "download_list_fragment" to "DownloadListFragmentBinding2",
        "download_list_item" to "DownloadListItemBinding2",
        "download_rating_item" to "DownloadRatingItemBindingImpl",
        "download_folder_item" to "DownloadFolderItemBindingImpl",
        "download_folder_list_fragment" to "DownloadFolderListBinding",
        "download_search_fragment" to "DownloadListFragmentBinding3",
        "download_detail_activity" to "DownloadDetailBinding2",
        "fragment_download_limit" to "FragmentDownloadLimitBinding",
        "small_group_star_component" to "ComponentExclusiveContentBinding",
        "small_group_tag_component" to "SmallGroupTagComponentBinding",
    )

    private var mapperAdded = false

    private val mapper = object : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
            val layout = (view.tag as? String)?.removePrefix("layout/")?.substringBeforeLast("_") ?: return null
            val name = bindings[layout] ?: return null
            val constructor = Class.forName("app.databinding.$name").constructors
                .first { it.parameterTypes.size == 2 && it.parameterTypes[1] == View::class.java }
            return constructor.newInstance(component, view) as ViewDataBinding
        }

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?): Int = 0
        override fun convertBrIdToString(localId: Int): String? = null
    }

    fun start() {
        jobsupport.TempAppStart.ensure()
        StandInServer.shared
        if (!mapperAdded) {
            val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
            (field.get(null) as MergedDataBinderMapper).addMapper(mapper)
            mapperAdded = true
        }
        val koin = GlobalContext.get()
        if (koin.getOrNull<DownloadService>() == null) {
            loadKoinModules(listOf(getServiceModule(), getRepositoryModule(), getMapperModule(), getUseCaseModule(), getFacadeModule()))
        }
        val app = RuntimeEnvironment.getApplication()
        loadKoinModules(module(override = true) {
            single<Application> { app }
            single<Context> { app }
            // Not yet in the app's MapperModule; the search history repository asks for them.
            single { SearchTableToEntityMapper() }
            single { SearchEntityToTableMapper() }
            viewModel(definition = DownloadHomeViewModelDefinition)
            viewModel(definition = DownloadListViewModelDefinition)
            viewModel(definition = DownloadDetailViewModelDefinition)
            viewModel(definition = DownloadFoldersViewModelDefinition)
            viewModel { DownloadLimitViewModel(get()) }
        })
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
