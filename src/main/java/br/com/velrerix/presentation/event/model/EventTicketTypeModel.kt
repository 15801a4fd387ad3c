/*
 * Classifies a ticket type by comparing the current clock with its own sale interval or, when that
 * is absent, with an event limit date, then combines that state with the remaining count to build
 * list-item text, colors and alpha. dateAvailability is recomputed from Date() on every read.
 * buildAvailability merges it with entity.available into an EventTicketTypeAvailability, whose
 * isSelectable drives every styling getter. buildDateMessage gives date-focused text for the same
 * state. Each styling call rebuilds the availability, so calls made on either side of a boundary
 * instant can disagree.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import br.com.velrerix.xmission.R
import androidx.core.content.ContextCompat
import util.datetime.DateValue
import event.model.EventTicketType
import java.util.Date

/**
 * Holds no cached state; every derived value is recomputed from entity, limitDate and the clock on
 * each access.
 */
open class EventTicketTypeModel(
    val entity: EventTicketType,
    val limitDate: DateValue?
) {
    /**
     * Result of buildAvailability or buildDateMessage; soldOut defaults to false, so only callers
     * that pass it explicitly mark a ticket as sold out.
     */
    data class EventTicketTypeAvailability(
        val dateAvailability: EventTicketTypeDateAvailability,
        val text: String,
        val soldOut: Boolean = false
    ) {
        /**
         * Example: available 0 during BETWEEN_START_END gives soldOut true, so this is false;
         * available null with AFTER_END_DATE is also false because the date state is excluded.
         */
        val isSelectable: Boolean
            get() = (
                (
                    dateAvailability == EventTicketTypeDateAvailability.BETWEEN_START_END ||
                        dateAvailability == EventTicketTypeDateAvailability.UNKNOWN ||
                        dateAvailability == EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE
                    ) &&
                    !soldOut
                )

        /**
         * BEFORE_START_DATE is neither closed nor selectable, so it is the one state left for
         * isBeforeStart.
         */
        val isClosed: Boolean
            get() = (
                dateAvailability == EventTicketTypeDateAvailability.AFTER_LIMIT_DATE ||
                    dateAvailability == EventTicketTypeDateAvailability.AFTER_END_DATE
                )

        val isBeforeStart: Boolean
            get() = (
                dateAvailability == EventTicketTypeDateAvailability.BEFORE_START_DATE ||
                    dateAvailability == EventTicketTypeDateAvailability.BEFORE_START_DATE
                )

        /**
         * True only when soldOut is set and the date state is BETWEEN_START_END, UNKNOWN or
         * BEFORE_LIMIT_DATE.
         */
        val isSoldOutDuringSale: Boolean
            get() = soldOut && !isClosed && !isBeforeStart
    }

    val title: String
        get() = entity.name

    /**
     * Null is treated by buildAvailability as unlimited and zero as sold out.
     */
    val quantity: Int?
        get() = entity.available

    // The ticket's own sale interval takes precedence over the event's limit date
    val dateAvailability: EventTicketTypeDateAvailability
        get() {
            // Read once, so every comparison below uses the same instant.
            val currentDate = Date()

            return when {
                // A non-null dateInterval wins even when limitDate is also set, so limitDate is
                // only consulted for tickets without an interval.
                entity.dateInterval != null -> {
                    entity.dateInterval?.let {
                        when {
                            // Strict comparison: at exactly the start instant the ticket already
                            // counts as on sale.
                            currentDate.time < it.startDate.toEpochMillis() -> {
                                EventTicketTypeDateAvailability.BEFORE_START_DATE
                            }
                            // Inclusive end: with an end at 12:00:00.000, a read at that exact
                            // millisecond gives BETWEEN_START_END, and one millisecond later gives
                            // AFTER_END_DATE.
                            currentDate.time <= it.endDate.toEpochMillis() -> {
                                EventTicketTypeDateAvailability.BETWEEN_START_END
                            }
                            else -> EventTicketTypeDateAvailability.AFTER_END_DATE
                        }
                    } ?: EventTicketTypeDateAvailability.UNKNOWN
                }
                limitDate != null -> {
                    limitDate?.let {
                        when {
                            // Date.before is strict, so a read at exactly the limit instant
                            // already yields AFTER_LIMIT_DATE.
                            currentDate.before(Date(it.toEpochMillis())) -> {
                                EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE
                            }
                            else -> EventTicketTypeDateAvailability.AFTER_LIMIT_DATE
                        }
                    } ?: EventTicketTypeDateAvailability.UNKNOWN
                }
                else -> EventTicketTypeDateAvailability.UNKNOWN
            }
        }

    /**
     * Builds the full availability, including resource string lookups, just to pick a color.
     */
    fun getBackgroundColor(context: Context): Int {
        return if (buildAvailability(context).isSelectable) {
            ContextCompat.getColor(context, R.color.surface)
        } else {
            ContextCompat.getColor(context, R.color.surface)
        }
    }

    /**
     * Non-selectable items, whether closed, not yet open or sold out, are drawn at half opacity.
     */
    fun getAlpha(context: Context): Float {
        return if (buildAvailability(context).isSelectable) {
            1f
        } else {
            0.5f
        }
    }

    fun getSubtitleColor(context: Context): Int = if (buildAvailability(context).isSelectable) {
        ContextCompat.getColor(context, R.color.on_surface_variant)
    } else {
        ContextCompat.getColor(context, R.color.on_background_secondary)
    }

    fun getTextColor(context: Context): Int = if (buildAvailability(context).isSelectable) {
        ContextCompat.getColor(context, R.color.on_surface)
    } else {
        ContextCompat.getColor(context, R.color.on_background)
    }

    /**
     * A null price is neither free nor printable, so it falls through to the else branch and
     * yields an empty string.
     */
    fun getPriceText(context: Context): String {
        return when {
            entity.price?.isZero() ?: false -> {
                context.getString(R.string.event_filter_item_free_to_participate )
            }
            else -> {
                entity.price?.toString() ?: ""
            }
        }
    }

    /**
     * The date state comes from dateAvailability and the text from entity.available; the returned
     * soldOut flag is set only in the zero case.
     */
    fun buildAvailability(context: Context): EventTicketTypeAvailability {
        val availability = dateAvailability

        return when (entity.available) {
            null -> {
                EventTicketTypeAvailability(
                    availability,
                    context
                        .applicationContext.resources
                        .getString(
                            R.string.event_ticket_purchase_select_item_description_unlimited
                        )
                )
            }
            // Every date state yields soldOut true, so a zero count always makes the item
            // non-selectable. Only UNKNOWN replaces the sold-out text with an empty string.
            0 -> {
                val text = context
                    .applicationContext.resources
                    .getString(
                        R.string.event_ticket_purchase_select_item_description_sold_out
                    )
                when (availability) {
                    EventTicketTypeDateAvailability.BEFORE_START_DATE -> {
                        EventTicketTypeAvailability(
                            availability,
                            text,
                            true
                        )
                    }
                    EventTicketTypeDateAvailability.AFTER_END_DATE -> {
                        EventTicketTypeAvailability(
                            availability,
                            text,
                            true
                        )
                    }
                    EventTicketTypeDateAvailability.BETWEEN_START_END -> {
                        EventTicketTypeAvailability(
                            availability,
                            text,
                            true
                        )
                    }
                    EventTicketTypeDateAvailability.UNKNOWN -> {
                        EventTicketTypeAvailability(
                            availability,
                            "",
                            true
                        )
                    }
                    EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE -> {
                        EventTicketTypeAvailability(
                            availability,
                            text,
                            true
                        )
                    }
                    EventTicketTypeDateAvailability.AFTER_LIMIT_DATE -> {
                        EventTicketTypeAvailability(
                            availability,
                            text,
                            true
                        )
                    }
                }
            }
            else -> {
                // Any non-null, non-zero count lands here, negatives included, and the count is
                // passed as the format argument of the string resource.
                EventTicketTypeAvailability(
                    availability,
                    context
                        .applicationContext.resources
                        .getString(
                            R
                                .string.event_ticket_purchase_select_item_description_alt,
                            entity.available
                        )
                )
            }
        }
    }

    /**
     * Picks text by date state alone, ignoring entity.available. Every branch passes soldOut true,
     * so isSelectable on the result is always false, and its date flags follow the date state
     * only.
     */
    fun buildDateMessage(context: Context): EventTicketTypeAvailability {
        val availability = dateAvailability
        return when (availability) {
            EventTicketTypeDateAvailability.BEFORE_START_DATE -> {
                EventTicketTypeAvailability(
                    availability,
                    context
                        .applicationContext.resources
                        .getString(
                            R
                                .string.event_ticket_purchase_select_item_description_start,
                            entity.dateInterval?.startDate?.format(
                                "dd/MM/yyy '\u00e0s' HH:mm'h'"
                            )
                        ),
                    true
                )
            }
            // Uses the interval's end date, which can only be reached when dateInterval is
            // non-null, since dateAvailability returns AFTER_END_DATE only from that branch.
            EventTicketTypeDateAvailability.AFTER_END_DATE -> {
                EventTicketTypeAvailability(
                    availability,
                    context
                        .applicationContext.resources
                        .getString(
                            R
                                .string.event_ticket_purchase_select_item_description_closed,
                            entity.dateInterval?.endDate?.format(
                                "dd/MM/yyy '\u00e0s' HH:mm'h'"
                            )
                        ),
                    true
                )
            }
            EventTicketTypeDateAvailability.BETWEEN_START_END -> {
                EventTicketTypeAvailability(
                    availability,
                    context
                        .applicationContext.resources
                        .getString(
                            R
                                .string.event_ticket_purchase_select_item_description_subscriptions_until,
                            entity.dateInterval?.endDate?.format(
                                "dd/MM/yyy '\u00e0s' HH:mm'h'"
                            )
                        ),
                    true
                )
            }
            // No date source is available, so there is no date to format and the text is left
            // empty.
            EventTicketTypeDateAvailability.UNKNOWN -> {
                EventTicketTypeAvailability(
                    availability,
                    "",
                    true
                )
            }
            // Shares the subscriptions-until string with BETWEEN_START_END, but fills it from
            // limitDate instead of the interval.
            EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE -> {
                EventTicketTypeAvailability(
                    availability,
                    context
                        .applicationContext.resources
                        .getString(
                            R
                                .string.event_ticket_purchase_select_item_description_subscriptions_until,
                            limitDate?.format(
                                "dd/MM/yyy '\u00e0s' HH:mm'h'"
                            )
                        ),
                    true
                )
            }
            EventTicketTypeDateAvailability.AFTER_LIMIT_DATE -> {
                EventTicketTypeAvailability(
                    availability,
                    context
                        .applicationContext.resources
                        .getString(
                            R
                                .string.event_ticket_purchase_select_item_description_closed,
                            limitDate?.format(
                                "dd/MM/yyy '\u00e0s' HH:mm'h'"
                            )
                        ),
                    true
                )
            }
        }
    }

    /**
     * The START/END values come only from the ticket's own interval, the LIMIT values only from
     * limitDate, and UNKNOWN means neither is set.
     */
    enum class EventTicketTypeDateAvailability {
        BEFORE_START_DATE,
        BEFORE_LIMIT_DATE,
        BETWEEN_START_END,
        AFTER_END_DATE,
        AFTER_LIMIT_DATE,
        UNKNOWN
    }
}
