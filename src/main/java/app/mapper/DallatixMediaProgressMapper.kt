/*
 * Turns a media progress response into a DallatixMediaProgress by resolving the media type string
 * to a DallatixPlayMedia constant and copying the percent.
 */
package app.mapper

import app.mapper2.Mapper
import app.dallatix.DallatixMediaProgress
import br.com.velrerix.data.network.model.dallatix.DallatixMediaProgressResponse
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import java.util.Locale

class DallatixMediaProgressMapper : Mapper<DallatixMediaProgressResponse, DallatixMediaProgress> {
    override fun map(input: DallatixMediaProgressResponse): DallatixMediaProgress {
        // Uppercasing with Locale.ROOT lets a lower-case type match its constant. A null type
        // becomes an empty name, and valueOf throws on that or on any unknown name, which
        // runCatching turns into a null type.
        return DallatixMediaProgress(
            type = kotlin.runCatching { DallatixPlayMedia.valueOf(input.mediaType?.uppercase(Locale.ROOT) ?: "") }.getOrNull(),
            percent = input.percent
        )
    }
}
