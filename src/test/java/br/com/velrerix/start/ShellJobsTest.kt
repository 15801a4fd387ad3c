/*
 * Drives the app's screens under Robolectric. Each test first prepares the session with signIn or
 * SessionManager.clear, then builds activities, clicks views and idles the main looper, and
 * asserts which intents were started and what the session holds. Asynchronous replies are awaited
 * with waitFor. A screen reached through an intent is rebuilt from the captured intent, so each
 * hop of a flow is checked on its own. SessionManager and the Accounts, Terms and NewsRoutes
 * records are shared across tests, so new accounts get System.nanoTime() emails to keep them
 * distinct.
 */
package br.com.velrerix.start

import analytics.SessionManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.velrerix.presentation.base.activity.YoutubeActivity
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.activities.CustomProfileActivity
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.activities.SplashActivity
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeFragment
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchActivity
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.presentation.home.pro.HomeMenuAdapter
import br.com.velrerix.presentation.home.pro.HomeProViewModel
import br.com.velrerix.presentation.home.pro.MenuOptionsAdapter
import br.com.velrerix.presentation.jobs.PartJobs.row
import br.com.velrerix.presentation.notification.NotificationDialog
import br.com.velrerix.presentation.notification.NotificationListActivity
import br.com.velrerix.presentation.home.pro.HomeProFragment
import br.com.velrerix.presentation.home.pro.HomeProMoreFragment
import br.com.velrerix.presentation.termsofuse.TermsOfUseActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.presentation.user.password.PasswordRecoveryActivity
import br.com.velrerix.presentation.user.register.RegisterActivity
import br.com.velrerix.xmission.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.Accounts
import standin.NewsRoutes
import standin.Terms
import java.util.concurrent.TimeUnit

