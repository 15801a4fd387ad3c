/*
 * Turns one Event into display-ready values for an event detail screen: date lines, an ordered
 * image list, schedule entries grouped by day, ticket field and ticket type models, address lines
 * and a geo map URI. The Event is handed to EventBaseModel and read back through entity. Every
 * property is a getter, so nothing is cached and each read reflects the entity at that moment.
 * Styling values come from getInscriptionStatus, and createTicketsModel passes the same entity and
 * filter to BuyerInfoModel. Missing or empty source lists for images, attractions and schedule
 * come out as null, not as empty lists.
 */
package br.com.velrerix.presentation.event.model

import android.net.Uri
import app.util.ComparableUtils
import br.com.velrerix.models.Location
import br.com.velrerix.presentation.base.components.CustomColor
import br.com.velrerix.xmission.R
import data.response.BannerUI
import event.model.Event
import payment2.PaymentOption
import util.datetime.DateValue
import util.datetime.padTwoDigits
import java.util.Locale

class EventDetailModel(
    entity: Event,
    @Transient val filter: BuyerInfoCallback?
) : EventBaseModel(entity) {

    val datePattern: String
        get() = "EEEE, dd/MMM • HH:mm'H'"

    val startDatePattern: String
        get() = "EEEE, dd/MMM, 'das' HH:mm'h'"

    val endTimePattern: String
        get() = "'às' HH:mm'h'"

    val banner: PaymentOption?
        get() = entity.paymentOption

    val description: String
        get() = entity.description.orEmpty()

    /**
     * Start weekday, date and start time, then a space and only the end time, so a same-day event
     * does not repeat its date; capitalize upper-cases the first letter of the weekday.
     */
    val dateRange: String
        get() {
            val start =
                entity.dateInterval.startDate.format(startDatePattern).capitalize(Locale.getDefault())
            val end = entity.dateInterval.endDate.format(endTimePattern)
            return (start.plus(" $end"))
        }

    val dateLine: String
        get() {
            // A single line is used when both ends fall on the same calendar day; otherwise two
            // full date-and-time texts are joined by a newline.
            return if (entity.dateInterval.startDate.isSameDay(entity.dateInterval.endDate)) {
                dateRange
            } else {
                startDateText + "\n" + endDateText
            }
        }

    val title: String
        get() = entity.name

    val startDateText: String
        get() = entity.dateInterval.startDate.format(datePattern).capitalize(Locale.getDefault())

    val endDateText: String
        get() = entity.dateInterval.endDate.format(datePattern).capitalize(Locale.getDefault())

    val summary: String?
        get() = entity.eventUrl

    val startDateField: DateValue
        get() = entity.dateInterval.startDate

    val endDateField: DateValue
        get() = entity.dateInterval.endDate

    val location: Location?
        get() = entity.location

    fun createTicketsModel(): BuyerInfoModel = BuyerInfoModel(entity, filter)

    /**
     * True for every status except NO_NEED_FOR_SUBSCRIPTION; it never yields null despite the
     * nullable type.
     */
    val hasInscriptions: Boolean?
        get() = getInscriptionStatus() != EventBaseInscriptionStatus.NO_NEED_FOR_SUBSCRIPTION

    /**
     * The main image, when non-empty, goes first, followed by eventImages in order. Image "a" with
     * eventImages [b, c] gives [a, b, c], and image "a" alone gives [a]. Without a main image only
     * eventImages are mapped, and the result is null when both are missing or empty.
     */
    val detailItems: List<BannerUI>?
        get() = entity.image?.takeIf { it.isNotEmpty() }?.let { BannerUI("Element1", it, false, null) }?.let { main ->
            entity.eventImages?.takeIf { it.isNotEmpty() }?.map {
                BannerUI("Element1", it.image, false, null)
            }?.toMutableList()?.apply { add(0, main) } ?: listOf(main)
        } ?: entity.eventImages?.takeIf { it.isNotEmpty() }
            ?.map { BannerUI("Element1", it.image, false, null) }

    val customColor: CustomColor?
        get() = entity.mainColor

    /**
     * Gives null rather than an empty list when there are no attractions.
     */
    val attachments: List<EventOptionModel>?
        get() = entity.eventAttractions?.takeIf { it.isNotEmpty() }?.map {
            EventOptionModel(it)
        }

    val groupedDays: List<ScheduleDayModel>?
        get() = entity.eventSchedule?.takeIf { it.isNotEmpty() }?.let { schedule ->
            // Distinct days of the schedule, each labelled "dd/Mon" with its entries.
            var days = mutableListOf<DateValue>()
            // Keeps the first date seen for each calendar day, so two entries at different hours
            // on the same day form one group.
            schedule.forEach { product ->
                days.find { it.isSameDay(product.date) } ?: run {
                    days.add(product.date)
                }
            }
            // Sorts days by epoch millis in ascending order; a single day needs no sort.
            if (days.size > 1) {
                days = days.sortedWith(OrderComparator()).toMutableList()
            }
            days.map {
                // The day is padded to two digits and the month name is cut to three letters, so
                // day 5 with monthName "Janeiro" gives "05/Jan". Names of three letters or fewer
                // stay whole.
                val day = padTwoDigits(it.dayOfMonth)
                var month = it.monthName
                if (month.length > 3) {
                    month = month.substring(0, 3)
                }
                "$day/$month" to schedule.filter { product -> it.isSameDay(product.date) }
            }.map { ScheduleDayModel(it.first, it.second) }
        }

    /**
     * Picks a field model by comparing each field's title with the enum titles: IMAGE and UPLOAD
     * both map to the file model, and DATE maps to TextFieldModel. Any other or unknown title
     * falls to DocumentFieldModel. A null list stays null.
     */
    val ticketInfoFields: List<FieldModel>?
        get() = entity.eventTicketInfoFieldList?.map {
            when (it.title) {
                EventTicketInfoFieldEnumChoiceModel.IMAGE.title, EventTicketInfoFieldEnumChoiceModel.UPLOAD.title -> EventTicketInfoFieldFileModel(
                    it
                )

                EventTicketInfoFieldEnumChoiceModel.CHOICES.title -> ChoiceFieldModel(
                    it
                )

                EventTicketInfoFieldEnumChoiceModel.DATE.title -> TextFieldModel(
                    it
                )

                EventTicketInfoFieldEnumChoiceModel.PHONE.title -> PhoneFieldModel(
                    it
                )

                else -> DocumentFieldModel(
                    it
                )
            }
        }

    val ticketTypes: List<EventTicketTypeModel>?
        get() = entity.eventTicketTypeList?.map {
            // Every ticket type receives the same event-level limitDate.
            EventTicketTypeModel(it, entity.limitDate)
        }

    val alpha: Float
        get() = when (getInscriptionStatus()) {
            EventBaseInscriptionStatus.OPEN -> 1.0f
            else -> 0.5f
        }

    val statusColor: Int
        get() = when (getInscriptionStatus()) {
            EventBaseInscriptionStatus.OPEN -> R.color.on_secondary
            else -> R.color.on_secondary_variant
        }

    val secondaryColor: Int
        get() = when (getInscriptionStatus()) {
            EventBaseInscriptionStatus.OPEN -> R.color.secondary
            else -> R.color.secondary
        }

    /**
     * Shows "-" when there is no address and appends the number when present, so "Rua A" with "10"
     * gives "Rua A, 10".
     */
    val addressLine: String
        get() {
            val first = entity.location?.address
            val second = entity.location?.addressNumber
            return when {
                first == null -> "-"
                second != null -> "$first, $second"
                else -> first
            }
        }


    /**
     * Builds "neighborhood, city - state, zip" and drops absent parts along with their separators.
     * No neighborhood, city "X", state "sp" and no zip gives "X - sp"; when everything is missing
     * the result is "-".
     */
    val fullAddress: String
        get() {
            val first = entity.location?.neighborhood ?: ""
            val city = entity.location?.city?.name
            val state = entity.location?.state?.slug
            var last = entity.location?.zipCode

            val tempLocal: String = if (city == null) {
                first
            } else {
                when {
                    first.isNotEmpty() -> "$first, $city"
                    else -> city
                }
            }

            val tempState: String = if (state == null) {
                tempLocal
            } else {
                when {
                    tempLocal.isNotEmpty() -> "$tempLocal - $state"
                    else -> state
                }
            }

            last = if (last == null) {
                tempState
            } else {
                when {
                    tempState.isNotEmpty() -> "$tempState, $last"
                    else -> last
                }
            }

            return last.ifEmpty { "-" }
        }

    val locationDisplay: String
        get() {
            return "$addressLine\n$fullAddress"
        }

    /**
     * Builds a geo URI. With a latitude the map centres on the coordinates at zoom 15; without one
     * it uses 0,0 and relies on the query. The query puts the number before the address when a
     * number exists, so "10" and "Rua A" encode to "10%2CRua%20A".
     */
    val mapUri: String
        get() {
            val loc = entity.location
            val addressNumber = loc?.addressNumber
            val address = loc?.address

            val param = Uri.encode("$addressNumber,$address")
            val paramWithoutAddressNumber = Uri.encode("$address")

            return if (loc?.latitude != null) {
                val query =
                    if (loc.addressNumber == null) paramWithoutAddressNumber else param
                "geo:${loc.latitude},${loc.longitude}?z=15&q=$query"
            } else if (loc?.addressNumber != null) {
                "geo:0,0?q=$param"
            } else {
                "geo:0,0?q=$paramWithoutAddressNumber"
            }
        }

    /**
     * Orders dates by epoch millis, a missing date first.
     */
    class OrderComparator : Comparator<DateValue?> {

        override fun compare(self: DateValue?, other: DateValue?): Int {
            // compareValues orders a null before any value and returns 0 for equal millis.
            return compareValues(self?.toEpochMillis(), other?.toEpochMillis())
        }
    }
}
