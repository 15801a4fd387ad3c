/*
 * Hosts the home screen as an abstract base activity: a navigation drawer whose header and menu
 * follow the user held by HomeStarterViewModel, and a tabbed pager whose first page comes from
 * createMainPageItem and whose later pages come from the institutional menu groups that
 * InstitutionalPageViewModel delivers. onCreate sets up the toolbar, listeners, pager and drawer
 * before registering any callbacks, so the adapter already holds the main page when institutional
 * pages arrive. Menu actions that need a user show a login-required dialog with a request code,
 * and onActivityResult replays the matching action when that flow returns RESULT_OK. onResume
 * refreshes the session-dependent menu and header, and resets the session when the user's tertiary
 * group is no longer app-active.
 */
package br.com.velrerix.presentation.home.starter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import app.binding2.BindingDelegateFactory
import databinding.HomeActivityBinding
import app.util3.AlertDialogHelper
import app.util3.DrawableLoader
import app.util3.SnackbarHelper
import app.util3.ToastHelper
import analytics.StringUtils2
import br.com.velrerix.VelreRixApp
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.business.BusinessActivity
import br.com.velrerix.presentation.business.JobsActivity
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.contact.ContactActivity
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity
import br.com.velrerix.presentation.creditcard.ListCreditCardActivity
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.presentation.feeling.pages.FeelingDialogManager
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageFragment
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import br.com.velrerix.presentation.institutionalpage.InstitutionalSubMenuFragment
import br.com.velrerix.presentation.institutionalpage.HomePagerAdapter
import br.com.velrerix.presentation.membershipcard.MembershipCardListActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.nomenclature.model.decorator.LowerCaseNomenclatureTextModel
import br.com.velrerix.presentation.notification.NotificationListActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeActivity
import br.com.velrerix.presentation.reading.ReadingPlanListActivity
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.presentation.user.profile.PersonalDataActivity
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.response.Resource
import deeplink.DeepLinkHandler
import nomenclature.option.NomenclatureCellOption
import org.apache.commons.lang.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import share.ShareContent
import share.ShareHelper
import creditcard.CreditCardRepository
import androidx.appcompat.content.res.AppCompatResources

/**
 * Abstract, so a concrete home activity supplies the final class and can override the open hooks;
 * it registers itself as the navigation view's item listener in setupDrawerToggle.
 */
