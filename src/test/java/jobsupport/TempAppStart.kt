package jobsupport

import analytics.SessionManager
import io.paperdb.Paper
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** Temporary: what the app's start will do, until the app starts itself under Robolectric. */
object TempAppStart {
    private val notes = app.sync.NotesSyncSubscriber()
    fun ensure() {
        val app = RuntimeEnvironment.getApplication()
        SessionManager.init(app)
        Paper.init(app)
        if (GlobalContext.getOrNull() == null) {
            startKoin { properties(mapOf("server_url" to StandInServer.shared.baseUrl)) }
        }
        // The app registers its own notes subscriber; one is added only when none listens.
        val bus = de.greenrobot.event.EventBus.getDefault()
        if (!bus.hasSubscriberForEvent(events.SaveNoteEvent::class.java)) bus.register(notes)
    }
}
