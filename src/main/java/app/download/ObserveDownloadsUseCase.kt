/*
 * Returns the repository's flow of paged downloads, filtered by the given search, categories and
 * order.
 */
package app.download

import app.paging.PagedList
import repository.DownloadRepository
import br.com.velrerix.domain.model.download.Download
import kotlinx.coroutines.flow.Flow

class ObserveDownloadsUseCase(private val repository: DownloadRepository) {

  /**
   * Every argument is forwarded unchanged, so null filters reach the repository as null.
   */
  fun observe(
    page: Int,
    pageSize: Int,
    search: String?,
    categories: List<Int>?,
    order: String?,
  ): Flow<PagedList<Download>> = repository.getDownloadListFlow(page, pageSize, search, categories, order)
}
