/*
 * Live entry listed in Home; its url may be null.
 */
package home.model

import br.com.velrerix.domain.model.live.LiveType

public data class HomeLive(
        val name: String,
        val url: String?,
        val type: LiveType
)
