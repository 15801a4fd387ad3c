/*
 * Declares one Koin module in which every repository interface the app resolves is paired with a
 * lazily created singleton implementation. Each definition builds its repository from network
 * services, data sources and Room DAOs, plus a tree of response, request and table mappers.
 * Services, and some mappers, are fetched with get() from other loaded modules, so those modules
 * must be loaded together with this one. Within this module, only the EventRemoteDataSource
 * definition is reused by another definition, EventRepository. Because Koin resolves definitions
 * when they are first requested, the order of the blocks here does not affect resolution.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.EventRemoteDataSource
import br.com.velrerix.data.data_sources.EventRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.download.DownloadRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.feeling.FeelingLocalDataSourceImpl
import br.com.velrerix.data.data_sources.feeling.FeelingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.live.LiveReactionRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.news.NewsRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureLocalDataSourceImpl
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.dallatix.DallatixFilterStateImpl
import br.com.velrerix.data.data_sources.dallatix.DallatixRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.share.ShareRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.smallgroup.SmallGroupRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.termsofuse.TermsOfUseDataSourceImpl
import br.com.velrerix.data.data_sources.user.PrefsSoundcloudTokenStore
import br.com.velrerix.data.data_sources.user.UserRemoteDataSourceImpl
import br.com.velrerix.data.network.service.EventService
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.service.GroupService
import br.com.velrerix.data.network.service.ShareService
import br.com.velrerix.data.repository.AcceptJesusRepositoryImpl
import br.com.velrerix.data.repository.CreditCardRepositoryImpl
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.data.repository.DonationRepositoryImpl
import br.com.velrerix.data.repository.DownloadRepositoryImpl
import br.com.velrerix.data.repository.EventRepositoryImpl
import br.com.velrerix.data.repository.FeelingRepositoryImpl
import br.com.velrerix.data.repository.HomeRepositoryImpl
import br.com.velrerix.data.repository.InstitutionalPageRepositoryImpl
import br.com.velrerix.data.repository.LiveReactionRepositoryImpl
import br.com.velrerix.data.repository.LiveRepositoryImpl
import br.com.velrerix.data.repository.NewsRepositoryImpl
import br.com.velrerix.data.repository.NomenclatureRepositoryImpl
import br.com.velrerix.data.repository.DallatixRepositoryImpl
import br.com.velrerix.data.repository.RequestPrayerRepositoryImpl
import br.com.velrerix.data.repository.SearchRepositoryImpl
import br.com.velrerix.data.repository.ShareRepositoryImpl
import br.com.velrerix.data.repository.SmallGroupRepositoryImpl
import br.com.velrerix.data.repository.SubgroupRepositoryImpl
import br.com.velrerix.data.repository.TermsOfUseRepositoryImpl
import br.com.velrerix.data.repository.TertiaryGroupRepositoryImpl
import br.com.velrerix.data.repository.UserRepositoryImpl
import br.com.velrerix.data.room.database.NomenclatureRoomDatabase
import br.com.velrerix.data.room.database.SearchRoomDatabase
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.mapping.CellMapper
import cell.mapping.CellMaterialFileMapper
import cell.mapping.CellMaterialMapper
import cell.mapping.CellMeetingCancellationMapper
import cell.mapping.CellMeetingMapper
import cell.mapping.CellMeetingMaterialFileMapper
import cell.mapping.CellMeetingReportMapper
import cell.mapping.CellMemberMapper
import cell.mapping.CellMembershipMapper
import cell.mapping.CellMembershipPhotoMapper
import cell.mapping.SearchMemberCellMembershipMapper
import donation.mapper.DonationRequestMapper
import donation.mapper.DonationResponseMapper
import donation.mapper.DonationTypeMapper
import app.download.mapper.DownloadCategoryMapper
import app.download.mapper.DownloadFolderContentMapper
import app.download.mapper.DownloadFolderMapper
import app.download.mapper.DownloadMapper
import app.event.mapper.EventAttractionMapper
import app.event.mapper.EventCategoryMapper
import app.event.mapper.EventImageMapper
import app.event.mapper.EventMapper
import app.event.mapper.EventScheduleMapper
import app.event.mapper.EventTicketBuyerInfoMapper
import app.event.mapper.EventTicketChoiceMapper
import app.event.mapper.EventTicketEventMapper
import app.event.mapper.EventTicketFileMapper
import app.event.mapper.EventTicketFileRequestMapper
import app.event.mapper.EventTicketInfoFieldMapper
import app.event.mapper.EventTicketLocationMapper
import app.event.mapper.EventTicketMapper
import app.event.mapper.EventTicketQuestionMapper
import app.event.mapper.EventTicketTransactionMapper
import app.event.mapper.EventTicketTypeMapper
import app.event.mapper.EventTicketUserMapper
import app.event.mapper.EventTransactionMapper
import app.event.mapper.EventTransactionRequestMapper
import app.event.mapper.EventTransactionRequestResponseMapper
import app.event.mapper.TicketAdditionalInfoRequestMapper
import app.event.mapper.TicketRequestMapper
import feeling.FeelingRequestMapper
import feeling.FeelingResponseToEntityMapper
import group.TertiaryGroupMapper
import app.mapper.home.HomeBannerMapper
import app.mapper.home.HomeLiveMapper
import app.mapper.home.HomeMapper
import app.mapper.home.HomeNewsMapper
import app.mapper.home.HomeNotificationMapper
import app.mapper.home.HomeRadioMapper
import kotlinx.coroutines.Dispatchers
import app.live.mapper.LiveChannelMapper
import app.live.mapper.LiveHomeMapper
import app.live.mapper.LiveReactionRequestMapper
import app.live.mapper.LiveReactionSummaryPageMapper
import app.live.mapper.LiveReactionSummaryResponseMapper
import app.live.mapper.LiveTransmissionMapper
import app.mapper2.ListMapperImpl
import app.mapper2.NullableListMapperImpl
import app.mapper2.NullableMapperImpl
import news.mapping.NewsCategoryMapper
import news.mapping.NewsIdentityMapper
import nomenclature.mapping.NomenclatureMapper
import nomenclature.mapping.SubNomenclatureMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import app.payment.mapper.CreditCardToDomainMapper
import app.payment.mapper.DomainToCreditCardMapper
import app.payment.mapper.PaymentOptionsMapper
import app.payment.request.PaymentDataRequestMapper
import app.payment.request.PaymentOptionResponseMapper
import app.mapping.RequestPrayerMapper
import app.mapper.DallatixCategoryMapper
import app.mapper.DallatixMapper
import app.mapper.DallatixPlayRequestMapper
import app.mapper.DallatixSeriesMapper
import app.repository.AcceptJesusRepository
import app.repository.AddressRepository
import app.repository.BasicUserPersonRepository
import app.repository.CheckinRepository
import app.repository.ContentRepository
import app.repository.DonationRepository
import repository.DownloadRepository
import app.repository.EventRepository
import app.repository.GroupRepository
import app.repository.InstitutionalPageRepository
import app.repository.LiveHomeRepository
import app.repository.NewsRepository
import app.repository.NomenclatureRepository
import app.repository.PersonRepository
import repository.PreachRepository
import app.repository.SearchRepository
import app.repository.ShareContentRepository
import app.repository.SmallGroupRepository
import app.repository.FeelingRepository
import app.repository.SubscriptionRepository
import app.repository.TermsOfUseRepository
import search.SearchLocalDataSourceImpl
import app.mapper.share.ShareContentRequestMapper
import app.mapper.share.ShareContentResponseMapper
import app.mapper.smallgroup.SmallGroupResponseMapper
import app.subgroup.mapping.SubgroupResponseMapper
import table.EntityToTableMapper
import table.SearchEntityToTableMapper
import table.SearchTableToEntityMapper
import table.TableToEntityMapper

/** Koin singletons binding each repository contract to its data-layer implementation. */
val repositoryModules: Module = module {
    // Koin single: the factory lambda runs the first time PersonRepository is requested, and the
    // same instance is returned afterward. The binding type is what callers must ask for;
    // resolving HomeRepositoryImpl by its own class finds nothing here. DallatixMapper comes from
    // the graph, so it must be declared in another loaded module, or resolution fails when this
    // repository is first created.
    single<PersonRepository> {
        // HomeMapper takes seven sub-mappers. The notification mapper is passed bare, and the
        // other six are each wrapped in NullableMapperImpl or NullableListMapperImpl. The
        // DallatixMapper fetched from the graph is used twice: once through NullableMapperImpl for
        // the single Dallatix slot, and once through NullableListMapperImpl for the preaches slot.
        // The generalService argument uses plain get(), so Koin infers the wanted type from the
        // constructor parameter.
        HomeRepositoryImpl(
            generalService = get(),
            homeMapper = HomeMapper(
                homeNotificationMapper = HomeNotificationMapper(),
                homeBannersMapper = NullableListMapperImpl(HomeBannerMapper()),
                homeLivesMapper = NullableListMapperImpl(HomeLiveMapper()),
                homeNewsMapper = NullableListMapperImpl(HomeNewsMapper()),
                homeDallatixMapper = NullableMapperImpl(get<DallatixMapper>()),
                homePreachesMapper = NullableListMapperImpl(get<DallatixMapper>()),
                homeRadiosMapper = NullableListMapperImpl(HomeRadioMapper()),
            ),
        )
    }

    // Callers resolve this as InstitutionalPageRepository. The repository receives only a service
    // and gets no mappers from this module.
    single<InstitutionalPageRepository> {
        // The explicit type argument makes Koin look up the GeneralService definition. Any mapping
        // therefore happens inside InstitutionalPageRepositoryImpl.
        InstitutionalPageRepositoryImpl(
            get<GeneralService>(),
        )
    }

    // Twelve collaborators are built inline for the cell management repository, and only the two
    // services behind the data sources come from the graph. None of these objects is shared with
    // other registrations, because each constructor call inside this lambda makes a new instance.
    single<CellManagementRepository> {
        // CellMapper is constructed twice, once as the single-cell mapper and once inside
        // ListMapperImpl for cell lists. These are separate objects with the same configuration,
        // so a change to how cell members are mapped must be made in both places.
        // CellMeetingMapper is likewise built twice. Its members use ListMapperImpl, whereas
        // CellMapper's members use NullableListMapperImpl.
        CellManagementRepositoryImpl(
            cellRemoteDataSource = CellRemoteDataSourceImpl(get()),
            cellMeetingRemoteDataSource = CellMeetingRemoteDataSourceImpl(get()),
            cellResponseToEntityMapper = CellMapper(
                cellMembersMapper = NullableListMapperImpl(CellMemberMapper()),
            ),
            cellResponseListToEntityMapper = ListMapperImpl(
                CellMapper(
                    cellMembersMapper = NullableListMapperImpl(CellMemberMapper()),
                ),
            ),
            cellMeetingResponseToEntityMapper = CellMeetingMapper(
                cellMaterialFileMapper = CellMeetingMaterialFileMapper(),
                cellMembersResponseToCellMemberMapper = ListMapperImpl(CellMemberMapper()),
            ),
            cellMeetingPagedListResponseToEntityMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    CellMeetingMapper(
                        cellMaterialFileMapper = CellMeetingMaterialFileMapper(),
                        cellMembersResponseToCellMemberMapper = ListMapperImpl(CellMemberMapper()),
                    ),
                ),
            ),
            cellMaterialResponseToEntityMapper = CellMaterialMapper(
                cellMaterialFileResponseToCellMaterialFileMapper = CellMaterialFileMapper(),
            ),
            cellMaterialPagedListResponseToEntityMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    CellMaterialMapper(
                        cellMaterialFileResponseToCellMaterialFileMapper = CellMaterialFileMapper(),
                    ),
                ),
            ),
            cellMeetingCanceledEntityToRequestMapper = CellMeetingCancellationMapper(),
            cellMeetingReportedEntityToRequestMapper = CellMeetingReportMapper(),
            cellMembershipToCellMembershipRequestMapper = CellMembershipMapper(
                cellMembershipPhotoMapper = CellMembershipPhotoMapper(),
            ),
            searchMemberCellMembershipPagedListResponseToEntity = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(SearchMemberCellMembershipMapper()),
            ),
        )
    }

    // Callers resolve this as AcceptJesusRepository.
    single<AcceptJesusRepository> {
        // The single constructor argument is resolved with get(), so its type comes from
        // AcceptJesusRepositoryImpl's parameter. A matching definition must exist in another
        // loaded module.
        AcceptJesusRepositoryImpl(get())
    }

    // Callers ask for SubscriptionRepository, and what they receive is the
    // RequestPrayerRepositoryImpl built below. Resolving RequestPrayerRepositoryImpl by its own
    // type finds no definition here.
    single<SubscriptionRepository> {
        // The GeneralService is looked up explicitly, and the prayer mapper is created fresh for
        // this singleton.
        RequestPrayerRepositoryImpl(
            service = get<GeneralService>(),
            requestPrayerMapper = RequestPrayerMapper(),
        )
    }

    // Callers resolve this as DonationRepository.
    single<DonationRepository> {
        // Donation types are mapped as a list, and each element's payment options go through
        // PaymentOptionsMapper. PaymentDataRequestMapper is passed here without a wrapper, whereas
        // the event transaction mapper further down wraps it in NullableMapperImpl. The
        // donationService type is inferred from the constructor parameter.
        DonationRepositoryImpl(
            donationService = get(),
            donationTypeMapper = ListMapperImpl(DonationTypeMapper(PaymentOptionsMapper())),
            donationRequestMapper = DonationRequestMapper(
                paymentDataToRequestMapper = PaymentDataRequestMapper(),
            ),
            donationMapper = DonationResponseMapper(),
        )
    }

    // Callers resolve this as CheckinRepository, and the instance is a CreditCardRepositoryImpl.
    single<CheckinRepository> {
        // No get() call appears here, so creating this singleton needs nothing from other modules.
        // The repository receives one mapper from domain to card, and a NullableListMapperImpl
        // around the card-to-domain mapper for what the parameter name calls the DB direction.
        CreditCardRepositoryImpl(
            creditCardMapper = DomainToCreditCardMapper(),
            creditCardDBMapper = NullableListMapperImpl(CreditCardToDomainMapper()),
        )
    }

    // Callers resolve this as LiveHomeRepository.
    single<LiveHomeRepository> {
        // LiveTransmissionMapper is instantiated three times: inside each channel, inside
        // LiveHomeMapper's paged mapper, and in the standalone paged-transmissions mapper. In each
        // paged mapper, the first argument maps the meta block and the second maps the item list.
        // The two paged mappers are distinct objects with the same shape.
        LiveRepositoryImpl(
            generalService = get<GeneralService>(),
            mapperLiveHome = LiveHomeMapper(
                createLiveChannelDomainMapper = NullableListMapperImpl(
                    LiveChannelMapper(
                        liveTransmissionResponseToRegularDomainMapper = NullableMapperImpl(LiveTransmissionMapper()),
                    ),
                ),
                createLiveTransmissionPagedListDomainMapper = PagedListResponseMapper(
                    MetaResponseMapper(),
                    NullableListMapperImpl(LiveTransmissionMapper()),
                ),
            ),
            mapperPagedTransmissions = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(LiveTransmissionMapper()),
            ),
        )
    }

    // Callers ask for GroupRepository and receive the live-reaction repository built below.
    single<GroupRepository> {
        // The data source is created here around the GeneralService, so it belongs to this
        // singleton alone. The summary page mapper combines a list mapper for reaction summaries
        // with a NullableMapperImpl for the transmission. Outgoing reactions are converted as a
        // list through LiveReactionRequestMapper.
        LiveReactionRepositoryImpl(
            liveReactionRemoteDataSource = LiveReactionRemoteDataSourceImpl(get<GeneralService>()),
            liveReactionSummaryPageMapper = LiveReactionSummaryPageMapper(
                summaryReactionMapper = ListMapperImpl(LiveReactionSummaryResponseMapper()),
                liveTransmissionResponseToRegularDomainMapper = NullableMapperImpl(LiveTransmissionMapper()),
            ),
            liveReactionMapper = ListMapperImpl(LiveReactionRequestMapper()),
        )
    }

    // Callers ask for AddressRepository and receive SubgroupRepositoryImpl.
    single<AddressRepository> {
        // The repository uses the GroupService definition, not GeneralService.
        // SubgroupResponseMapper is passed directly, without a PagedListResponseMapper wrapper.
        SubgroupRepositoryImpl(
            service = get<GroupService>(),
            mapperPagedSubgroup = SubgroupResponseMapper(),
        )
    }

    // Callers resolve this as NomenclatureRepository.
    single<NomenclatureRepository> {
        // androidApplication() requires the Koin application to have been started with an Android
        // context, otherwise creating this singleton throws. The database and its DAO are obtained
        // when the repository is first requested. Rows move between Room tables and entities in
        // both directions through ListMapperImpl wrappers. Remote pages nest a
        // NullableListMapperImpl of SubNomenclatureMapper inside each NomenclatureMapper.
        NomenclatureRepositoryImpl(
            nomenclatureRemoteDataSource = NomenclatureRemoteDataSourceImpl(get()),
            nomenclatureLocalDataSource = NomenclatureLocalDataSourceImpl(),
            nomenclatureDao = NomenclatureRoomDatabase.getDatabase(androidApplication())
                .nomenclatureDao(),
            nomenclatureResponseToEntityPagedListMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    NomenclatureMapper(
                        subNomenclatureResponseToEntityListMapper =
                        NullableListMapperImpl(SubNomenclatureMapper()),
                    ),
                ),
            ),
            nomenclatureTableToEntityMapper = ListMapperImpl(TableToEntityMapper()),
            nomenclatureEntityToTableMapper = ListMapperImpl(EntityToTableMapper()),
        )
    }

    // Callers resolve this as NewsRepository.
    single<NewsRepository> {
        // The data source wraps a service resolved by inferred type. News items are passed through
        // NewsIdentityMapper inside the paged mapper. Categories are converted separately by
        // NewsCategoryMapper.
        NewsRepositoryImpl(
            newsRemoteDataSource = NewsRemoteDataSourceImpl(get()),
            pagedListResponseToPagedListMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(NewsIdentityMapper()),
            ),
            newsCategoryToCategoryTypeMapper = NewsCategoryMapper(),
        )
    }

    // Callers resolve this as DownloadRepository, which is imported from a different package than
    // most repository contracts in this module.
    single<DownloadRepository> {
        // All four mappers are fetched from the graph and none is built here, so each must be
        // declared in another loaded module. The repository is one of four in this module that
        // receive Dispatchers.IO, together with PreachRepository, SmallGroupRepository and
        // TermsOfUseRepository.
        DownloadRepositoryImpl(
            downloadRemoteDataSource = DownloadRemoteDataSourceImpl(get()),
            downloadResponseToEntityMapper = get<DownloadMapper>(),
            downloadFolderResponseToEntityMapper = get<DownloadFolderMapper>(),
            downloadCategoryResponseToEntityMapper = get<DownloadCategoryMapper>(),
            downloadFolderContentResponseToEntityMapper = get<DownloadFolderContentMapper>(),
            dispatcher = Dispatchers.IO,
        )
    }

    // This data source is registered as its own singleton, unlike the others in this module, which
    // are built inline. EventRepository below therefore fetches this same instance from the graph.
    single<EventRemoteDataSource> {
        // The EventService is looked up explicitly from another module.
        EventRemoteDataSourceImpl(get<EventService>())
    }

    // Callers resolve this as EventRepository.
    single<EventRepository> {
        // The data source comes from the EventRemoteDataSource singleton above. Every mapper tree
        // is built inline. EventMapper is built twice with identical configuration, once inside
        // the paged event mapper and once for a single event. EventTicketMapper is also built
        // twice, for ticket pages and inside each transaction. EventTicketEventMapper appears
        // three times: in each of those two EventTicketMapper copies, and directly on
        // EventTransactionMapper. A change to any of these mappers must be repeated in every copy.
        // EventTicketTypeMapper is wrapped in a list wrapper under EventMapper but in a
        // single-value wrapper under EventTicketMapper. EventTicketChoiceMapper is wrapped as a
        // list for question choices and as a single value for buyer info. On the request side,
        // tickets and their additional info are each converted through ListMapperImpl, while
        // payment data goes through NullableMapperImpl.
        EventRepositoryImpl(
            eventRemoteDataSource = get<EventRemoteDataSource>(),
            pagedListEventResponseToEntityMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    EventMapper(
                        eventAttractionResponseToEntityMapper = NullableListMapperImpl(EventAttractionMapper()),
                        eventScheduleResponseToEntityMapper = NullableListMapperImpl(EventScheduleMapper()),
                        eventTicketTypeResponseToEntityMapper = NullableListMapperImpl(EventTicketTypeMapper()),
                        eventImageResponseToEntityMapper = NullableListMapperImpl(EventImageMapper()),
                        paymentOptionResponseToEntityMapper = NullableMapperImpl(PaymentOptionResponseMapper()),
                        eventTicketInfoFieldResponseToEntityMapper =
                        NullableListMapperImpl(
                            EventTicketInfoFieldMapper(
                                eventTicketInfoFieldQuestionResponseToEntityMapper =
                                NullableMapperImpl(
                                    EventTicketQuestionMapper(
                                        eventTicketInfoFieldQuestionChoiceToEntityMapper =
                                        NullableListMapperImpl(EventTicketChoiceMapper()),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
            ),
            eventResponseToEntityMapper = EventMapper(
                eventAttractionResponseToEntityMapper = NullableListMapperImpl(EventAttractionMapper()),
                eventScheduleResponseToEntityMapper = NullableListMapperImpl(EventScheduleMapper()),
                eventTicketTypeResponseToEntityMapper = NullableListMapperImpl(EventTicketTypeMapper()),
                eventImageResponseToEntityMapper = NullableListMapperImpl(EventImageMapper()),
                paymentOptionResponseToEntityMapper = NullableMapperImpl(PaymentOptionResponseMapper()),
                eventTicketInfoFieldResponseToEntityMapper =
                NullableListMapperImpl(
                    EventTicketInfoFieldMapper(
                        eventTicketInfoFieldQuestionResponseToEntityMapper =
                        NullableMapperImpl(
                            EventTicketQuestionMapper(
                                eventTicketInfoFieldQuestionChoiceToEntityMapper =
                                NullableListMapperImpl(EventTicketChoiceMapper()),
                            ),
                        ),
                    ),
                ),
            ),
            pagedListEventCategoryResponseToEntityMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(EventCategoryMapper()),
            ),
            eventTicketInfoFieldFileSubmitToRequestMapper = EventTicketFileRequestMapper(),
            eventTicketInfoFieldFileResponseToEntityMapper = EventTicketFileMapper(),
            eventTicketResponseToEntityMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    EventTicketMapper(
                        eventTicketUserResponseToEntityMapper = NullableMapperImpl(EventTicketUserMapper()),
                        eventTicketTypeResponseToEntityMapper = NullableMapperImpl(EventTicketTypeMapper()),
                        eventTicketEventResponseToEntityMapper =
                        NullableMapperImpl(
                            EventTicketEventMapper(
                                eventTicketEventLocationResponseToEntityMapper =
                                NullableMapperImpl(EventTicketLocationMapper()),
                            ),
                        ),
                        eventTicketTransactionResponseToEntityMapper = NullableMapperImpl(EventTicketTransactionMapper()),
                    ),
                ),
            ),
            eventTransactionInputToRequestMapper = EventTransactionRequestMapper(
                eventTransactionTicketInputToRequestMapper =
                ListMapperImpl(
                    TicketRequestMapper(
                        eventTicketTransactionTicketAdditionalInfoInputToRequestMapper =
                        ListMapperImpl(TicketAdditionalInfoRequestMapper()),
                    ),
                ),
                paymentDataToDataRequestMapper =
                NullableMapperImpl(PaymentDataRequestMapper()),
            ),
            eventTransactionResponseToEntityMapper = EventTransactionRequestResponseMapper(),
            eventTransactionResponseToEntityListMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    EventTransactionMapper(
                        eventTicketResponseToEntityMapper = NullableListMapperImpl(
                            EventTicketMapper(
                                eventTicketUserResponseToEntityMapper = NullableMapperImpl(EventTicketUserMapper()),
                                eventTicketTypeResponseToEntityMapper = NullableMapperImpl(EventTicketTypeMapper()),
                                eventTicketEventResponseToEntityMapper =
                                NullableMapperImpl(
                                    EventTicketEventMapper(
                                        eventTicketEventLocationResponseToEntityMapper =
                                        NullableMapperImpl(EventTicketLocationMapper()),
                                    ),
                                ),
                                eventTicketTransactionResponseToEntityMapper =
                                NullableMapperImpl(EventTicketTransactionMapper()),
                            ),
                        ),
                        eventTicketEventResponseToEntityMapper = NullableMapperImpl(
                            EventTicketEventMapper(
                                eventTicketEventLocationResponseToEntityMapper = NullableMapperImpl(EventTicketLocationMapper()),
                            ),
                        ),
                    ),
                ),
            ),
            eventTicketBuyerInfoResponseToEntityMapper =
            EventTicketBuyerInfoMapper(
                eventTicketInfoFieldQuestionChoiceResponseMapper =
                NullableMapperImpl(EventTicketChoiceMapper()),
            ),
        )
    }

    // Callers resolve this as ShareContentRepository.
    single<ShareContentRepository> {
        // The data source is built inline around the ShareService. One mapper converts responses
        // to entities, and the other converts content to requests.
        ShareRepositoryImpl(
            remoteDataSource = ShareRemoteDataSourceImpl(get<ShareService>()),
            shareContentResponseToEntityMapper = ShareContentResponseMapper(),
            shareContentToRequestMapper = ShareContentRequestMapper(),
        )
    }

    // DallatixSeriesMapper and DallatixMapper are each fetched more than once from the graph. Whether
    // the copies are the same object depends on how those types are declared elsewhere. Filter
    // state and the SoundCloud token store are created here, once per repository instance.
    single<PreachRepository> {
        // Callers ask for PreachRepository. There are three paged mappers: for series, for items
        // and for categories. Each pairs a new MetaResponseMapper with a NullableListMapperImpl
        // around a mapper fetched from the graph. DallatixPlayRequestMapper and
        // DallatixCategoryMapper must also be declared in another loaded module.
        DallatixRepositoryImpl(
            dallatixLocalDataSource = DallatixFilterStateImpl(),
            dallatixRemoteDataSource = DallatixRemoteDataSourceImpl(get()),
            userLocalDataSource = PrefsSoundcloudTokenStore(),
            dallatixSeriesResponseToEntityMapper = get<DallatixSeriesMapper>(),
            dallatixResponseToEntityMapper = get<DallatixMapper>(),
            dallatixSeriesResponseToEntityPagedListMapper = PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(get<DallatixSeriesMapper>())),
            dallatixResponseToEntityPagedListMapper = PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(get<DallatixMapper>())),
            dallatixPlayToRequestMapper = get<DallatixPlayRequestMapper>(),
            dallatixCategoryResponseToEntityPagedListMapper = PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(get<DallatixCategoryMapper>())),
            dispatcher = Dispatchers.IO,
        )
    }

    // Callers resolve this as SmallGroupRepository.
    single<SmallGroupRepository> {
        // SmallGroupResponseMapper comes from the graph and is placed inside a paged mapper built
        // here. The data source's service is resolved by inferred type.
        SmallGroupRepositoryImpl(
            smallGroupRemoteDataSource = SmallGroupRemoteDataSourceImpl(get()),
            smallGroupResponseToEntityPagedListMapper = PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(get<SmallGroupResponseMapper>())),
            dispatcher = Dispatchers.IO,
        )
    }

    // Callers resolve this as TermsOfUseRepository.
    single<TermsOfUseRepository> {
        // No mapper is passed, so the repository receives only the data source, built around a
        // service resolved by inferred type, and the IO dispatcher.
        TermsOfUseRepositoryImpl(
            termsOfUseDataSource = TermsOfUseDataSourceImpl(get()),
            dispatcher = Dispatchers.IO,
        )
    }

    // Callers resolve this as SearchRepository.
    single<SearchRepository> {
        // Like the nomenclature repository, this one needs an Android context at creation time to
        // open its Room database, here through getInstance. The DAO is handed to a local data
        // source built inline, and this repository receives no remote source. Table rows become
        // entities through a ListMapperImpl around a mapper fetched from the graph. The
        // entity-to-table mapper is fetched and passed without a wrapper.
        SearchRepositoryImpl(
            searchLocalDataSource = SearchLocalDataSourceImpl(SearchRoomDatabase.getInstance(androidApplication()).searchDao()),
            searchTableToEntityListMapper = ListMapperImpl(get<SearchTableToEntityMapper>()),
            searchToTableMapper = get<SearchEntityToTableMapper>(),
        )
    }

    // Callers ask for BasicUserPersonRepository and receive UserRepositoryImpl.
    single<BasicUserPersonRepository> {
        // The only collaborator is a remote data source built around a service resolved by
        // inferred type. No mappers or dispatcher are passed.
        UserRepositoryImpl(
            userRemoteDataSource = UserRemoteDataSourceImpl(get()),
        )
    }

    // Resolved as FeelingRepository and backed by FeelingRepositoryImpl. Both the entity mapper
    // and the request mapper are looked up in the graph.
    single<FeelingRepository> {
        // The remote data source's service is resolved by inferred type. The local data source
        // takes no arguments and is created once for this singleton.
        FeelingRepositoryImpl(
            feelingRemoteDataSource = FeelingRemoteDataSourceImpl(get()),
            feelingLocalDataSource = FeelingLocalDataSourceImpl(),
            feelingResponseToEntityMapper = get<FeelingResponseToEntityMapper>(),
            feelingToRequestMapper = get<FeelingRequestMapper>(),
        )
    }

    // Callers ask for ContentRepository and receive TertiaryGroupRepositoryImpl.
    single<ContentRepository> {
        // The GroupService definition is passed into the parameter named generalService. Tertiary
        // groups are mapped through a PagedListResponseMapper whose item list uses
        // TertiaryGroupMapper.
        TertiaryGroupRepositoryImpl(
            generalService = get<GroupService>(),
            pagedListMapper = PagedListResponseMapper(
                MetaResponseMapper(),
                NullableListMapperImpl(TertiaryGroupMapper()),
            ),
        )
    }
}

/** The module the Application loads at start. */
fun getRepositoryModule(): Module = repositoryModules
