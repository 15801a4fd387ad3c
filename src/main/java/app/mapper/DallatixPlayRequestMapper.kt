/*
 * Builds the outgoing play request from a DallatixPlay, sending the total time, the current time
 * and the media type's title.
 */
package app.mapper

import app.mapper2.Mapper
import app.dallatix.DallatixPlay
import br.com.velrerix.data.network.model.dallatix.DallatixPlayRequest

class DallatixPlayRequestMapper : Mapper<DallatixPlay, DallatixPlayRequest> {
    override fun map(input: DallatixPlay): DallatixPlayRequest {
        return DallatixPlayRequest(input.totalTime, input.currentTime, input.mediaType.title)
    }
}
