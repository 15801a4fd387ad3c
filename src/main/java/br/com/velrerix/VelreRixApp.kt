/*
 * Sets up app-wide services when the process starts and routes push-notification taps to deep
 * links. onCreate runs its steps in a fixed order: EventBus subscribers, a one-time user update
 * work request, Paper and SessionManager, OneSignal, Koin, cache sync, then the process lifecycle
 * observer. The lazy properties resolve from Koin, so nothing may read them before initKoinModules
 * has run. resetSession wipes the session and signals the subscribers registered here, and the
 * lifecycle listener calls checkTermsOfUse each time the app comes to the foreground.
 */
package br.com.velrerix

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import cache.CacheScheduler
import cache.CacheStore
import cache.CacheSync
import de.greenrobot.event.EventBus
import events.CacheClearEvent
import events.ResetEvent
import app.sync.BackgroundEventSubscriber
import app.sync.BibleDownloadSubscriber
import app.sync.CacheClearSubscriber
import app.sync.NotesSyncSubscriber
import app.sync.SubGroupSyncSubscriber
import app.sync.UserSyncSubscriber
import app.util3.DeepLinkBuilder
import analytics.Logger
import analytics.SessionManager
import analytics.StringUtils2
import br.com.velrerix.activities.SplashActivity
import br.com.velrerix.data.di.getMapperModule
import br.com.velrerix.data.di.getRepositoryModule
import br.com.velrerix.data.network.service.getServiceModule
import br.com.velrerix.domain.di.getFacadeModule
import br.com.velrerix.domain.di.getUseCaseModule
import br.com.velrerix.presentation.di.getViewModelModule
import br.com.velrerix.presentation.termsofuse.TermsOfUseActivity
import br.com.velrerix.presentation.user.widgets.worker.UpdateUserWorker
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import io.paperdb.Paper
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import terms.usecase.FetchTermsOfUseUseCase

open class VelreRixApp : Application(), Configuration.Provider {
    companion object {
        /**
         * Stays null until the last step of onCreate, so code reached from the earlier steps
         * cannot rely on it.
         */
        @JvmField
        var appContext: Context? = null

        @JvmField
        val TAG: String = Logger.tag(VelreRixApp::class.java)

        /**
         * Builds the deep link from the notification payload and either opens it in place or
         * restarts the task through the splash screen, which receives it in the DEEP_LINK_URI
         * extra.
         */
        private fun onNotificationOpened(app: VelreRixApp, openResult: OSNotificationOpenResult) {
            val deepLinkBuilder = DeepLinkBuilder()
            val deepLink = deepLinkBuilder.buildLink(openResult.notification.payload)

            // Opens the link directly when the flag is set, otherwise restarts from the splash screen with the link
            if (openResult.notification.isAppInFocus) {
                // An in-focus tap is acted on only when the link is non-blank and a user is logged
                // in; otherwise nothing happens.
                if (StringUtils2.run { deepLink.isNotNullOrBlank() } && SessionManager.getInstance().getUser() != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    // NEW_TASK is required because the activity is started from the Application
                    // context rather than from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    try {
                        // A link that no installed activity can handle is silently dropped.
                        app.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        /* ignore */
                    }
                }
            } else {
                // The restart intent clears the current task, so SplashActivity becomes its new
                // root.
                val intent = Intent.makeRestartActivityTask(
                    Intent(app.applicationContext, SplashActivity::class.java).component
                )
                intent.putExtra("DEEP_LINK_URI", deepLink)
                app.startActivity(intent)
            }
        }

        /**
         * Each id is stored only when non-blank, so a null or blank value leaves any previously
         * saved id in place.
         */
        fun saveOneSignalIds(userId: String?, registrationId: String?) {
            if (!userId.isNullOrBlank()) {
                Logger.log(TAG, "ONE_SIGNAL_USER_ID$userId")
                SessionManager.getInstance().putString("ONE_SIGNAL_USER_ID", userId)
            }

            if (!registrationId.isNullOrBlank()) {
                Logger.log(TAG, "ONE_SIGNAL_REGISTRATION_ID$registrationId")
                SessionManager.getInstance().putString("ONE_SIGNAL_REGISTRATION_ID", registrationId)
            }
        }

