/*
 * Turns a share response into a ShareContent. Section is passed by name in the third slot, and the
 * other four values go by position.
 */
package app.mapper.share

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.share.ShareContentResponse
import share.ShareContent

class ShareContentResponseMapper : Mapper<ShareContentResponse, ShareContent> {
    override fun map(input: ShareContentResponse): ShareContent =
        ShareContent(input.contentId, input.shareUrl, section = input.section, input.subgroup, input.contentName)
}
