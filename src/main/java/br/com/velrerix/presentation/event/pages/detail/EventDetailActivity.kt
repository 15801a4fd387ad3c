/*
 * Shows one event's details by stacking four detail fragments, binding the layout to an event view
 * model keyed by the event id, and turning each navigation command that the view model emits into
 * an action here. The id is read first from an `id` query parameter of the intent's data URI, then
 * from the ARG_EVENT_ID_KEY extra, and falls back to 0. Commands open info bottom sheets, launch
 * browser, maps, calendar or contact intents, or start the ticket purchase; failures end in a
 * toast or snackbar. Activity results either leave for the transaction list or trigger a refetch.
 */
package br.com.velrerix.presentation.event.pages.detail

import analytics.AnalyticsTracker
import analytics.StringUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import app.binding2.BindingDelegateFactory
import app.databinding.EventDetailActivityBinding
import app.util3.SnackbarHelper
import app.util3.ToastHelper
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.fragments.event_detail.EventContactFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventDetailFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventSpeakerInfoFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventSpeakersFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventTimeScheduleFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventTimeScheduleInfoFragment
import br.com.velrerix.presentation.event.model.EventBaseModel
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseActivity
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import br.com.velrerix.xmission.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import contact.EmailLauncher
import contact.PhoneLauncher
import contact.UrlLauncher
import contact.WhatsAppLauncher

class EventDetailActivity : BaseColoredStatusBarActivity() {
    private val binding by BindingDelegateFactory.createDelegate<EventDetailActivityBinding>(R.layout.event_detail_activity)
    /**
     * The lambda is evaluated when the lazy view model is first created. For example, data
     * `...?id=42` gives 42; with no data and an extra of 7 it gives 7; with neither it gives 0.
     */
    private val viewModel: EventDetailViewModel by viewModel { parametersOf(getEventId() ?: intent.getIntExtra(ARG_EVENT_ID_KEY, 0)) }

    /**
     * Keeps only the most recently shown info sheet, so the site and default branches can dismiss
     * it; opening a second sheet replaces the reference.
     */
    var bottomSheet: BottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because saved fragments are recreated during that
        // call and need the factory then.
        supportFragmentManager.fragmentFactory = EventDetailFragmentFactory()
        super.onCreate(savedInstanceState)
        setupToolbar()

        observeNavigation()

        binding.lifecycleOwner = this
        // Works together with lifecycleOwner so that layout expressions observe the view model's
        // LiveData.
        binding.viewModel = viewModel

