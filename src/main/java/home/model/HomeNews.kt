/*
 * News item listed in Home; image, url, colour and small groups are optional.
 */
package home.model

import br.com.velrerix.domain.model.smallgroup.SmallGroup

public data class HomeNews(
        val id: Long,
        val title: String,
        val image: String?,
        val url: String?,
        val mainColor: String?,
        val summary: String,
        val smallGroups: List<SmallGroup>?,
        val exclusiveContent: Boolean
)
