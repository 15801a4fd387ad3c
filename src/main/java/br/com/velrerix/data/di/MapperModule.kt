/*
 * Registers a Koin module of mapper singletons, each created once on first request from the
 * container. Some mappers receive their dependencies through get(), sharing the registered
 * instances, while others construct their whole dependency chain inline, so those nested objects
 * are private copies rather than the registered singles.
 */
package br.com.velrerix.data.di

import org.koin.core.module.Module
import app.download.mapper.DownloadCategoryMapper
import app.download.mapper.DownloadFolderContentMapper
import app.download.mapper.DownloadFolderMapper
import app.download.mapper.DownloadMapper
import extra.ExtraListMapper
import extra.ExtraMapper
import app.mapper2.ListMapperImpl
import app.mapper2.NullableListMapperImpl
import misc.MiscListMapper
import misc.MiscMapper
import org.koin.dsl.module
import other.OtherDetailMapper
import other.OtherItemMapper
import other.OtherListMapper
import other.OtherMapper
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import app.mapper.DallatixCategoryMapper
import app.mapper.DallatixMapper
import app.mapper.DallatixMediaProgressMapper
import app.mapper.DallatixPlayRequestMapper
import app.mapper.DallatixSeriesMapper
import app.mapper.smallgroup.SmallGroupResponseMapper

val mapperModules = module {
    single { DownloadCategoryMapper() }
    single { table.SearchTableToEntityMapper() }
    single { table.SearchEntityToTableMapper() }
    single { feeling.FeelingResponseToEntityMapper() }
    single { feeling.FeelingRequestMapper() }
    // Builds its own DownloadCategoryMapper instead of calling get(), so this DownloadMapper does
    // not share the DownloadCategoryMapper single declared above.
    single { DownloadMapper(NullableListMapperImpl(DownloadCategoryMapper())) }
    single {
        // The DownloadMapper and mappers passed in here are new objects, not the DownloadMapper,
        // DownloadCategoryMapper or DallatixMediaProgressMapper singles registered in this module.
        DallatixMapper(
            ListMapperImpl(DownloadMapper(NullableListMapperImpl(DownloadCategoryMapper()))),
            ListMapperImpl(DownloadCategoryMapper()),
            ListMapperImpl(DallatixMediaProgressMapper())
        )
    }
    single {
        // The DallatixMapper nested here is built inline, so it is a separate instance from the
        // DallatixMapper single above. A change to the wiring of one is not picked up by the other.
        DallatixSeriesMapper(
            NullableListMapperImpl(DownloadCategoryMapper()),
            PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    DallatixMapper(
                        ListMapperImpl(DownloadMapper(NullableListMapperImpl(DownloadCategoryMapper()))),
                        ListMapperImpl(DownloadCategoryMapper()),
                        ListMapperImpl(DallatixMediaProgressMapper())
                    )
                )
            )
        )
    }
    single { SmallGroupResponseMapper() }
    single { DallatixPlayRequestMapper() }
    single { DallatixCategoryMapper() }
    single { MiscMapper() }
    single { MiscListMapper() }
    single { DallatixMediaProgressMapper() }
    single { DownloadFolderMapper() }
    // Resolves through get(), so it receives the same DownloadMapper and DownloadFolderMapper
    // instances as any other consumer of those singles.
    single { DownloadFolderContentMapper(get<DownloadMapper>(), get<DownloadFolderMapper>()) }
    single { ExtraMapper() }
    single { ExtraListMapper() }
    single { OtherDetailMapper() }
    // OtherItemMapper is declared below; Koin resolves get() when this single is first created,
    // not when the module is built, so declaration order does not matter here.
    single { OtherMapper(get<ExtraMapper>(), get<OtherItemMapper>()) }
    single { OtherListMapper(get<ExtraListMapper>(), get<OtherDetailMapper>()) }
    single { OtherItemMapper() }
}

/** The module the Application loads at start. */
fun getMapperModule(): Module = mapperModules
