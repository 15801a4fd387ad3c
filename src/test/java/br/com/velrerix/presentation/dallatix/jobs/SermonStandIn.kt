/*
 * Builds the sermon data chain the way the app wires it (Retrofit service, remote data source,
 * repository and its mapper graph), pointed at StandInServer.shared. It also offers a polling
 * helper for LiveData answers. Each repository() call returns a new repository, while the
 * downloads mapper held in the private field is shared by all of them. The repository works on
 * Dispatchers.IO, so callers use await, which drives Robolectric's main looper until posted values
 * reach the test thread.
 */
package br.com.velrerix.presentation.dallatix.jobs

import android.os.Looper
import androidx.lifecycle.LiveData
import app.download.mapper.DownloadCategoryMapper
import app.download.mapper.DownloadMapper
import app.mapper.DallatixCategoryMapper
import app.mapper.DallatixMapper
import app.mapper.DallatixMediaProgressMapper
import app.mapper.DallatixPlayRequestMapper
import app.mapper.DallatixSeriesMapper
import app.mapper2.ListMapperImpl
import app.mapper2.Mapper
import app.mapper2.NullableListMapperImpl
import br.com.velrerix.data.data_sources.dallatix.DallatixFilterStateImpl
import br.com.velrerix.data.data_sources.dallatix.DallatixRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.user.PrefsSoundcloudTokenStore
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.service.DallatixService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.repository.DallatixRepositoryImpl
import br.com.velrerix.domain.model.download.DownloadCategory
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import standin.StandInServer

/** The sermons' data chain (service, data source, repository) as the app builds it, against the stand-in server. */
object SermonStandIn {
    /** A sermon's downloads, mapped as the app maps them. */
    private val downloads = DownloadMapper(NullableListMapperImpl(DownloadCategoryMapper()))

    /** Sermons' categories as the downloads' category mapper (still pending with the downloads part) maps them. */
    private class CategoryMapper : Mapper<DownloadCategoryResponse, DownloadCategory> {
        // Copies only id, title and resourceUri; any other field of the response is dropped.
        override fun map(input: DownloadCategoryResponse) = DownloadCategory(id = input.id, title = input.title, resourceUri = input.resourceUri)
    }

    fun repository(): DallatixRepositoryImpl {
        val service = RetrofitFactory(StandInServer.shared.baseUrl).createService(DallatixService::class.java)
        // The same dallatixMapper instance maps items everywhere: inside the series mapper's paged
        // lists, as the repository's single-item mapper, and in its paged item list.
        val dallatixMapper = DallatixMapper(
            ListMapperImpl(downloads), ListMapperImpl(CategoryMapper()), ListMapperImpl(DallatixMediaProgressMapper()),
        )
        val seriesMapper = DallatixSeriesMapper(
            NullableListMapperImpl(CategoryMapper()),
            PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(dallatixMapper)),
        )
        // Arguments are positional and several share a shape (four PagedListResponseMapper
        // wrappers), so each must stay against the constructor parameter it fills. Dispatchers.IO
        // moves the repository's work off the test thread, which is why results are read through
        // await.
        return DallatixRepositoryImpl(
            DallatixFilterStateImpl(),
            DallatixRemoteDataSourceImpl(service),
            PrefsSoundcloudTokenStore(),
            seriesMapper,
            dallatixMapper,
            PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(seriesMapper)),
            PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(dallatixMapper)),
            DallatixPlayRequestMapper(),
            PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(DallatixCategoryMapper())),
            Dispatchers.IO,
        )
    }

    /** Runs the main looper until [data] holds a value that [done] accepts (the answers come from another thread). */
    fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        // Gives up 10 s after the call. done is checked before the deadline, so a value that is
        // already accepted returns at once without idling the looper; done receives null while the
        // LiveData has no value yet.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(data.value)) {
            // On timeout the message carries the last value seen, which tells "never answered"
            // (null) apart from an answer that done rejects.
            check(System.currentTimeMillis() < deadline) { "no answer in time; last value ${data.value}" }
            // Runs queued main-thread work such as LiveData dispatches. The 20 ms sleep then lets
            // the IO thread progress, so each round costs at least 20 ms.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value
    }
}
