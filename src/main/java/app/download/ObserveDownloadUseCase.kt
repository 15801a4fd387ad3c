/*
 * Returns the download flow that the repository's postDownloadCountFlow gives for the arguments
 * passed in.
 */
package app.download

import repository.DownloadRepository
import br.com.velrerix.domain.model.download.Download
import kotlinx.coroutines.flow.Flow

class ObserveDownloadUseCase(private val repository: DownloadRepository) {

  /**
   * Callers may omit extra, and it is then passed on as null.
   */
  fun observe(downloadId: Int, shouldFetch: Boolean, extra: Int? = null): Flow<Download> = repository.postDownloadCountFlow(downloadId, shouldFetch, extra)
}
