/*
 * Runs a three-step ticket checkout in a pager that cannot be swiped, whose page changes arrive as
 * navigation events from the ticket view model, with a stepper that mirrors the page and only
 * allows jumping back. Each page change pushes the ticket total into the payment view model, and
 * buying hands that total over for validation. Purchase status then drives a loading dialog and a
 * billet, pending or success dialog. A blocked-user payment error opens an unlock flow whose
 * states arrive through a flow. Dialog exits set result code 98 after a confirmed purchase and 99
 * otherwise, while the BACK event and the back key set none.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.binding2.BindingDelegateFactory
import app.databinding.EventTicketPurchaseBinding as EventTicketPurchaseActivityBinding
import app.databinding.EventTicketPurchaseBilletItemBinding
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.model.EventTransactionModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.paymentnew.fragments.PaymentDonationState
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.presentation.user.widgets.unlock.BlockedUserComponent
import br.com.velrerix.xmission.R
import contact.EmailLauncher
import contact.PhoneLauncher
import dialogs.ConfirmationDialog
import dialogs.InfoDialog
import dialogs.LoadingDialog
import dialogs.LoadingIndicator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.config.DefaultPaymentConfig
import data.response.Resource
import summary.OrderSummaryView
import ticket.checkout.analytics.AdvanceStepTracker
import ticket.checkout.analytics.BackStepTracker
import ticket.checkout.analytics.ExitCheckoutTracker
import app.util3.ClipboardUtils
import app.util3.SnackbarHelper
import app.util3.KeyboardUtils

/**
 * The trackers and the unlock dialog below are created the first time they are needed, and the
 * lateinit fields are set during onCreate.
 */
class EventTicketPurchaseActivity : BaseColoredStatusBarActivity() {
    private val binding: EventTicketPurchaseActivityBinding by BindingDelegateFactory.createDelegate(
        R.layout.event_ticket_purchase_activity,
    )
    private val ticketViewModel: EventTicketPurchaseViewModel by viewModel()
    /**
     * The banner and donation state are read only when this view model is first created, so later
     * changes to the event do not reach these parameters.
     */
    private val paymentViewModel: PaymentViewModel by viewModel {
        parametersOf(
            ticketViewModel.event.value?.banner,
            PaymentDonationState(DefaultPaymentConfig(ticketViewModel)),
        )
    }
    private var pagerAdapter: EventTicketPurchasePagerAdapter? = null
    private lateinit var mLoadingDialog: LoadingDialog
    private lateinit var blockedUserComponent: BlockedUserComponent
    /**
     * Holds the unlock dialog currently on screen, so each new unlock state can dismiss it before
     * showing the next one.
     */
    private var unlockDialog: LoadingIndicator? = null
    private var orderSummaryView: OrderSummaryView? = null
    private var backwardTracker: BackStepTracker? = null
    private var forwardTracker: AdvanceStepTracker? = null
    private var backPressTracker: ExitCheckoutTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces the payment view model to be created up front.
        paymentViewModel
        binding.viewModel = ticketViewModel
        binding.lifecycleOwner = this

