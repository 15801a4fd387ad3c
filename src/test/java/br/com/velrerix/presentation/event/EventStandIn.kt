package br.com.velrerix.presentation.event

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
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
import app.mapper2.ListMapperImpl
import app.mapper2.NullableListMapperImpl
import app.mapper2.NullableMapperImpl
import app.payment.request.PaymentDataRequestMapper
import app.payment.request.PaymentOptionResponseMapper
import app.repository.EventRepository
import br.com.velrerix.data.data_sources.EventRemoteDataSourceImpl
import br.com.velrerix.data.network.service.EventService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.repository.EventRepositoryImpl
import org.robolectric.Shadows.shadowOf
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import standin.StandInServer

/** The events data layer wired as RepositoryModule wires it, against the shared stand-in server. */
object EventStandIn {
    private fun eventMapper() = EventMapper(
        NullableListMapperImpl(EventAttractionMapper()),
        NullableListMapperImpl(EventScheduleMapper()),
        NullableListMapperImpl(EventTicketTypeMapper()),
        NullableListMapperImpl(EventImageMapper()),
        NullableMapperImpl(PaymentOptionResponseMapper()),
        NullableListMapperImpl(EventTicketInfoFieldMapper(NullableMapperImpl(EventTicketQuestionMapper(NullableListMapperImpl(EventTicketChoiceMapper()))))),
    )

    private fun ticketMapper() = EventTicketMapper(
        NullableMapperImpl(EventTicketUserMapper()),
        NullableMapperImpl(EventTicketTypeMapper()),
        NullableMapperImpl(EventTicketEventMapper(NullableMapperImpl(EventTicketLocationMapper()))),
        NullableMapperImpl(EventTicketTransactionMapper()),
    )

    fun repository(): EventRepository = EventRepositoryImpl(
        EventRemoteDataSourceImpl(RetrofitFactory(StandInServer.shared.baseUrl).createService(EventService::class.java)),
        PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(eventMapper())),
        eventMapper(),
        PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(EventCategoryMapper())),
        EventTicketFileRequestMapper(),
        EventTicketFileMapper(),
        PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(ticketMapper())),
        EventTransactionRequestMapper(
            ListMapperImpl(TicketRequestMapper(ListMapperImpl(TicketAdditionalInfoRequestMapper()))),
            NullableMapperImpl(PaymentDataRequestMapper()),
        ),
        EventTransactionRequestResponseMapper(),
        PagedListResponseMapper(
            MetaResponseMapper(),
            NullableListMapperImpl(
                EventTransactionMapper(
                    NullableListMapperImpl(ticketMapper()),
                    NullableMapperImpl(EventTicketEventMapper(NullableMapperImpl(EventTicketLocationMapper()))),
                ),
            ),
        ),
        EventTicketBuyerInfoMapper(NullableMapperImpl(EventTicketChoiceMapper())),
    )

    /** Runs the main looper until [live] holds a value that [done] accepts (the calls go to a real server). */
    fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        val observer = Observer<T> { }
        live.observeForever(observer)
        try {
            val deadline = System.currentTimeMillis() + 15_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val value = live.value
                if (done(value)) return value
                if (System.currentTimeMillis() > deadline) throw AssertionError("no final value, last: $value")
                Thread.sleep(20)
            }
        } finally {
            live.removeObserver(observer)
        }
    }
}
