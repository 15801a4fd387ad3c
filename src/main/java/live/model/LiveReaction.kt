/*
 * Records one named reaction, when it happened and the transmission it targets.
 */
package live.model

import java.util.Date

data class LiveReaction(val name: String, val date: Date, val transmissionId: Long)
