/*
 * Bundles all channels with one paged list of transmissions.
 */
package live.model

import app.paging.PagedList

data class LiveHome(val channels: List<LiveChannel>, val transmissions: PagedList<LiveTransmission>)
