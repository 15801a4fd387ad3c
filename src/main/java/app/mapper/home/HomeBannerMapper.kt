/*
 * Turns a banner response into a HomeBanner: a null name becomes an empty string, a null isVideo
 * becomes false, and image and url pass through.
 */
package app.mapper.home

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.home.HomeBannerResponse
import home.model.HomeBanner

class HomeBannerMapper : Mapper<HomeBannerResponse, HomeBanner> {

    override fun map(input: HomeBannerResponse): HomeBanner {
        return HomeBanner(
            name = input.name.orEmpty(),
            image = input.image,
            isVideo = input.isVideo ?: false,
            url = input.url
        )
    }
}
