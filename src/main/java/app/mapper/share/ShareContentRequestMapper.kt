/*
 * Builds the network request from a domain ShareContent by passing section, contentId and shareUrl
 * by position, so the request's argument order matters.
 */
package app.mapper.share

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.share.ShareContentRequest
import share.ShareContent

class ShareContentRequestMapper : Mapper<ShareContent, ShareContentRequest> {
    override fun map(input: ShareContent): ShareContentRequest =
        ShareContentRequest(input.section, input.contentId, input.shareUrl)
}