/** The app shell's jobs, each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    /**
     * Builds an EXACTLY spec, so a measure pass sizes the view to exactly that many pixels; used
     * below to give the decor view 1080x1920.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Polls every 50 ms for up to 10 s and idles the main looper each round, so callbacks posted
     * to it, such as delivered replies, get to run. The final check runs once more after the loop,
     * so a condition that turns true right at the deadline still passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(condition())
    }

    /** [email] is in the session with the token the server gave, as after a login. */
    private fun signIn(email: String) {
        val person = Accounts.byEmail(email)!!
        SessionManager.getInstance().apply {
            // Clearing first drops whatever an earlier test left in the singleton, such as another
            // user or the pending-terms flag.
            clear()
            // Gson maps the account's JSON record onto BasicUserPerson, the type the session
            // stores.
            saveUser(Gson().fromJson(person, BasicUserPerson::class.java))
            putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(person))
        }
    }

    @Test
    fun aUserInSessionGoesFromTheSplashToTheHomeAndItsDeepLink() {
        signIn("maria@igreja.example")
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("DEEP_LINK_URI", "app://event.mobile.example/?id=3")
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Advances the main looper's clock three seconds, so anything the splash posts within that
        // time runs before the starts are read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Drains every intent the application recorded, stopping at the first null. Each is
        // reduced to its component's class name, or to its data string when it names no component,
        // so one set compares both starts regardless of order.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(setOf(HomeActivity::class.java.name, "app://event.mobile.example/?id=3"),
            started.map { it.component?.className ?: it.dataString }.toSet())
    }

    /**
     * A home link passed through the splash must be forwarded and resolve to HomeActivity, and
     * delivered to a running home it must open the NotificationDialog; sermon and download links
     * must resolve to their detail screens.
     */
    @Test
    fun aHomeLinkReachesTheRunningHomeAndDetailLinksTheirScreens() {
        signIn("maria@igreja.example")
        val app = RuntimeEnvironment.getApplication()
        val link = "app://home.mobile.example?title=Aviso&content=Culto+hoje"
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("DEEP_LINK_URI", link)).setup()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // single fails unless exactly one recorded start carries the link as its data.
        val forwarded = generateSequence { shadowOf(app).nextStartedActivity }.single { it.dataString == link }
        // Resolves through the package manager, so this checks the manifest's intent filters
        // rather than the code that starts a screen.
        fun screenOf(intent: Intent) = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(HomeActivity::class.java.name, screenOf(forwarded))
        // newIntent delivers the forwarded intent to an already created home, as when the link
        // arrives while the app runs.
        Robolectric.buildActivity(HomeActivity::class.java).setup().newIntent(forwarded)
        assertTrue(ShadowDialog.getLatestDialog() is NotificationDialog)
        // A sermon's and a download's link (?id=) open their detail.
        assertEquals(listOf(DallatixDetailActivity::class.java.name, DownloadDetailActivity::class.java.name),
            listOf("dallatix", "download").map { screenOf(Intent(Intent.ACTION_VIEW, Uri.parse("app://$it.mobile.example?id=1"))) })
    }

    /**
     * The splash must stop at the terms screen while a member has terms pending, and accepting
     * them must record the member and clear the session flag.
     */
    @Test
    fun pendingTermsHoldTheSplashAndAcceptingThemClearsTheFlag() {
        // A new member: the terms of use are pending for it alone.
        val member = Accounts.add("Tiago", "Novo", "termos${System.nanoTime()}@igreja.example", "senha123")
        signIn(Accounts.emailOf(member))
        val app = RuntimeEnvironment.getApplication()
        // Opening the app brings the process to the foreground, which fetches the pending terms.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The terms screen is recorded on the application rather than on the splash, so the wait
        // watches the application's starts.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val termsIntent = shadowOf(app).nextStartedActivity
        assertEquals(TermsOfUseActivity::class.java.name, termsIntent.component!!.className)
        assertTrue(SessionManager.getInstance().getBoolean(SessionManager.IS_THERE_A_PENDING_TERM, false))

        // Three more seconds of looper time with nothing started by the splash shows that it stays
        // put while terms are pending.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        val terms = Robolectric.buildActivity(TermsOfUseActivity::class.java, termsIntent).setup().get()
        val accept = terms.requireViewById<Button>(R.id.accept_button)
        // The accept button stays disabled until the check box is ticked, and pressing back must
        // not close the screen.
        assertFalse(accept.isEnabled)
        terms.requireViewById<CheckBox>(R.id.accept_check_box).isChecked = true
        assertTrue(accept.isEnabled)
        terms.onBackPressed()
        assertFalse(terms.isFinishing)
        accept.performClick()
        waitFor { terms.isFinishing }
        // The first term's acceptedBy must hold the member's id once the acceptance has gone
        // through.
        assertTrue(member["id"].asLong in Terms.terms.first().acceptedBy)
        // The default of true means this passes only if the flag is stored as false, not merely
        // absent.
        assertFalse(SessionManager.getInstance().getBoolean(SessionManager.IS_THERE_A_PENDING_TERM, true))
    }

    /**
     * A wrong password must show the server's error text as a toast and leave no user in the
     * session.
     */
    @Test
    fun aWrongPasswordShowsTheServersError() {
        SessionManager.getInstance().clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.email_field).setText("joao@igreja.example")
        login.requireViewById<EditText>(R.id.password_field).setText("errada")
        login.performLogin()
        waitFor { ShadowToast.getTextOfLatestToast() == "E-mail ou senha inválidos." }
        assertEquals(null, SessionManager.getInstance().getUser())
    }

    /**
     * With no session, a Facebook account the server doesn't know must lead to RegisterActivity,
     * with that account's email passed in ARG_EMAIL.
     */
    @Test
    fun anUnknownFacebookAccountGoesToRegistration() {
        SessionManager.getInstance().clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requestFacebookPermissions()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val register = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, register.component!!.className)
        assertEquals(Accounts.FACEBOOK_ACCOUNT_EMAIL, register.getStringExtra("ARG_EMAIL"))
    }

    /**
     * The recovery request has to be confirmed in an AlertDialog. Its positive button sends the
     * request, after which the screen finishes and shows the success text as a toast.
     */
    @Test
    fun passwordRecoveryShowsTheServersAnswer() {
        val screen: Activity = Robolectric.buildActivity(PasswordRecoveryActivity::class.java).setup().get()
        screen.requireViewById<EditText>(R.id.password_recovery_edt_email).setText("maria@igreja.example")
        screen.requireViewById<Button>(R.id.password_recovery_btn_do_login).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertEquals(screen.getString(R.string.login_retrieve_password_text_email_sent_successfully), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Covers the feed, the banner, the More tab's items and the events tab, all on one running
     * HomeActivity.
     */
    @Test
    fun theHomeShowsTheServersNewsAndMoreOpensTheOtherParts() {
        signIn("maria@igreja.example")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Each bottom-navigation fragment is tagged with its menu item id as a string, which is
        // how this lookup and the later ones find it.
        val feed = home.supportFragmentManager.findFragmentByTag(R.id.home_navigation_option_one.toString()) as HomeProFragment
        waitFor { feed.adapter.currentList.isNotEmpty() }
        assertEquals(listOf(5L, 4L, 3L, 2L), feed.adapter.currentList.map { it.id })
        // The feed's latest published sermons.
        waitFor { home.getViewModel<HomeProViewModel>().highlights.value?.map { it.id } == listOf(13, 12, 11) }

        // The feed's video banner opens the YouTube viewer with the banner's link.
        fun pager() = (0 until feed.binding.banner.childCount).map { feed.binding.banner.getChildAt(it) }.filterIsInstance<ViewPager>().firstOrNull()
        waitFor { (pager()?.adapter?.count ?: 0) > 1 }
        // A full measure and layout pass gives the pager a real height, which the next line checks
        // before any pages are clicked.
        home.window.decorView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        assertTrue(pager()!!.height > 0)
        // Instantiates and clicks each page in turn and takes whatever that click started, so
        // opened has one entry per page; single below requires exactly one of them to be the
        // YouTube viewer.
        val opened = (0 until pager()!!.adapter!!.count).map {
            (pager()!!.adapter!!.instantiateItem(pager()!!, it) as View).performClick()
            shadowOf(home).nextStartedActivity
        }
        val video = opened.single { it.component?.className == YoutubeActivity::class.java.name }
        assertEquals("https://www.youtube.com/watch?v=cultoDomingo2", video.getStringExtra("PARAM_URL_VIDEO"))
        // The viewer cues that video in its player.
        val viewer = Robolectric.buildActivity(YoutubeActivity::class.java, video).setup().get()
        // The player's first child shows the video id, which here is the v parameter of the
        // banner's link.
        assertEquals("cultoDomingo2", (viewer.playerView.getChildAt(0) as TextView).text.toString())
        assertFalse(viewer.isFinishing)

        home.binding.mainBottomNavigation.selectedItemId = R.id.home_navigation_option_five
        val more = home.supportFragmentManager.findFragmentByTag(R.id.home_navigation_option_five.toString()) as HomeProMoreFragment
        ShadowLooper.idleMainLooper()
        // A zero spec has mode UNSPECIFIED, so this measure is unconstrained. The layout that
        // follows creates the view holders that findViewHolderForAdapterPosition needs; position 3
        // opens the downloads home.
        more.itemsRecyclerView.measure(0, 0)
        more.itemsRecyclerView.layout(0, 0, 1080, 1920)
        more.itemsRecyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(DownloadHomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Compartilhar offers the app in the name of the member's network.
        (0 until more.itemsRecyclerView.adapter!!.itemCount).map { more.itemsRecyclerView.row(it) as HomeMenuAdapter.HomeMenuViewHolder }
            .first { it.titleText.text.toString() == home.getString(R.string.option_share) }.itemView.performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        // The share row starts a wrapper intent, and the intent carrying the shared text travels
        // in its EXTRA_INTENT.
        val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is also the failure message, so a mismatch shows what was actually sent.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Baixe o app da Rede Xmission:"))

        // The events tab: a tap on an upcoming event opens its detail link.
        home.binding.mainBottomNavigation.selectedItemId = R.id.home_navigation_option_four
        val events = home.supportFragmentManager.findFragmentByTag(R.id.home_navigation_option_four.toString())!!
        fun rows() = events.view?.findViewById<PowerfulRecyclerView>(R.id.event_list_recycler_view)?.recyclerView
        waitFor { (rows()?.adapter?.itemCount ?: 0) > 1 }
        // The cast lets createViewHolder and bindViewHolder take a plain ViewHolder, so item 0 is
        // built and bound by hand instead of through a layout pass.
        @Suppress("UNCHECKED_CAST") val adapter = rows()!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(rows()!!, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("event.mobile.example", shadowOf(home).nextStartedActivity.data!!.host)
    }

    /**
     * The sermons tab must show DallatixHomeFragment under its title, and its search action must
     * open DallatixSeriesSearchActivity.
     */
    @Test
    fun theSermonsTabShowsTheSermonHomeAndItsSearch() {
        signIn("maria@igreja.example")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.mainBottomNavigation.selectedItemId = R.id.home_navigation_option_two
        assertTrue(home.supportFragmentManager.findFragmentByTag(R.id.home_navigation_option_two.toString()) is DallatixHomeFragment)
        assertEquals(home.getString(R.string.dallatix_home_title), home.supportActionBar!!.title)
        shadowOf(home).clickMenuItem(R.id.dallatix_home_action_search)
        assertEquals(DallatixSeriesSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * Reading one notification must lower the count in the profile's notifications row from the 9
     * shown after NewsRoutes.seed() to 8.
     */
    @Test
    fun readingANotificationLowersTheProfilesUnreadCount() {
        NewsRoutes.seed()
        signIn("maria@igreja.example")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = home.supportFragmentManager.findFragmentByTag(R.id.home_navigation_option_one.toString()) as HomeProFragment
        waitFor { feed.adapter.currentList.isNotEmpty() }
        // shareImage opens the profile for a result, and the profile is built from that recorded
        // intent.
        feed.binding.shareImage.performClick()
        val profile = Robolectric.buildActivity(CustomProfileActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        waitFor { profile.itemsRecyclerView.adapter != null }
        // The row is looked up anew on each call, so the wait below reads it as the adapter shows
        // it at that moment.
        fun notificationsRow() = (0 until profile.itemsRecyclerView.adapter!!.itemCount)
            .mapNotNull { profile.itemsRecyclerView.row(it) as? MenuOptionsAdapter.OptionViewHolder }
            .first { it.titleView.text.startsWith("Notificações") }
        assertEquals("Notificações (9)", notificationsRow().titleView.text.toString())

        notificationsRow().itemView.performClick()
        val list = Robolectric.buildActivity(NotificationListActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitFor { list.adapter.notifications.isNotEmpty() }
        // Clicking the list's first notification is the step the lower count depends on; the
        // profile built earlier must then show 8.
        list.recyclerView.recyclerView.row(0).itemView.performClick()
        waitFor { notificationsRow().titleView.text.toString() == "Notificações (8)" }
    }

    /**
     * The profile's last item must open the privacy policy's address. That item depends on the
     * subgroup the splash loads into the session for the id set below.
     */
    @Test
    fun theProfilesPrivacyItemOpensTheChurchsPolicy() {
        signIn("maria@igreja.example")
        SessionManager.getInstance().setSubgroupId("xmission")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { SessionManager.getInstance().getSubGroup() != null }
        val profile = Robolectric.buildActivity(CustomProfileActivity::class.java).setup().get()
        waitFor { (profile.itemsRecyclerView.adapter?.itemCount ?: 0) > 0 }
        profile.itemsRecyclerView.measure(0, 0)
        // A 5000 px tall layout must reach the last row, whose holder sits at position itemCount -
        // 1.
        profile.itemsRecyclerView.layout(0, 0, 1080, 5000)
        profile.itemsRecyclerView.findViewHolderForAdapterPosition(profile.itemsRecyclerView.adapter!!.itemCount - 1)!!.itemView.performClick()
        assertEquals("https://www.xmission.example/privacidade", shadowOf(profile).nextStartedActivity.dataString)
    }

    /**
     * The exit button must remove the access token and send the app back to the splash.
     */
    @Test
    fun loggingOutOfTheProfileEndsTheSessionAndRestartsFromTheSplash() {
        signIn("maria@igreja.example")
        val profile = Robolectric.buildActivity(CustomProfileActivity::class.java).setup().get()
        profile.requireViewById<android.view.View>(R.id.profile_btn_exit).performClick()
        // The token is checked: the user sync enqueued at the start may still store a user after this.
        assertEquals(null, SessionManager.getInstance().getAccessToken())
        assertEquals(SplashActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