abstract class HomeStarterActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Every view used here comes through this binding, including the drawer, the navigation view
     * and the nested homeViewContent with toolbar, tabs and pager.
     */
    private val binding by BindingDelegateFactory.createDelegate<HomeActivityBinding>(R.layout.home_activity)

    /**
     * Both view models are resolved through Koin's viewModel delegate. This one supplies the user
     * plus the share, unread-count, state, nomenclature and app-update streams; the next supplies
     * the institutional pages.
     */
    private val homeStarterViewModel by viewModel<HomeStarterViewModel>()
    private val institutionalPageViewModel by viewModel<InstitutionalPageViewModel>()

    /**
     * Created on first use in setupViewPager and reused by setInstitutionalMenus, so institutional
     * pages are appended after the main page rather than into a new adapter.
     */
    private val pagerAdapter: HomePagerAdapter by lazy {
        HomePagerAdapter(supportFragmentManager)
    }

    /**
     * Gives the page at index 0, which the logo click and back press return to; subclasses
     * override it to replace the default HomeMainFragment tab.
     */
    open fun createMainPageItem(): HomePagerAdapter.PageItem =
        HomePagerAdapter.PageItem("Principal", HomeMainFragment.newInstance())

    // region Header

    private var lastPhotoUrl: String? = null

    /**
     * Handed to DeepLinkHandler in openDeepLink; a click asks for a donation share, whose result
     * comes back through shareState and is handled in observeShare.
     */
    private val contentClickListener: View.OnClickListener =
        View.OnClickListener {
            homeStarterViewModel.shareDonation()
        }

    /**
     * The four header views stay null until updateNavigationHeader first finds them; the null
     * check there on userName and userPhoto limits lookup and listener setup to one run.
     */
    private var userPhoto: ImageView? = null
    private var userName: TextView? = null
    private var userEmail: TextView? = null
    private var userChurch: TextView? = null

    /**
     * Called from setupDrawerToggle during onCreate and from updateMenuForSession on every
     * onResume, so the header catches up after login, logout or profile changes.
     */
    fun updateNavigationHeader() {
        val header = binding.navigationView.getHeaderView(0)
        // The user is read here for the header contents; the click listener built below reads
        // the current user on each click to decide login-versus-profile.
        val user = homeStarterViewModel.user

        // Later calls skip this block and reuse the cached views, so each view gets the click
        // listener once.
        if (header != null && userName == null && userPhoto == null) {
            userName = header.findViewById(R.id.user_name)
            userPhoto = header.findViewById(R.id.user_photo)
            userEmail = header.findViewById(R.id.user_email)
            userChurch = header.findViewById(R.id.user_church)

            val userClickListener = View.OnClickListener {
                binding.homeNavigationDrawer.h()

                if (homeStarterViewModel.user == null) {
                    AlertDialogHelper.createLoginRequiredDialog(
                        this,
                        10004
                    ).show()
                } else {
                    openPersonalData()
                }
            }

            userPhoto?.setOnClickListener(userClickListener)
            userName?.setOnClickListener(userClickListener)
            userEmail?.setOnClickListener(userClickListener)
            userChurch?.setOnClickListener(userClickListener)
        }

        if (user != null) {
            // The name is written only while the field is blank, so a name already shown stays
            // until the signed-out branch below clears it.
            if (StringUtils2.isNullOrBlank(userName!!.text.toString())) {
                userName!!.text = user.fullName
            }

            // The photo reloads only when the URL is non-blank and differs from lastPhotoUrl; two
            // resumes with the same URL load it once, and a blank URL leaves the current image.
            if (StringUtils2.isNotNullOrBlank(user.photo) && !StringUtils.equals(user.photo, lastPhotoUrl)) {
                lastPhotoUrl = user.photo

                // Loads with a placeholder tinted with on_primary_variant and caches the decoded
                // resource on disk (DiskCacheStrategy.RESOURCE).
                Glide.with(this)
                    .load(user.photo)
                    .placeholder(
                        DrawableLoader.loadWithColor(
                            applicationContext,
                            R.drawable.img_placeholder_profile,
                            R.color.on_primary_variant
                        )
                    )
                    .apply(RequestOptions.o0())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .i()
                    .into(userPhoto!!)
            }
            // Email and church are set only when the nested user and tertiary group exist;
            // otherwise the previous text remains.
            user.user?.let {
                userEmail!!.text = it.email
            }
            user.tertiaryGroup?.let {
                userChurch!!.text = it.name
            }
        } else {
            // Signed out: texts are cleared and the photo falls back to the untinted placeholder
            // drawable.
            userName?.text = null
            userEmail?.text = null
            userChurch?.text = null
            userPhoto?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.img_placeholder_profile))
        }
    }

    //share
    private fun observeShare() {
        // On SUCCESS the data must be a ShareContent, or the cast throws; a DONATION section calls
        // shareDonationDone and any other section shareApp. ERROR shows a snackbar, and other
        // statuses do nothing.
        homeStarterViewModel.shareState.h(this, { response ->
            if (response.status == Status.SUCCESS) {
                val content = response.data as ShareContent
                val shareHelper = ShareHelper(this, content)
                if (content.section == ShareSection.DONATION.value) {
                    shareHelper.shareDonationDone()
                } else {
                    shareHelper.shareApp()
                }
            } else if (response.status == Status.ERROR) {
                SnackbarHelper.showMessage(this, binding.root, R.string.share_error)
            }
        })
    }

    open fun openContact() {
        startActivity(Intent(this, ContactActivity::class.java))
    }

    // region Menu Events

    open fun openAddFriends() {
        // Only starts the request; the share sheet opens when the shareState callback in
        // observeShare gets SUCCESS.
        homeStarterViewModel.shareApp()
    }

    open fun openPersonalData() {
        // Request code 10000; onActivityResult relaunches this activity when the edit returns
        // RESULT_OK.
        startActivityForResult(
            Intent(this, PersonalDataActivity::class.java),
            10000
        )
    }

    open fun openCreditCard() {
        val user = homeStarterViewModel.user
        // Opens the card list when the repository reports stored cards for this user id, otherwise
        // the add screen in list mode; a null user passes a null id.
        if (CreditCardRepository.hasCreditCards(user?.id)) {
            ListCreditCardActivity.start(this)
        } else {
            AddCreditCardActivity.startWithList(this)
        }
    }

    open fun updateCellsMenuVisibility() {
        val user = homeStarterViewModel.user
        // The cells item is visible only for a cell leader; a null user or null flag hides it.
        // Only onCreate calls this.
        binding.navigationView.menu.findItem(R.id.nav_cells)
            .setVisible(user?.isCellLeader ?: false)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.homeNavigationDrawer.d(GravityCompat.START)
        // The user is read once per selection. Four items gate on it, each with its own request
        // code: data 10004, my groups 10006, membership cards 10007, payment 10005.
        val user = homeStarterViewModel.user

        when (item.itemId) {
            R.id.nav_addfriends -> openAddFriends()
            R.id.nav_downloads -> startActivity(Intent(this, DownloadHomeActivity::class.java))
            R.id.nav_jobs -> startActivity(Intent(this, JobsActivity::class.java))
            R.id.nav_business -> startActivity(Intent(this, BusinessActivity::class.java))
            R.id.nav_readings -> ReadingPlanListActivity.start(this)
            R.id.nav_cells -> DashboardCellActivity.start(this)
            R.id.nav_contact -> openContact()
            R.id.nav_data -> if (user == null) {
                AlertDialogHelper.createLoginRequiredDialog(
                    this,
                    10004
                ).show()
            } else {
                openPersonalData()
            }
            // Resets the session, then restarts the app through the splash activity so every
            // screen is rebuilt without a user.
            R.id.nav_exit -> {
                VelreRixApp.resetSession()
                BaseSplashActivity.restartApp(this)
            }
            R.id.nav_my_groups -> if (user == null) {
                AlertDialogHelper.createLoginRequiredDialog(
                    this,
                    10006
                ).show()
            } else {
                SmallGroupsActivity.start(this)
            }
            R.id.nav_membership_cards -> if (user == null) {
                AlertDialogHelper.createLoginRequiredDialog(
                    this,
                    10007
                ).show()
            } else {
                MembershipCardListActivity.start(this)
            }
            R.id.nav_payment -> if (user == null) {
                AlertDialogHelper.createLoginRequiredDialog(
                    this,
                    10005
                ).show()
            } else {
                openCreditCard()
            }
        }
        // Returns true for every id, unknown ones included, so NavigationView always treats the
        // selection as handled.
        return true
    }

    // endregion

    // region Activity LifeCycle

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the exit item and header match a session changed on another
        // screen; the church check follows and may finish this activity.
        updateMenuForSession()
        checkChurchActive()
    }

    override fun onBackPressed() {
        val drawer = binding.homeNavigationDrawer
        val pager = binding.homeViewContent.homeContentPagerContent

        // Checked in order: the drawer case first, then any tab past index 0 jumps to index 0, and
        // only on the first tab does default back handling run. From tab 2, one press shows tab 0
        // and the next leaves.
        when {
            drawer.C(GravityCompat.START) -> drawer.d(GravityCompat.START)
            pager.currentItem > 0 -> pager.currentItem = 0
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupHomeListeners()
        // The pager must be set up before observeViewModels registers the menuPages callback, so
        // institutional pages land after the main page.
        setupViewPager()
        setupDrawerToggle()

        // Reads the logo and cell-leader flag once at creation; only the header and exit item are
        // refreshed on resume.
        loadTertiaryGroupLogo()
        updateCellsMenuVisibility()

        setCrashlyticsUser()

        observeViewModels()
        observeNomenclature()
        observeShare()

        // Handles the flag on the launching intent; onNewIntent handles it for intents delivered
        // later.
        showFeelingNotification(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK replays an action; a cancelled login or edit does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 10000: personal data edited; 10004-10007: login finished before a menu action
            when (requestCode) {
                // Relaunches with this activity's own intent and finishes the current instance,
                // with overridePendingTransition(0, 0) removing the animation, so the whole screen
                // is rebuilt from the edited data.
                10000 ->
                    startActivity(intent).also {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                10004 -> openPersonalData()
                10006 -> SmallGroupsActivity.start(this)
                10005 -> openCreditCard()
                10007 -> MembershipCardListActivity.start(this)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Deep links reach openDeepLink only here, not from onCreate.
        openDeepLink(intent)
        showFeelingNotification(intent)
    }

    // endregion

    // region Private Methods

    private fun setupViewPager() {
        binding.homeViewContent.apply {
            pagerAdapter.addPage(createMainPageItem())
            homeContentPagerContent.adapter = pagerAdapter
            // Keeps up to two pages on each side of the current one alive instead of recreating
            // their fragments.
            homeContentPagerContent.setOffscreenPageLimit(2)
            // The tab titles come from the PageItem titles held by the adapter.
            tabLayout.setupWithViewPager(homeContentPagerContent)
        }
    }

    private fun setupHomeListeners() {
        binding.homeViewContent.homeTabLogo.setOnClickListener {
            binding.homeViewContent.homeContentPagerContent.setCurrentItem(0)
        }

        binding.homeViewContent.notificationCount.setOnClickListener {
            NotificationListActivity.start(this)
        }

        // Always show app version on long click of app logo.
        binding.homeViewContent.homeTabLogo.setOnLongClickListener {
            // The dialog text is fixed in code, and its single button only dismisses.
            AlertDialogHelper.createOneButtonDialog(
                this,
                "Versão App",
                "Nome: 25.38.2\n\nCódigo: 12538002",
                { dialog, _ ->
                    dialog.dismiss()
                },
                getString(R.string.ok)
            ).show()
            // Returning false reports the long click as not consumed.
            return@setOnLongClickListener false
        }
    }

    open fun loadTertiaryGroupLogo() {
        val user = homeStarterViewModel.user

        // A null user or group makes the logo null, isNullOrBlank true and the condition false, so
        // the non-null assertions below are reached only with a non-blank logo; otherwise the
        // layout's own image stays.
        if (!user?.tertiaryGroup?.logo.isNullOrBlank()) {
            Glide.with(this)
                .load(user!!.tertiaryGroup!!.logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.homeViewContent.homeTabLogo)
        }
    }

    private fun openDeepLink(intent: Intent?) =
        DeepLinkHandler(this, intent?.data, contentClickListener).handle()

    private fun setupDrawerToggle() {
        val drawer = binding.homeNavigationDrawer
        // Ties the toolbar's navigation button to the drawer with the open and close accessibility
        // strings.
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            binding.homeViewContent.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.a(toggle)
        toggle.i()
        binding.navigationView.setNavigationItemSelectedListener(this)

        updateNavigationHeader()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.homeViewContent.toolbar)
        // Clears the title so the toolbar shows no activity name.
        title = null
    }

    private fun setCrashlyticsUser() {
        val user = homeStarterViewModel.user
        // Crashlytics gets the email as user id only when the user, nested user and email all
        // exist; otherwise the id is left unchanged.
        user?.user?.let {
            val crashlytics = FirebaseCrashlytics.getInstance()
            it.email?.let { email ->
                crashlytics.setUserId(email)
            }
        }
    }

    private fun observeViewModels() {
        lifecycle.a(homeStarterViewModel)

        homeStarterViewModel.unreadCount.h(this, { unread ->
            binding.homeViewContent.notificationCount.text = unread.toString()
            setNotificationBadgeVisible(unread > 0)
        })

        homeStarterViewModel.state.h(this, { state ->
            when (state) {
                is Resource.Processing -> institutionalPageViewModel.retry()
            }
        })

        institutionalPageViewModel.menuPages.h(this, { state ->
            when (state) {
                is Resource.Processed -> setInstitutionalMenus(state.data as List<InstitutionalPageGroupMenu>)
            }
        })

        homeStarterViewModel.appUpdateResult.h(this) { result ->
            when (result) {
                is AppUpdateResult.Available -> result.startFlexibleUpdate(
                    activity = this,
                    requestCode = 1045
                )

                is AppUpdateResult.Downloaded -> showUpdateFinishedDialog(result)

                else -> Unit
            }
        }
    }

    private fun observeNomenclature() {
        homeStarterViewModel.nomenclatureGroups.h(this, {
            updateNavCellsTitle(it)
        })
    }

    private fun updateNavCellsTitle(nomenclatureGroup: NomenclatureGroup) {
        // A group without nomenclature falls back to the option built from
        // NomenclatureCellOption(null).
        val nomenclature = nomenclatureGroup.nomenclature ?: NomenclatureCellOption(null).build()
        val customNomenclature = LowerCaseNomenclatureTextModel(nomenclature)
        // The wrapper's resId is the format string and its params are spread as format arguments,
        // so the cells item title follows the group's naming.
        val title = getString(customNomenclature.resId, *customNomenclature.params)
        binding.navigationView.menu.findItem(R.id.nav_cells).title = title
    }

    private fun setInstitutionalMenus(menus: List<InstitutionalPageGroupMenu>) {
        menus.forEach {
            // A group with a submenu gets a submenu fragment, any other a single page fragment;
            // both take the group's title as the tab title.
            if (it.hasSubMenu()) {
                pagerAdapter.addPage(
                    HomePagerAdapter.PageItem(
                        it.title,
                        InstitutionalSubMenuFragment.newInstance(it)
                    )
                )
            } else {
                pagerAdapter.addPage(HomePagerAdapter.PageItem(it.title, InstitutionalPageFragment.newInstance(it)))
            }
        }

        // Notified once after the loop; an empty list adds nothing but still notifies.
        pagerAdapter.notifyPagesChanged()
    }

    private fun showUpdateFinishedDialog(updateResult: AppUpdateResult.Downloaded) {
        AlertDialogHelper.createTwoButtonDialog(
            activity = this,
            title = getString(R.string.home_dialog_update_finished_title),
            message = getString(R.string.home_dialog_update_finished_message),
            cancelButtonListener = { dialog, _ -> dialog.dismiss() },
            cancelButtonText = getString(R.string.home_dialog_update_finished_button_cancel),
            okButtonListener = { dialog, _ ->
                dialog.dismiss()
                homeStarterViewModel.onCompleteUpdate(updateResult)
            },
            okButtonText = getString(R.string.home_dialog_update_finished_button_ok)
        ).show()
    }

    private fun showFeelingNotification(intent: Intent?) {
        // Local function passed by reference as the dialog's Dallatix callback, which opens that
        // module's home screen.
        fun openDallatixModule() {
            startActivity(Intent(this, DallatixHomeActivity::class.java))
        }

        intent?.let {
            // The flag defaults to false, so a null intent or one without this extra shows no
            // dialog.
            if (it.getBooleanExtra("br.com.velrerix.presentation.feeling.bundle_feeling_notification", false)) {
                FeelingDialogManager(supportFragmentManager, onDallatixClick = ::openDallatixModule)
                    .showMainDialog()
            }
        }
    }

    private fun checkChurchActive() {
        homeStarterViewModel.user?.let {
            it.tertiaryGroup?.let { group ->
                if (!group.isAppActive) {
                    // The session is reset before LoginActivity starts, and finish keeps this
                    // screen off the back stack.
                    VelreRixApp.resetSession()
                    ToastHelper.showToast(this, R.string.login_msg_church_inactive_logout)
                    LoginActivity.start(this)
                    finish()
                }
            }
        }
    }

    open fun updateMenuForSession() {
        val user = homeStarterViewModel.user
        // The exit item shows only while a user exists.
        binding.navigationView.menu.findItem(R.id.nav_exit).setVisible(user != null)
        updateNavigationHeader()
    }

    /**
     * Called from the unreadCount callback with unread > 0.
     */
    open fun setNotificationBadgeVisible(isVisible: Boolean) {
        // No-op by default; subclasses may override.
    }

    companion object
}