        // LiveData observers registered below only receive values once the activity is started,
        // which is after setupLoadingDialog and setupUnlockUserComponent have filled their
        // lateinit fields; the unlock flow collector starts at once, so it is launched only after
        // the component exists.
        setupToolbar()
        setupViewPager()
        setupSteps()
        observeNavigation()
        observePurchaseState()
        observeViewModels()
        setupLoadingDialog()
        setupUnlockUserComponent()
        observeUnlockUserResponse()
        observeEventModel()
    }

    private fun observeEventModel() {
        ticketViewModel.event.observe(this) { eventDetail ->
            updateOrderSummary(eventDetail)
        }
    }

    /**
     * Ignores a null event; otherwise builds the summary view once and reuses it. It passes the
     * currency name of the first ticket type's price, or an empty string when there are no ticket
     * types or any link in that chain is null.
     */
    private fun updateOrderSummary(eventDetail: EventDetailModel?) {
        if (eventDetail != null) {
            if (orderSummaryView == null) {
                orderSummaryView = OrderSummaryView(this)
            }
            orderSummaryView?.setup(
                null,
                eventDetail.entity.eventTicketTypeList?.firstOrNull()?.price?.currency?.name ?: "",
                emptyList(),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onBackPressed() {
        // Creates the exit tracker on the first back press; later presses reuse it.
        backPressTracker?.run { this } ?: let { backPressTracker = ExitCheckoutTracker(this) }
        // Steps are reported one-based, so leaving from the first page (item 0) reports step 1.
        backPressTracker?.trackStep(binding.viewPager.currentItem + 1)
        super.onBackPressed()
    }

    private fun trackScreenView() {
        val tracker = AnalyticsTracker()
        tracker.putString("screen_name", "event_ticket_purchase")
        tracker.logEvent(this, "screen_view")
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarDefault.toolbar
        setupToolbar(toolbar)
        title = getString(R.string.event_ticket_purchase_toolbar_title)
    }

    private fun setupViewPager() {
        pagerAdapter = EventTicketPurchasePagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With swiping disabled, pages change only when code sets currentItem, through goToPage or
        // a stepper tap.
        binding.viewPager.pagingEnabled = false
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    binding.stepper.go(position, true)

                    // A position higher than the previous item counts as a forward move, and an
                    // equal or lower one as backward. For example, moving from page 0 to page 1
                    // reports steps 1 to 2.
                    if (position > binding.viewPager.previousItem) {
                        forwardTracker?.run { this }
                            ?: let { forwardTracker = AdvanceStepTracker(baseContext) }
                        forwardTracker?.trackStep(binding.viewPager.previousItem + 1, position + 1)
                    } else {
                        backwardTracker?.run { this }
                            ?: let { backwardTracker = BackStepTracker(baseContext) }
                        backwardTracker?.trackStep(binding.viewPager.previousItem + 1, position + 1)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {}
            },
        )
    }

    private fun setupSteps() {
        val steps =
            arrayListOf(
                getString(R.string.event_ticket_purchase_step_1),
                getString(R.string.event_ticket_purchase_step_2),
                getString(R.string.event_ticket_purchase_step_3),
            )
        binding.stepper.setSteps(steps)
        // Only steps before the current page respond to a tap, so the user can revisit earlier
        // pages but cannot skip ahead.
        binding.stepper.setOnStepClickListener { step ->
            if (step < binding.viewPager.currentItem) {
                binding.viewPager.currentItem = step
                binding.stepper.go(step, true)
            }
        }
    }

    private fun observeNavigation() {
        ticketViewModel.navigation.observe(this) { event ->
            when (event.options) {
                EventTicketPurchaseNavigationOptions.SELECT_TICKETS_FRAGMENT,
                EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT,
                EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT,
                -> {
                    // Every page change pushes the current ticket total into the payment view
                    // model, as a Double or as null when no total is set, before the pager moves.
                    // The page index must arrive as an Int in event.data, and any other type
                    // throws at the cast.
                    paymentViewModel.onAmountChanged(
                        ticketViewModel.totalTicketsPrice.value?.amount?.toDouble(),
                        false,
                    )
                    goToPage(event.data as Int)
                    KeyboardUtils.hideKeyboard(this)
                }

                EventTicketPurchaseNavigationOptions.BACK -> {
                    // finishWithResult(false) falls through to plain back navigation and sets no
                    // result code.
                    finishWithResult(false)
                }

                EventTicketPurchaseNavigationOptions.BUY_TICKETS -> {
                    // Buying is refused while a card is still being added; otherwise the current
                    // total is handed to the payment view model for validation.
                    if (paymentViewModel.cardsLoadingLive.value == true) {
                        SnackbarHelper.showMessage(
                            baseContext,
                            binding.root,
                            R.string.event_ticket_purchase_tickets_not_possible_while_adding_card,
                        )
                    } else {
                        paymentViewModel.updateAmountValidity(
                            ticketViewModel.totalTicketsPrice.value,
                        )
                    }
                }

                EventTicketPurchaseNavigationOptions.VALIDATION_ERROR -> {
                    // Only the two known validation throwables produce a message; any other error,
                    // or data that is not a throwable, is ignored.
                    when (event.data as? Throwable) {
                        is EventTicketPurchaseViewModel.NoTicketsAddedThrowable -> {
                            SnackbarHelper.showMessage(
                                baseContext,
                                binding.root,
                                R.string.event_ticket_purchase_no_ticket_selected,
                            )
                        }
                        is EventTicketPurchaseViewModel.MissingTicketsInfo -> {
                            SnackbarHelper.showMessage(
                                baseContext,
                                binding.root,
                                R.string.event_ticket_purchase_tickets_not_correctly_filled,
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun observePurchaseState() {
        ticketViewModel.purchaseStatusLiveData.observe(this) { state ->
            when (state.status) {
                // The loading dialog cannot be cancelled by the user, so it stays on screen until
                // a later status cancels it.
                Status.LOADING -> mLoadingDialog.show()
                Status.SUCCESS -> {
                    mLoadingDialog.cancel()
                    handlePurchaseResult(state.data)
                    // Clearing valueValid after the result dialog opens returns the payment view
                    // model to its unvalidated state.
                    paymentViewModel.valueValid.value = false
                }

                Status.ERROR -> {
                    mLoadingDialog.cancel()
                    val user = ticketViewModel.userData.value
                    // The unlock dialog is offered only for the specific blocked-user payment
                    // error, and only when user data is loaded. Its phone falls back to phone2
                    // when phone is null, and valueValid is left unchanged on this path.
                    if (blockedUserComponent.isSpecificPaymentError(state.error) && user != null) {
                        blockedUserComponent
                            .createDialog(
                                user.tertiaryGroup?.email,
                                user.tertiaryGroup?.phone
                                    ?: user.tertiaryGroup?.phone2,
                            ).show()
                    } else {
                        showPurchaseError(state.error?.message)
                        paymentViewModel.valueValid.value = false
                    }
                }
                else -> mLoadingDialog.cancel()
            }
        }
    }

    private fun handlePurchaseResult(data: Any?) {
        // Anything other than an EventTransactionModel becomes null here.
        val transaction = data as? EventTransactionModel
        when {
            // Billet is checked before pending, so a billet transaction always gets the billet
            // dialog even if it is also pending.
            transaction != null && transaction.payment.isBillet() -> {
                showBilletSuccessDialog(transaction)
            }

            // Pending payments (Pix and others awaiting confirmation) show the pending notice.
            transaction!!.payment.isPending() -> {
                showInfoDialog(getString(R.string.event_ticket_purchase_payment_pending_message))
            }

            else -> {
                showPurchaseSuccessDialog()
            }
        }
    }

    private fun setupLoadingDialog() {
        mLoadingDialog =
            LoadingDialog
                .LoadingDialogBuilder(this)
                .setCancelable(false)
                .setTitle(
                    R.string.event_ticket_purchase_send_buying_ticket_request_title,
                    R.string.event_ticket_purchase_send_buying_ticket_request_subtitle,
                ).build()
    }

    private fun observeViewModels() {
        // Empty observers keep these LiveData active while the activity is started, which matters
        // for sources that only update when observed.
        paymentViewModel.paymentModel.observe(this) { }
        ticketViewModel.totalTicketsPrice.observe(this) { }
    }

    private fun showBilletSuccessDialog(model: EventTransactionModel) {
        // A separate binding for the dialog layout; inside this method it shadows the activity's
        // binding.
        val binding = EventTicketPurchaseBilletItemBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(this)
        dialog.setView(binding.root)

        binding.viewModel = model
        binding.lifecycleOwner = this

        val alertDialog =
            dialog.create().apply {
                // The dialog layout triggers these callbacks through the model; closing dismisses
                // the dialog and finishes with result code 99.
                model.closeDialog = {
                    dismiss()
                    finishWithResult(true)
                }

                // Copies the raw billet digits under the barcode hint label, raises digitsCopied,
                // and starts a timer that lowers it three seconds later. Each tap starts its own
                // timer, and whichever timer ends first clears the flag.
                model.copyCode = {
                    ClipboardUtils.copyToClipboard(
                        baseContext,
                        getString(R.string.payment_billet_success_hint_barcode),
                        model.billetDigitsRaw,
                    )

                    model.digitsCopied.value = true
                    CopyFeedbackTimer(model).start()
                }
            }

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    private fun goToPage(page: Int) {
        binding.viewPager.currentItem = page
        binding.stepper.go(page, true)
    }

    /**
     * isBack false with isSuccess false does plain back navigation with no result code, isSuccess
     * true sets 98, and isBack true alone sets 99. For example, the negative button of the success
     * dialog calls finishWithResult(true), which yields 99.
     */
    private fun finishWithResult(
        isBack: Boolean,
        isSuccess: Boolean = false,
    ) {
        if (!isBack && !isSuccess) {
            // Calls the superclass back handling directly, so the exit tracking in this class's
            // onBackPressed is not recorded.
            super.onBackPressed()
            return
        }

        if (isSuccess) {
            setResult(98)
        } else {
            setResult(99)
        }

        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Forwards the permission result to every fragment the support fragment manager holds
        // directly, then to the default handling.
        supportFragmentManager.fragments.forEach {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setupUnlockUserComponent() {
        // Wires the blocked-user dialogs to the email and phone launchers and to the view model's
        // unlock request.
        blockedUserComponent =
            BlockedUserComponent(
                this,
                this,
                EmailLauncher(this)::execute,
                PhoneLauncher(this)::execute,
                ticketViewModel::unlockUser,
            )
    }

    private fun observeUnlockUserResponse() {
        // Collects in the lifecycle scope, which runs from onCreate until the activity is
        // destroyed, not only while the activity is visible.
        lifecycleScope.launch {
            ticketViewModel.userUnlockState
                .collect {
                    // Each handled state replaces the visible unlock dialog, so at most one is
                    // shown; any other state leaves the current dialog in place.
                    when (it) {
                        is Resource.Processing -> {
                            unlockDialog?.dismiss()
                            unlockDialog = blockedUserComponent.createProcessingDialog()
                            unlockDialog?.show()
                        }
                        is Resource.Processed -> {
                            unlockDialog?.dismiss()
                            unlockDialog = blockedUserComponent.createSuccessDialog()
                            unlockDialog?.show()
                        }
                        is Resource.Error -> {
                            unlockDialog?.dismiss()
                            unlockDialog = blockedUserComponent.createErrorUnlockDialog()
                            unlockDialog?.show()
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun showPurchaseSuccessDialog() {
        ConfirmationDialog
            .ConfirmationDialogBuilder(this)
            .setCancelable(false)
            .setTitle(
                R.string.event_ticket_purchase_buy_ticket_success_title,
                R.string.event_ticket_purchase_buy_ticket_success_subtitle,
            )
            .setPositiveButton(
                getString(R.string.event_ticket_purchase_buy_ticket_success_positive_button),
            ) { dialog, _ ->
                dialog.dismiss()
                // Confirming reports success with result code 98.
                finishWithResult(true, true)
                finish()
            }
            .setNegativeButton(
                getString(R.string.event_ticket_purchase_buy_ticket_success_negative_button),
            ) { dialog, _ ->
                dialog.dismiss()
                // Declining still finishes the activity, but with result code 99.
                finishWithResult(true)
            }
            .build()
            .show()
    }

    private fun showPurchaseError(error: String?) {
        SnackbarHelper.showText(
            baseContext,
            binding.root,
            if (error.isNullOrBlank()) {
                getString(R.string.event_ticket_purchase_buy_ticket_error)
            } else {
                error
            },
        )
    }

    private fun showInfoDialog(message: String) {
        InfoDialog
            .InfoDialogBuilder(this, true)
            .setMessage(message)
            .build()
            .apply {
                // However the info dialog is closed, the activity finishes with result code 99.
                setOnDismissListener {
                    dismiss()
                    finishWithResult(true)
                }
            }.show()
    }

    companion object {
        fun start(
            activity: Activity,
            requestCode: Int = 100,
        ) {
            activity.startActivityForResult(
                Intent(activity, EventTicketPurchaseActivity::class.java),
                requestCode,
            )
        }
    }
}
