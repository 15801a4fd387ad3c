/*
 * Holds a playback position: total and current time for one media type.
 */
package app.dallatix

import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia

data class DallatixPlay(
    val totalTime: Int,
    val currentTime: Int,
    val mediaType: DallatixPlayMedia
)
