package cell.jobs

import analytics.SessionManager
import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.CellRoutes

/**
 * The cell screens as the app starts them (TestVelreRixApp runs the app's own start: Koin with the
 * stand-in server's URL), the stand-in's cell data reseeded and the seeded leader logged in on the login screen.
 */
internal object CellJobSupport {

    /** The seeded cell leader (Maria) logs in on the login screen, which puts her in the session. */
    fun loginLeader() {
        // A tall screen, so that every row of a list is laid out.
        RuntimeEnvironment.setQualifiers("+h2000dp")
        CellRoutes.seed()
        // A fresh session for this test: the singleton outlives the previous test's application.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.email_field).setText(CellRoutes.LEADER_EMAIL)
        login.requireViewById<EditText>(R.id.password_field).setText("senha123")
        login.requireViewById<View>(R.id.login_button).performClick()
        awaitMain { shadowOf(login).peekNextStartedActivity() != null }
    }

    /** Picks item [position] of the popup menu shown last (a row's menu). */
    fun pickMenuItem(position: Int) {
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, position, 0)
        idle()
    }

    /** A screen to start the cell screens from, standing for the one that starts them in the app. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Builds the activity that [from] started last (with its intent), as Android would. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T = openedController(from, type).get()

    /** The controller of the activity that [from] started last, to turn it with the device. */
    fun <T : Activity> openedController(from: Activity, type: Class<T>): ActivityController<T> {
        idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** The cells' dashboard, started as the drawer and the profile start it, once its cards show. */
    fun dashboard(): DashboardCellActivity {
        val host = host()
        DashboardCellActivity.start(host)
        return opened(host, DashboardCellActivity::class.java).also { screen -> awaitMain { texts(screen, R.id.txtCellTitle).isNotEmpty() } }
    }

    /** The view model a screen got from Koin (the same instance: Koin keys it by its class). */
    fun <T : ViewModel> viewModelOf(screen: ViewModelStoreOwner, type: Class<T>): T = ViewModelProvider(screen).get(type)

    /** The seeded cell's meeting list (all meetings, newest first) once its rows show. */
    fun meetingList(): ReportCellMeetingActivity {
        val host = host()
        ReportCellMeetingActivity.startWithAllCategories(host, 1, 1L, "Célula Esperança")
        return opened(host, ReportCellMeetingActivity::class.java).also { list ->
            awaitMain { views(list, R.id.txtCellTitle).size == CellRoutes.meetings.size }
        }
    }

    /** The report wizard of the newest pending meeting (3), opened from its row, once its members show. */
    fun wizard(): ReportCellMeetingRegisterActivity = wizardController().get()

    /** The wizard's controller, to turn it with the device. */
    fun wizardController(): ActivityController<ReportCellMeetingRegisterActivity> {
        val list = meetingList()
        views(list, R.id.btnMainAction).first().performClick()
        return openedController(list, ReportCellMeetingRegisterActivity::class.java).also { screen ->
            awaitMain { "Elisa Prado" in allTexts(screen.get()) }
        }
    }

    /** Logs the leader in and clicks [button] on the wizard's participants page: the screen it starts. */
    fun <T : Activity> fromWizard(button: Int, type: Class<T>): T {
        loginLeader()
        val wizard = wizard()
        views(wizard, button).first().performClick()
        return opened(wizard, type)
    }

    /** The meeting a list row hands to the screen its click starts. */
    fun meetingOf(from: Activity): ReportCellMeetingUI =
        shadowOf(from).peekNextStartedActivity().getParcelableExtra(ReportCellMeetingActivity.MEETING_RESULT)!!

    /** Shown views with [id] on the screen, in layout order. */
    fun views(screen: Activity, id: Int): List<View> = descendants(screen.window.decorView).filter { it.id == id }

    /** Every text the screen shows, in layout order. */
    fun allTexts(screen: Activity): List<String> =
        descendants(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** The data binding the screen set as its content. */
    fun <T : ViewDataBinding> bindingOf(screen: Activity): T =
        DataBindingUtil.getBinding(screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The list row (a RecyclerView child) that holds [view]. */
    fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    /** The shown text view whose text starts with [text]. */
    fun withText(screen: Activity, text: String): TextView =
        descendants(screen.window.decorView).filterIsInstance<TextView>().first { it.text.toString().startsWith(text) }

    /** Shown views under [root], [root] first. */
    fun descendants(root: View): List<View> =
        if (root.visibility != View.VISIBLE) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    /** Clicks the shown view whose text starts with [text] (or the row holding it). */
    fun click(screen: Activity, text: String) {
        var target: View = withText(screen, text)
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        idle()
    }

    fun texts(screen: Activity, id: Int) = views(screen, id).map { (it as TextView).text.toString() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (answers come back on OkHttp's threads). */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The looper's clock moves too, so debounces and delays on the main thread run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        idle()
    }
}
