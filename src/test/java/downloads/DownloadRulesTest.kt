/*
 * Tests the downloads logic below the screens, using a repository built by hand over Retrofit and
 * pointed at the shared server. It covers the count call and the plan dialog's limit, paging of a
 * search and of a folder, empty and error answers, where a file is saved locally and how its
 * status follows the disk, and that only the last of several quick search terms is saved. The view
 * models are driven directly, and their LiveData is read by running the main looper until an
 * answer is present.
 */
package downloads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.download.ObserveDownloadCategoriesUseCase
import app.download.ObserveDownloadPageUseCase
import app.download.ObserveDownloadUseCase
import app.download.ObserveDownloadsUseCase
import app.download.mapper.DownloadCategoryMapper
import app.download.mapper.DownloadFolderContentMapper
import app.download.mapper.DownloadFolderMapper
import app.download.mapper.DownloadMapper
import app.mapper2.NullableListMapperImpl
import app.paging.PagedList
import br.com.velrerix.data.data_sources.download.DownloadRemoteDataSourceImpl
import br.com.velrerix.data.network.service.DownloadService
import br.com.velrerix.data.repository.DownloadRepositoryImpl
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadFolderContent
import br.com.velrerix.domain.model.download.DownloadStatus
import br.com.velrerix.domain.model.download.DownloadType
import br.com.velrerix.domain.model.download.FileExtension
import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeViewModel
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListConfig
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFrom
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileCallback
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import cell.fake
import data.response.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.SaveSearchTerm
import search.model.SearchQuery
import br.com.velrerix.domain.model.search.SearchType
import standin.StandInServer

