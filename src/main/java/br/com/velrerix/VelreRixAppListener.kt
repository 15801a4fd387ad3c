package br.com.velrerix

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import br.com.velrerix.presentation.feeling.notification.FeelingReminderWorker

/**
 * The given application must be an VelreRixApp, or the cast in onMoveToForeground fails.
 */
class VelreRixAppListener(private val application: Application) : LifecycleObserver {
    /**
     * ON_START fires when the first activity becomes visible, which forces a fresh terms-of-use
     * fetch on every return to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() { (application as VelreRixApp).checkTermsOfUse(forceRequest = true)
    }

    /** Leaving the app schedules the daily feeling reminder (kept when already scheduled). */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        FeelingReminderWorker.schedule(application)
    }
}
