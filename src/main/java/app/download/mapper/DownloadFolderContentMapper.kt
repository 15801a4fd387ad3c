/*
 * Builds one page of folder content from a network response. The paging metadata is copied into
 * PageMeta, with its integer fields widened to Long. Each download and each subfolder is passed
 * through the injected mappers, which are called as functions.
 */
package app.download.mapper

import app.mapper2.Mapper
import app.paging.PageMeta
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadFolder
import br.com.velrerix.domain.model.download.DownloadFolderContent

class DownloadFolderContentMapper(
    private val downloadMapper: Mapper<DownloadResponse, Download>,
    private val downloadFolderMapper: Mapper<DownloadFolderResponse, DownloadFolder>
) : Mapper<DownloadFolderContentResponse, DownloadFolderContent> {

    override fun map(input: DownloadFolderContentResponse): DownloadFolderContent {
        // A null downloads list yields an empty items list, while folders is mapped as is. next is
        // passed through without change, so the next-page reference is whatever the response sent.
        return DownloadFolderContent(
            meta = PageMeta(
                limit = input.downloads.meta.limit.toLong(),
                next = input.downloads.meta.next,
                offset = input.downloads.meta.offset.toLong(),
                total = input.downloads.meta.totalCount.toLong()
            ),
            items = input.downloads.objects.orEmpty().map { downloadMapper(it) },
            folders = input.folders.map { downloadFolderMapper(it) }
        )
    }
}
