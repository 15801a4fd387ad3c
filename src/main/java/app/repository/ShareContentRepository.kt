/*
 * Sends a ShareContent and returns a ShareContent inside Result.
 */
package app.repository

import br.com.velrerix.common.model.Result
import share.ShareContent

interface ShareContentRepository {
    suspend fun shareContent(item: ShareContent): Result<ShareContent>
}
