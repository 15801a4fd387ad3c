/*
 * Callbacks the share sheet invokes when one of its rows is tapped.
 */
package app.share

import br.com.velrerix.presentation.share.model.ShareOption

/**
 * What the share sheet's rows do: send the link to one app, or copy it.
 */
interface ShareActions {
    fun shareTo(option: ShareOption)

    fun copyLink()
}
