/*
 * Returns the repository's flow of one download folder page, forwarding every paging and filter
 * argument.
 */
package app.download

import repository.DownloadRepository
import br.com.velrerix.domain.model.download.DownloadFolderContent
import kotlinx.coroutines.flow.Flow

class ObserveDownloadPageUseCase(private val repository: DownloadRepository) {

  /**
   * A null downloadId or categories is passed on as null and is not replaced.
   */
  fun observe(
    page: Int,
    pageSize: Int,
    downloadId: Long?,
    categories: List<Int>?,
  ): Flow<DownloadFolderContent> = repository.getDownloadHome(page, pageSize, downloadId, categories)
}
