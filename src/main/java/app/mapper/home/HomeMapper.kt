/*
 * Builds the home screen model from a HomeResponse by giving each section to its own injected
 * mapper and putting the results into one Home. Lives, banners, news, preaches and radios go
 * through list mappers that take nullable input. The highlighted dallatix goes through a nullable
 * single-item mapper, and the notification goes through a plain Mapper. hasMoreNews is the only
 * value this class works out itself; every other field is whatever its mapper returns.
 */
package app.mapper.home

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import app.mapper2.NullableMapper
import app.dallatix.Dallatix
import br.com.velrerix.data.network.model.home.HomeBannerResponse
import br.com.velrerix.data.network.model.home.HomeLiveResponse
import br.com.velrerix.data.network.model.home.HomeNewsResponse
import br.com.velrerix.data.network.model.home.HomeNotificationResponse
import br.com.velrerix.data.network.model.home.HomeRadioResponse
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import home.model.Home
import home.model.HomeBanner
import home.model.HomeLive
import home.model.HomeNews
import home.model.HomeNotification
import home.model.HomeRadio

/**
 * homeDallatixMapper and homePreachesMapper both start from DallatixResponse, so swapping them
 * when building this class would still compile; homePreachesMapper is the one given
 * input.preaches.
 */
class HomeMapper(
    private val homeNotificationMapper: Mapper<HomeNotificationResponse, HomeNotification>,
    private val homeLivesMapper: NullableListMapper<HomeLiveResponse, HomeLive>,
    private val homeBannersMapper: NullableListMapper<HomeBannerResponse, HomeBanner>,
    private val homeNewsMapper: NullableListMapper<HomeNewsResponse, HomeNews>,
    private val homeDallatixMapper: NullableMapper<DallatixResponse, Dallatix>,
    private val homePreachesMapper: NullableListMapper<DallatixResponse, Dallatix>,
    private val homeRadiosMapper: NullableListMapper<HomeRadioResponse, HomeRadio>
) : Mapper<HomeResponse, Home> {
    /**
     * Only the news section reaches into a nested field. Each other section passes its response
     * field straight to its mapper, so a null section is handled inside that mapper.
     */
    override fun map(input: HomeResponse): Home {
        // News items come from news.objects and the next-page flag from news.meta. When news or
        // its meta is missing, hasNextNews is false. The highlighted dallatix goes through the
        // single-item mapper, while the dallatix list uses the list mapper.
        return Home(
            notification = homeNotificationMapper.map(input.notification),
            lives = homeLivesMapper.map(input.livesNow),
            banners = homeBannersMapper.map(input.banners),
            news = homeNewsMapper.map(input.news?.objects),
            hasMoreNews = input.news?.meta?.hasNext() ?: false,
            preaches = homePreachesMapper.map(input.preaches),
            highlightedDallatix = homeDallatixMapper.map(input.highlightedDallatix),
            radios = homeRadiosMapper.map(input.radios)
        )
    }
}
