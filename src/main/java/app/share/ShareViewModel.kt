/*
 * What the share sheet asks before drawing its rows.
 */
package app.share

import br.com.velrerix.presentation.share.model.ShareOption

/**
 * Configures the share sheet: which rows show (copy, and each app that is installed) and the
 * actions behind them.
 */
interface ShareViewModel {
    /**
     * Nullable, so the sheet may have no actions to call.
     */
    val actions: ShareActions?

    fun isCopyAvailable(): Boolean

    fun isAvailable(option: ShareOption): Boolean
}
