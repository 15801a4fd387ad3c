/*
 * Hosts a five-tab bottom-navigation home in which each tab fragment is built once and then
 * switched by hiding and showing it in one container, with the tab's menu id, as a string, used as
 * its fragment tag. Every fragment that becomes current is cast to ToolbarHost, which takes the
 * back press, supplies the action bar and title, and is refreshed when its tab is shown again. The
 * selected id is kept in selectedNavigationId, saved under "SELECTED_POSITION" and restored after
 * recreation by removing every fragment and selecting that id again. Companion helpers take the
 * activity as a parameter and handle menu clicks, in-app update results, dialog buttons and
 * switching to the dallatix tab.
 */
package br.com.velrerix.presentation.home.pro

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.binding2.BindingDelegateFactory
import app.databinding.MainNavigationBinding
import app.util3.AlertDialogHelper
import app.util3.ToastHelper
import payment.PaymentConfig
import br.com.velrerix.VelreRixApp
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.event.pages.home.EventHomeActivity
import br.com.velrerix.presentation.feeling.pages.FeelingDialogManager
import br.com.velrerix.presentation.home.pro.grid.HomeProGridFragment
import br.com.velrerix.presentation.paymentnew.fragments.PaymentDonationState
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeFragment
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.xmission.R
import com.google.android.play.core.ktx.AppUpdateResult
import deeplink.DeepLinkHandler
import viewmodel.EventHighlightedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class HomeProActivity : BaseActivity() {
    /**
     * Contract each tab fragment must implement, because showFragment and showInitialFragment cast
     * the shown fragment to this type and a fragment without it fails that cast.
     */
    interface ToolbarHost {
        fun handleBackPress(): Boolean

        fun getToolbar(): Toolbar

        fun getTitle(): String

        fun refreshContent()
    }

    companion object {
        /** Opens the home (HomeActivity, the app's concrete home) from the splash or the login. */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }

        /**
         * Public entry point used by the feeling dialog callback below; it only forwards to
         * openDallatixTab.
         */
        fun navigateToDallatix(activity: HomeProActivity) {
            openDallatixTab(activity)
        }

        private fun handleUpdateResult(
            activity: HomeProActivity,
            result: AppUpdateResult
        ) {
            // Available starts a flexible update with request code 1045 and Downloaded asks
            // whether to install; any other result is ignored.
            if (result is AppUpdateResult.Available) {
                result.startFlexibleUpdate(activity, 1045)
            } else if (result is AppUpdateResult.Downloaded) {
                activity.showUpdateDownloadedDialog(result)
            }
        }

        private fun onNavigationItemSelected(
            activity: HomeProActivity,
            item: MenuItem
        ): Boolean {
            // Tapping the tab that is already selected returns false and leaves the shown fragment
            // alone.
            if (activity.selectedNavigationId == item.itemId) {
                return false
            }
            activity.selectTab(item.itemId)
            return true
        }

        private fun onHomeClick(
            activity: HomeProActivity,
            view: View
        ) {
            activity.homeProViewModel.onHomeClick()
        }

        private fun dismissDialog(
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
        }

        /**
         * Dismisses before completing, so the dialog is closed whatever completeUpdate does
         * afterwards.
         */
        private fun onInstallUpdateConfirmed(
            activity: HomeProActivity,
            result: AppUpdateResult.Downloaded,
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
            activity.homeProViewModel.completeUpdate(result)
        }

        /**
         * A tab counts as the dallatix tab when its factory returns a DallatixHomeFragment. The first
         * match in order two, three, four is selected in the bottom bar; with no match,
         * DallatixHomeActivity is opened instead.
         */
        private fun openDallatixTab(activity: HomeProActivity) {
            // Each factory is called again here, so a new instance is built only for the type
            // check; just the paired navigation id is used afterwards.
            val (targetFragment, navigationId) =
                when {
                    activity.createDallatixFragment() is DallatixHomeFragment -> {
                        activity.createDallatixFragment() to R.id.home_navigation_option_two
                    }

                    activity.createEventsFragment() is DallatixHomeFragment -> {
                        activity.createEventsFragment() to R.id.home_navigation_option_three
                    }

                    activity.createOptionFourFragment() is DallatixHomeFragment -> {
                        activity.createOptionFourFragment() to R.id.home_navigation_option_four
                    }

                    else -> {
                        null to null
                    }
                }

            if (targetFragment != null && navigationId != null) {
                // Setting the selected item makes the bottom bar call its selection listener,
                // which runs selectTab and shows the fragment cached for that tab.
                activity.binding.mainBottomNavigation.selectedItemId = navigationId
            } else {
                activity.startActivity(Intent(activity, DallatixHomeActivity::class.java))
            }
        }

        @JvmStatic
        fun restartHome(activity: Activity) {
            val managerIntent =
                Intent(activity, HomeActivity::class.java)
            // makeRestartActivityTask clears the current task and starts HomeActivity as its new
            // root.
            activity.startActivity(Intent.makeRestartActivityTask(managerIntent.component))
        }
    }

    /**
     * Koin builds this view model with NEXT_EVENTS as its parameter.
     */
    private val eventListViewModel: EventListFragmentViewModel by viewModel {
        parametersOf(EventListType.NEXT_EVENTS)
    }

    private val genericViewModel: EventHighlightedViewModel by viewModel()

    private val eventCalendarViewModel: EventCalendarViewModel by viewModel()

    /**
     * Koin receives a null first parameter and a donation state holding a default PaymentConfig.
     */
    private val paymentViewModel: PaymentViewModel by viewModel {
        parametersOf(null, PaymentDonationState(PaymentConfig()))
    }

    /**
     * Supplies mainBottomNavigation and the layout that holds home_fragment_container.
     */
    val binding: MainNavigationBinding by BindingDelegateFactory.createDelegate(R.layout.home_pro_activity)

    private val homeProViewModel: HomeProViewModel by viewModel()

    /**
     * Points to the same object as currentFragment; onBackPressed and showFragment call through
     * it.
     */
    private var currentToolbarHost: ToolbarHost? = null

    private var currentFragment: Fragment? = null

    /**
     * Starts at option one to match the grid shown first, so tapping option one at startup is
     * treated as a reselection.
     */
    private var selectedNavigationId = R.id.home_navigation_option_one

    /**
     * These five fragments are made once, when the activity object is constructed, through the
     * open factories, so a subclass decides each tab's content and the same instances are reused
     * on every switch.
     */
    private val gridFragment: Fragment = createGridFragment()

    private val dallatixFragment: Fragment = createDallatixFragment()

    private val eventsFragment: Fragment = createEventsFragment()

    private val optionFourFragment: Fragment = createOptionFourFragment()

    private val optionFiveFragment: Fragment = createOptionFiveFragment()

    /**
     * Passed to DeepLinkHandler; a click through it asks homeProViewModel to handle the home
     * action.
     */
    private val navigationClickListener:
        View.OnClickListener =
        View.OnClickListener { v -> onHomeClick(this, v) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inicializa as viewModels antecipadamente.
        eventListViewModel
        genericViewModel
        eventCalendarViewModel
        paymentViewModel
        // The events tab's rows and carousel ask these shared view models to navigate, as in EventHomeActivity.
        eventListViewModel.navigation.observe(this) { EventHomeActivity.openEvent(this, it) }
        genericViewModel.navigation.observe(this) { EventHomeActivity.openEvent(this, it) }

        // A non-null bundle means the system recreated the activity, so the saved tab is rebuilt
        // instead of adding the grid a second time.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            showInitialFragment()
        }

        // The bottom bar listener is attached only here, after the first fragment is already in
        // place.
        setupNavigation()
        observeUpdateResults()
        showFeelingNotificationIfNeeded(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so losing app access is noticed when the user comes back to the
        // home.
        checkChurchActive()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SELECTED_POSITION", selectedNavigationId)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
        showFeelingNotificationIfNeeded(intent)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request 10000 with RESULT_OK the activity relaunches itself with its own intent and
        // finishes, with both transitions disabled.
        if (
            requestCode == 10000 &&
            resultCode == Activity.RESULT_OK
        ) {
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        // The current tab gets the first chance to consume back; only when it returns false does
        // the activity handle it.
        if (currentToolbarHost?.handleBackPress() == true) return
        super.onBackPressed()
    }

    open fun createGridFragment(): Fragment = HomeProGridFragment.newInstance()

    open fun createDallatixFragment(): Fragment = DallatixHomeFragment()

    open fun createEventsFragment(): Fragment = HomeProEventsFragment.newInstance()

    open fun createOptionFourFragment(): Fragment = HomeProDonationsFragment.newInstance()

    open fun createOptionFiveFragment(): Fragment = HomeProMoreFragment.newInstance2()

    private fun setupNavigation() {
        // homeProViewModel receives this activity's lifecycle events from here on.
        lifecycle.addObserver(homeProViewModel)
        binding.mainBottomNavigation.setOnNavigationItemSelectedListener { item ->
            onNavigationItemSelected(
                this,
                item
            )
        }
    }

    private fun showInitialFragment() {
        // Tagged with option one's id so that showFragment later finds the grid by tag and shows
        // it rather than adding it again.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.home_fragment_container,
                gridFragment,
                (R.id.home_navigation_option_one).toString()
            )
            .commitAllowingStateLoss()

        currentFragment = gridFragment
        // No action bar is set on this path, unlike the revisit branch of showFragment.
        currentToolbarHost = gridFragment as ToolbarHost
    }

    private fun handleDeepLink(intent: Intent?) {
        val data = intent?.data
        DeepLinkHandler(this, data, navigationClickListener).handle()
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // Fragments restored by the system are different instances from the fields, so all are
        // removed and the current tab is added fresh from its field.
        removeAllFragments()
        val position =
            savedInstanceState.getInt("SELECTED_POSITION")

        // currentFragment is still null here, so showFragment adds the tab without hiding
        // anything.
        selectTab(position)
        // The listener is not attached yet, so this only moves the bar's highlight to the restored
        // tab.
        binding.mainBottomNavigation.selectedItemId = position
    }

    private fun selectTab(itemId: Int) {
        // Stored before the switch; an id outside the five options updates this value but shows
        // nothing.
        selectedNavigationId = itemId
        when (itemId) {
            R.id.home_navigation_option_one -> {
                showFragment(gridFragment, itemId.toString())
            }

            R.id.home_navigation_option_two -> {
                showFragment(dallatixFragment, itemId.toString())
            }

            R.id.home_navigation_option_three -> {
                showFragment(eventsFragment, itemId.toString())
            }

            R.id.home_navigation_option_four -> {
                showFragment(optionFourFragment, itemId.toString())
            }

            R.id.home_navigation_option_five -> {
                showFragment(optionFiveFragment, itemId.toString())
            }
        }
    }

    private fun showFragment(
        fragment: Fragment,
        tag: String
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // commitNow elsewhere makes each add finish at once, so a tab added earlier is always
        // found here by its tag.
        val fragmentCache = supportFragmentManager.findFragmentByTag(tag)

        // First visit to a tab: the fragment is added and the previous one hidden in the same
        // transaction, so only one tab is visible.
        if (fragmentCache == null) {
            if (currentFragment == null) {
                transaction.add(R.id.home_fragment_container, fragment, tag).commitNow()
            } else {
                transaction.add(
                    R.id.home_fragment_container,
                    fragment,
                    tag
                ).hide(currentFragment!!).commitNow()
            }
            currentFragment = fragment
            // A tab fragment that does not implement ToolbarHost throws a ClassCastException here.
            currentToolbarHost = fragment as ToolbarHost
        } else {
            // Revisit: the cached tab is shown again, then its toolbar becomes the action bar, its
            // title is set and its content is refreshed.
            transaction.hide(currentFragment!!).show(fragment).commitNow()
            currentFragment = fragment
            currentToolbarHost = fragment as ToolbarHost
            setSupportActionBar(currentToolbarHost!!.getToolbar())
            setTitle(currentToolbarHost!!.getTitle())
            currentToolbarHost?.refreshContent()
        }
    }

    private fun showUpdateDownloadedDialog(result: AppUpdateResult.Downloaded) {
        // The positive button carries the cancel label and only dismisses; the negative button
        // carries the ok label and installs the downloaded update.
        AlertDialogHelper.create(
            context = this,
            title = getString(R.string.home_dialog_update_finished_title),
            message = getString(R.string.home_dialog_update_finished_message),
            positiveButtonListener = { dialog, which ->
                dismissDialog(dialog, which)
            },
            positiveButtonTitle =
                getString(R.string.home_dialog_update_finished_button_cancel),
            negativeButtonListener = { dialog, which ->
                onInstallUpdateConfirmed(this, result, dialog, which)
            },
            negativeButtonTitle =
                getString(R.string.home_dialog_update_finished_button_ok)
        ).show()
    }

    private fun showFeelingNotificationIfNeeded(intent: Intent?) {
        // Only intents flagged as coming from the feeling notification open the dialog; the
        // dialog's callback switches to the dallatix tab.
        if (
            intent != null && intent.getBooleanExtra(
                "br.com.velrerix.presentation.feeling.bundle_feeling_notification",
                false
            )
        ) {
            FeelingDialogManager(supportFragmentManager) {
                navigateToDallatix(this)
            }.showMainDialog()
        }
    }

    private fun observeUpdateResults() {
        // Observed with this activity as owner, so results arrive only while it is started and
        // stop after it is destroyed.
        homeProViewModel.getUpdateResult().observe(this) { result: AppUpdateResult ->
            handleUpdateResult(this, result)
        }
    }

    private fun checkChurchActive() {
        // A missing user or missing tertiaryGroup leaves the session untouched.
        val users = homeProViewModel.getUserPerson()
        val tertiaryGroup = users?.tertiaryGroup

        if (tertiaryGroup != null) {
            // When the group is inactive the session is reset, a message is shown, login opens and
            // this activity finishes.
            if (!tertiaryGroup.isAppActive) {
                VelreRixApp.resetSession()
                ToastHelper.show(this, R.string.login_msg_church_inactive_logout)
                LoginActivity.launch(this)
                this.finish()
            }
        }
    }

    private fun removeAllFragments() {
        // Each fragment is removed in its own synchronous transaction that allows state loss, so
        // removal also works after the state has been saved.
        supportFragmentManager.fragments.forEach {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }
}