        /**
         * Clears the session, restores the registration flag, then posts ResetEvent and
         * CacheClearEvent so subscribers react to an already-emptied session.
         */
        @JvmStatic
        fun resetSession() {
            SessionManager.getInstance().clear()
            // Written after clear() so this flag survives the reset.
            SessionManager.getInstance().putBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", true)
            EventBus.getDefault().post(ResetEvent())
            EventBus.getDefault().post(CacheClearEvent())
        }
    }

    /**
     * NONE mode gives no locking, so these must only be read from one thread, and only after Koin
     * has started.
     */
    val termsOfUseRepository by lazy(LazyThreadSafetyMode.NONE) { get<FetchTermsOfUseUseCase>() }
    val cacheStore by lazy(LazyThreadSafetyMode.NONE) { get<CacheStore>() }
    val cacheScheduler by lazy(LazyThreadSafetyMode.NONE) { get<CacheScheduler>() }

    override fun onCreate() {
        super.onCreate()
        registerEventSubscribers()
        enqueueUpdateUserWork()
        Paper.init(this)
        // Must precede initOneSignal, whose callbacks write through SessionManager.getInstance().
        SessionManager.init(this)
        initOneSignal()
        initKoinModules()
        setupOptional()
        // Placed after initKoinModules because it reads the Koin-backed lazy properties.
        startCacheSync()
        registerLifecycleListener()
        appContext = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Supplies WorkManager's configuration on demand, logging at INFO and above.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setMinimumLoggingLevel(Log.INFO)
        .build()

    /**
     * Opens the terms of use screen when the fetched list is not empty.
     */
    fun checkTermsOfUse(forceRequest: Boolean) {
        // Each call launches on a new Main-thread scope, and every non-empty emission from the
        // flow starts the terms screen again.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            termsOfUseRepository.fetchTermsOfUse(forceRequest).collect { result ->
                if (!result.isNullOrEmpty()) {
                    val i = Intent(applicationContext, TermsOfUseActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The list is converted to an array so it can travel in the extra as a
                    // Serializable.
                    i.putExtra("TERMS_OF_USE_LIST", result.toTypedArray() as Serializable)
                    startActivity(i)
                }
            }
        }
    }

    fun registerEventSubscribers() {
        EventBus.getDefault().register(BibleDownloadSubscriber())
        EventBus.getDefault().register(BackgroundEventSubscriber())
        EventBus.getDefault().register(UserSyncSubscriber())
        EventBus.getDefault().register(NotesSyncSubscriber())
        EventBus.getDefault().register(SubGroupSyncSubscriber())
        EventBus.getDefault().register(CacheClearSubscriber())
    }

    fun setupOptional() {
    }

    fun initKoinModules() {
        startKoin {
            androidContext(this@VelreRixApp)
            androidFileProperties()
            modules(
                getServiceModule(),
                getRepositoryModule(),
                getMapperModule(),
                getUseCaseModule(),
                getFacadeModule(),
                getViewModelModule()
            )
        }
    }

    fun initOneSignal() {
        // Logcat shows only errors, and no log messages appear as on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.ERROR, OneSignal.LOG_LEVEL.NONE)
        // Notifications stay visible while the app is in focus, and taps go to
        // onNotificationOpened.
        OneSignal.startInit(this)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .autoPromptLocation(false)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .setNotificationOpenedHandler { result -> onNotificationOpened(this@VelreRixApp, result) }
            .init()
        // The ids go to saveOneSignalIds, which ignores blank values.
        OneSignal.idsAvailable { userId, registrationId ->
            saveOneSignalIds(
                userId,
                registrationId
            )
        }
    }

    fun startCacheSync() {
        CacheSync.schedule(cacheStore, this)
        CacheSync.schedule(cacheScheduler, this)
    }

    fun enqueueUpdateUserWork() {
        // A one-time request is enqueued on every process start, with no uniqueness constraint.
        val workRequest = OneTimeWorkRequestBuilder<UpdateUserWorker>().build()
        WorkManager.getInstance(this).enqueue(workRequest)
    }

    fun registerLifecycleListener() {
        // The listener casts the application back to VelreRixApp when the app comes to the
        // foreground.
        val velreRixAppListener = VelreRixAppListener(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(velreRixAppListener)
    }
}
