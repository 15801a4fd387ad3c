package app.usecase.share

import app.repository.ShareContentRepository
import br.com.velrerix.common.model.Result
import share.ShareContent

/**
 * Hands the content straight to the repository; any failure comes back inside the Result.
 */
class ShareUseCase(
    private val shareRepository: ShareContentRepository
) {
    suspend fun share(shareContent: ShareContent): Result<ShareContent> {
        return shareRepository.shareContent(shareContent)
    }

    /** The same as [share], for callers that invoke the use case directly. */
    suspend operator fun invoke(shareContent: ShareContent): Result<ShareContent> = share(shareContent)
}