/** The downloads part's rules, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {

    /**
     * The Gson converter turns the server's JSON into DownloadService's types; the base URL is
     * that of the one server shared by all tests.
     */
    private val service = Retrofit.Builder()
        .baseUrl(StandInServer.shared.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(DownloadService::class.java)
    private val downloadMapper = DownloadMapper(NullableListMapperImpl(DownloadCategoryMapper()))
    /**
     * The repository is given Dispatchers.IO, so its work runs off the test thread, and the reads
     * below have to wait for answers.
     */
    private val repository = DownloadRepositoryImpl(
        DownloadRemoteDataSourceImpl(service), downloadMapper, DownloadFolderMapper(), DownloadCategoryMapper(),
        DownloadFolderContentMapper(downloadMapper, DownloadFolderMapper()), Dispatchers.IO,
    )

    /** The search terms the list view models saved. */
    private val savedTerms = java.util.concurrent.CopyOnWriteArrayList<SearchQuery>()

    /**
     * Each call builds a new view model over the shared repository; every search term it saves is
     * appended to savedTerms, keeping only the SearchQuery arguments of the call.
     */
    private fun listViewModel(type: DownloadListType, extraId: Int? = null) = DownloadListViewModel(
        DownloadListConfig(type, DownloadListFrom.RECEIVE, false, extraId),
        ObserveDownloadsUseCase(repository), ObserveDownloadUseCase(repository),
        ObserveDownloadCategoriesUseCase(repository), ObserveDownloadPageUseCase(repository),
        SaveSearchTerm(fake { _, args -> savedTerms += args.filterIsInstance<SearchQuery>(); Unit }),
    )

    /** Waits for an answer: not loading, and not the list's initial placeholder. */
    private fun <T> await(data: LiveData<Response<T>>): Response<T> {
        // Polls for up to ten seconds, running queued main-thread work before each read; if
        // nothing but loading or the placeholder appears, the wait fails with "no answer".
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = data.value
            if (value != null && value.status != Status.LOADING && value.data !is String) return value
            Thread.sleep(10)
        }
        error("no answer")
    }

    @Suppress("UNCHECKED_CAST")
    private fun page(vm: DownloadListViewModel) = await(vm.downloadListResponse).data as PagedList<Download>

    @Test
    fun theCountComesFirstAndALimitedAnswerGoesThroughAPlan() {
        // first takes the first value the flow emits and stops collecting.
        val verified = runBlocking { repository.postDownloadCountFlow(41, true, null).first() }
        // The answer for download 41 is limited and carries neither file nor title, so nothing can
        // be fetched without a plan.
        assertTrue(verified.isSubscriptionLimited)
        assertNull(verified.file)
        assertNull(verified.title)

        val dialog = DownloadLimitViewModel(ObserveDownloadUseCase(repository))
        // The dialog starts from that limited answer and finds more than one plan in it.
        dialog.loadDownload(verified)
        assertEquals(true, dialog.getHasMultiplePlans().value)
        dialog.selectPlan(1)
        repeat(2) {
            dialog.countDownload()
            // Each count replaces countState, so the wait reads the answer to this count.
            val counted = await(dialog.countState)
            assertEquals(Status.SUCCESS, counted.status)
            assertEquals("exclusivo.pdf", counted.data!!.file!!.fileName)
        }
        // The basic plan allows two downloads; the third is refused with the server's message.
        dialog.countDownload()
        // The third count on the same plan must fail, and the error's message must name the plan.
        val refused = await(dialog.countState)
        assertEquals(Status.ERROR, refused.status)
        assertTrue(refused.error!!.message!!.contains("Básico"))

        // The answer for a free download is not limited and carries its file straight away.
        val free = runBlocking { repository.postDownloadCountFlow(1, true, null).first() }
        assertFalse(free.isSubscriptionLimited)
        assertEquals("boletim.pdf", free.file!!.fileName)
    }

    @Test
    fun laterPagesOfASearchStayInTheFolder() {
        val vm = listViewModel(DownloadListType.SEARCH_LIST)
        // Searching "estudo" within folder path "0001" gives a first page of 15 out of 18 matches.
        vm.fetchData("estudo", folderPath = "0001")
        val first = page(vm)
        assertEquals(15, first.items.size)
        assertEquals(18L, first.meta.total)

        vm.loadMore()
        val end = System.currentTimeMillis() + 10_000
        var second = first
        // loadMore is answered asynchronously, so the page is read until its offset leaves 0, up
        // to the same ten-second limit.
        while (second.meta.offset == 0L && System.currentTimeMillis() < end) {
            second = page(vm)
        }
        assertEquals(15L, second.meta.offset)
        // The second page starts at offset 15 and holds the last 18 − 15 = 3 matches, ids 26, 27
        // and 28.
        assertEquals(listOf(26, 27, 28), second.items.map { it.id })
    }

    @Test
    fun aFolderPagesOnThroughItsOwnDownloads() {
        // extraId 1 is the folder's content id; its own downloads page the same way the search
        // does.
        val vm = listViewModel(DownloadListType.HOME_OR_FOLDER_RELATED_LIST, extraId = 1)
        vm.fetchData(null)
        assertEquals(15, page(vm).items.size)
        vm.loadMore()
        val end = System.currentTimeMillis() + 10_000
        var second = page(vm)
        while (second.meta.offset == 0L && System.currentTimeMillis() < end) {
            second = page(vm)
        }
        assertEquals(listOf(26, 27, 28), second.items.map { it.id })
    }

    @Test
    fun emptyAndErrorStates() {
        val search = listViewModel(DownloadListType.SEARCH_LIST)
        search.fetchData("nada parecido")
        // A term that matches nothing gives EMPTY_RESPONSE rather than an empty success.
        assertEquals(Status.EMPTY_RESPONSE, await(search.downloadListResponse).status)

        val home = DownloadHomeViewModel(ObserveDownloadPageUseCase(repository))
        // A null content id loads the root, whose folders come back as Estudos and then Células.
        home.setFolderContentId(null)
        val root = await(home.folderContent)
        assertEquals(Status.SUCCESS, root.status)
        assertEquals(listOf("Estudos", "Células"), (root.data as DownloadFolderContent).folders.map { it.title })

        val unknown = DownloadHomeViewModel(ObserveDownloadPageUseCase(repository))
        // An id the server does not know ends in ERROR.
        unknown.setFolderContentId(999)
        assertEquals(Status.ERROR, await(unknown.folderContent).status)
    }

    @Test
    fun aFileIsSavedUnderTheLastSegmentOfItsLinkAndLinksStayLinks() {
        val pdf = runBlocking { repository.getDownloadFlow(11).first() }
        assertEquals(FileExtension.PDF, pdf.fileExtension)
        assertEquals(DownloadType.FILE, pdf.downloadType)
        // The counted answer carries the file whose link decides the local name.
        val counted = runBlocking { repository.postDownloadCountFlow(11, true, null).first() }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The callback ignores both of its arguments; the expected path shows "/Downloads/" ending
        // up under Documents.
        val files = DownloadFileManagement(activity, fake<DownloadFileCallback> { _, _ -> Unit }, "/Downloads/")
        val local = files.getLocalFile(counted.file!!)
        // The local name is the last segment of the file's link, so download 11 is saved as
        // Documents/Downloads/estudo_1.pdf.
        assertTrue(local.path, local.path.endsWith("Documents/Downloads/estudo_1.pdf"))

        // The row's status looks for the same file the download is saved to.
        pdf.fileName!!.updateDownloadStatus(files)
        assertEquals(DownloadStatus.AVAILABLE_TO_DOWNLOAD, pdf.fileName!!.downloadStatus)
        // writeText does not create missing folders, so the parents are made first.
        local.parentFile!!.mkdirs()
        local.writeText("pdf")
        pdf.fileName!!.updateDownloadStatus(files)
        assertEquals(DownloadStatus.ALREADY_DOWNLOADED, pdf.fileName!!.downloadStatus)

        val link = runBlocking { repository.postDownloadCountFlow(3, true, null).first() }
        // Download 3 is a link, and its address is kept as stored, without a scheme.
        assertEquals(DownloadType.LINK, link.downloadType)
        assertEquals("www.example.org/videos", link.file!!.uri)
    }

    @Test
    fun onlyTheTermLeftStandingIsSavedAsADownloadsSearch() {
        val vm = listViewModel(DownloadListType.SEARCH_LIST)
        // Two terms in quick succession: the first must be dropped because the second comes before
        // the delay runs out.
        vm.saveSearchAfterDelayTime("estu")
        vm.saveSearchAfterDelayTime("estudo")
        val end = System.currentTimeMillis() + 10_000
        while (savedTerms.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        // After the first save, the test waits 200 ms more so that a late second save would still
        // show up and fail the single-term check.
        Thread.sleep(200)
        assertEquals(listOf("estudo"), savedTerms.map { it.query })
        assertEquals(SearchType.DOWNLOADS, savedTerms.single().type)
    }
}