        if (savedInstanceState == null) {
            addFragments()
        }
    }

    private fun observeNavigation() {
        // Each value carries an option that picks the branch and an untyped data payload, which
        // each branch casts for itself.
        viewModel.navigation.observe(this) {
            when (it.option) {
                EventDetailNavigationOptions.SEE_MORE_SPEAKER_INFO -> {
                    bottomSheet = EventSpeakerInfoFragment.newInstance()
                    bottomSheet?.show(supportFragmentManager, null)
                }

                EventDetailNavigationOptions.SEE_MORE_SCHEDULE_INFO -> {
                    bottomSheet = EventTimeScheduleInfoFragment.newInstance()
                    bottomSheet?.show(supportFragmentManager, null)
                }

                EventDetailNavigationOptions.ACCESS_SITE -> {
                    try {
                        requireNotNull(it.data)
                        val url = requireNotNull(it.data as? String).let { url ->
                            if (!url.contains("http")) "https://$url" else url
                        }
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (_: IllegalArgumentException) {
                        ToastHelper.show(this, resources.getString(R.string.event_detail_access_site_error_message))
                    } catch (_: Exception) {
                        ToastHelper.show(this, resources.getString(R.string.event_detail_access_site_error_message))
                    } finally {
                        bottomSheet?.dismiss()
                    }
                }

                // Limits the view intent to the Google Maps package, so if that app is missing
                // startActivity throws and the error toast appears. The payload must be a String
                // URI.
                EventDetailNavigationOptions.OPEN_MAP -> {
                    try {
                        requireNotNull(it.data)
                        val location = Uri.parse(requireNotNull(it.data as? String))
                        Intent(Intent.ACTION_VIEW, location).apply {
                            setPackage("com.google.android.apps.maps")
                            startActivity(this)
                        }
                    } catch (_: Exception) {
                        ToastHelper.show(this, resources.getString(R.string.event_detail_open_map_error_message))
                    }
                }

                // Opens the device calendar's insert screen pre-filled with begin and end times in
                // epoch millis, title, description and busy availability, so the user saves the
                // event there. The location is added only when it is neither null nor blank.
                EventDetailNavigationOptions.CALENDAR -> {
                    try {
                        requireNotNull(it.data)
                        requireNotNull(it.data as? EventDetailModel).let { model ->
                            val intent = Intent(Intent.ACTION_INSERT).apply {
                                data = Events.CONTENT_URI
                                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, model.startDateField.toEpochMillis())
                                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, model.endDateField.toEpochMillis())
                                putExtra(Events.TITLE, model.title)
                                putExtra(Events.DESCRIPTION, model.description)
                                putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)

                                if (StringUtils.isNotNullOrBlank(model.locationDisplay)) {
                                    putExtra(Events.EVENT_LOCATION, model.locationDisplay)
                                }
                            }

                            startActivity(intent)
                        }
                    } catch (_: Exception) {
                        ToastHelper.show(this, resources.getString(R.string.event_detail_save_calendar_error_message))
                    }
                }

                // Uses the same URL prefixing and the same error toast as ACCESS_SITE, but
                // dismisses no sheet.
                EventDetailNavigationOptions.ACCESS_EVENT_SITE -> {
                    try {
                        requireNotNull(it.data)
                        val url = requireNotNull(it.data as? String).let { url ->
                            if (!url.contains("http")) "https://$url" else url
                        }

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (_: IllegalArgumentException) {
                        ToastHelper.show(this, resources.getString(R.string.event_detail_access_site_error_message))
                    } catch (_: Exception) {
                        ToastHelper.show(this, resources.getString(R.string.event_detail_access_site_error_message))
                    }
                }

                // Ignores the command payload and reads the current view-model state instead.
                // Purchase goes ahead only when the loaded data is an EventDetailModel whose
                // inscription status is OPEN. No data, another type or a closed status all lead to
                // the unavailable-tickets snackbar.
                EventDetailNavigationOptions.TICKET_PURCHASE -> {
                    val event = viewModel.state.value?.data as? EventDetailModel

                    when {
                        event != null && event.getInscriptionStatus() == EventBaseModel.EventBaseInscriptionStatus.OPEN -> {
                            viewModel.purchaseEvent(event.entity)
                            EventTicketPurchaseActivity.start(this)
                        }

                        else -> {
                            SnackbarHelper.showMessageWithCallback(this, binding.eventDetailCoordinatorLayoutToHoldSnackbar, R.string.event_detail_tickets_not_available)
                        }
                    }
                }

                EventDetailNavigationOptions.TICKET_PURCHASE_FAIL_USER_NOT_LOGGED_IN -> {
                    SnackbarHelper.showMessageWithCallback(this, binding.eventDetailCoordinatorLayoutToHoldSnackbar, R.string.event_detail_user_not_logged_in)
                }

                // Each of these four passes the payload as a String, or as null when it is missing
                // or of another type, to its launcher.
                EventDetailNavigationOptions.OPEN_URL -> openUrl(it.data as? String)
                EventDetailNavigationOptions.OPEN_WHATSAPP_CHAT -> openWhatsApp(it.data as? String)
                EventDetailNavigationOptions.SEND_EMAIL -> sendEmail(it.data as? String)
                EventDetailNavigationOptions.PHONE_CALL -> callPhone(it.data as? String)

                else -> {
                    bottomSheet?.dismiss()
                }
            }
        }
    }

    /**
     * Returns null when the intent has no data URI or no id parameter, or when the id is not an
     * integer. The !! and toInt throw in those cases, and the catch maps every one of them to
     * null. For example, `?id=abc` gives null, and the view model then uses the extra.
     */
    private fun getEventId(): Int? = try {
        intent.data!!.getQueryParameter("id")!!.toInt()
    } catch (_: Exception) {
        null
    }

    private fun callPhone(number: String?) {
        PhoneLauncher(this).execute(number)
    }

    private fun openUrl(url: String?) {
        UrlLauncher(this).execute(url)
    }

    private fun openWhatsApp(number: String?) {
        WhatsAppLauncher(this).execute(number)
    }

    private fun sendEmail(email: String?) {
        EmailLauncher(this).execute(email)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun trackScreenView() {
        AnalyticsTracker().run {
            putString("screen_name", "event_detail")
            // Reading viewModel here creates it if needed; its eventId is logged as the content
            // id.
            putInt("content_id", viewModel.eventId)
            logEvent(this@EventDetailActivity, "screen_view")
        }
    }

    private fun addFragments() {
        // Four separate transactions each add one fragment by class with an empty argument bundle,
        // so the fragment manager creates them through the EventDetailFragmentFactory set in
        // onCreate.
        supportFragmentManager.beginTransaction().add(R.id.event_detail_fragment, EventDetailFragment::class.java, Bundle()).commit()
        supportFragmentManager.beginTransaction().add(R.id.event_speakers_fragment, EventSpeakersFragment::class.java, Bundle()).commit()
        supportFragmentManager.beginTransaction().add(R.id.event_time_schedule_fragment, EventTimeScheduleFragment::class.java, Bundle()).commit()
        supportFragmentManager.beginTransaction().add(R.id.event_contact_fragment, EventContactFragment::class.java, Bundle()).commit()
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbarDefault.toolbar)

        // Uses the caller's title extra when present, otherwise the default toolbar string, as
        // when the screen is opened from a data URI without extras.
        title = intent.getStringExtra(ARG_EVENT_TITLE_KEY) ?: getString(R.string.event_detail_toolbar_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches only resultCode and ignores requestCode, so any started screen that returns 98
        // or 99 triggers these paths.
        when (resultCode) {
            // Closes this screen and then opens the transaction list.
            RESULT_CODE_USER_NOT_LOGGED_IN -> {
                finish()
                EventTransactionListActivity.start(this)
            }

            RESULT_CODE_OPERATION_IN_PROGRESS -> viewModel.fetchData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val ARG_EVENT_ID_KEY = "com.br.velrerix.param_event_id"
        const val ARG_EVENT_TITLE_KEY = "com.br.velrerix.param_event_title"

        /**
         * Custom result codes matched in onActivityResult: 99 refetches the event data and 98
         * leaves for the transaction list.
         */
        const val RESULT_CODE_OPERATION_IN_PROGRESS = 99
        const val RESULT_CODE_USER_NOT_LOGGED_IN = 98

        /**
         * Passes both the id and the title; the id extra is used only when the intent carries no
         * valid `id` query parameter.
         */
        fun start(context: Context, id: Int, eventTitle: String) {
            context.startActivity(Intent(context, EventDetailActivity::class.java).apply {
                putExtra(ARG_EVENT_ID_KEY, id)
                putExtra(ARG_EVENT_TITLE_KEY, eventTitle)
            })
        }
    }
}
