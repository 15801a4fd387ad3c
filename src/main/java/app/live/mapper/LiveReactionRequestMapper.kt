/*
 * Converts a reaction into its request body.
 */
package app.live.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.live.LiveReactionRequest
import live.model.LiveReaction
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** A reaction as sent: its type name and when it was tapped, in ISO 8601 UTC. */
class LiveReactionRequestMapper : Mapper<LiveReaction, LiveReactionRequest> {
    override fun map(input: LiveReaction): LiveReactionRequest {
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, unshared.
        // Locale.US fixes the digits, and the literal 'Z' is right only because the zone is set to
        // UTC next.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return LiveReactionRequest(reactionType = input.name, date = format.format(input.date))
    }
}
