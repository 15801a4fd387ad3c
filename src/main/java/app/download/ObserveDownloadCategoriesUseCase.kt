/*
 * Returns the repository's flow of paged download categories, forwarding the paging arguments
 * unchanged.
 */
package app.download

import app.paging.PagedList
import repository.DownloadRepository
import br.com.velrerix.domain.model.download.DownloadCategory
import kotlinx.coroutines.flow.Flow

class ObserveDownloadCategoriesUseCase(private val repository: DownloadRepository) {

  /**
   * A null page or pageSize reaches the repository as null.
   */
  fun observe(page: Int?, pageSize: Int?): Flow<PagedList<DownloadCategory>> = repository.getDownloadCategoriesFlow(page, pageSize)
}
