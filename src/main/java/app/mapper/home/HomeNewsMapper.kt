package app.mapper.home

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.home.HomeNewsResponse
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import home.model.HomeNews

class HomeNewsMapper : Mapper<HomeNewsResponse, HomeNews> {

    override fun map(input: HomeNewsResponse): HomeNews {
        // Here page is read without a null check. Each group name becomes a SmallGroup holding
        // only that name, and smallGroups stays null when the name list is null.
        return HomeNews(
            id = input.id,
            title = input.page.title,
            image = input.page.image,
            url = input.page.url,
            mainColor = input.page.mainColor,
            summary = input.page.summary.orEmpty(),
            smallGroups = input.page.smallGroupsNames?.map { SmallGroup(null, it, null, null) },
            exclusiveContent = input.exclusiveContent
        )
    }
}
