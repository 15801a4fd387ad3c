/*
 * Shows a paged list of event ticket transactions and handles the actions taken on each row.
 * onCreate binds the view model, requests the first page, then sets up the toolbar, the
 * endless-scrolling list, the cancel loading dialog and the cancel-state observer, in that order.
 * The activity implements EventTransactionListener, so the adapter calls back into it to cancel a
 * transaction, copy Pix or billet digits, or open ticket details. When a cancel succeeds,
 * Navigator.start opens a new instance with a flag that makes it show a success snackbar, and the
 * current instance finishes.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.databinding.EventTicketDetailTransactionItemBinding
import app.databinding.EventTransactionListActivityBinding
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.adapters.ExpandableEventInfoAdapter
import br.com.velrerix.presentation.event.model.EventTicketModel
import br.com.velrerix.presentation.event.model.EventTransactionListModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import androidx.core.content.ContextCompat
import app.ui.decoration.SpacingItemDecoration
import app.binding2.BindingDelegateFactory
import dialogs.ConfirmationDialog
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paging.hasNextPage
import qrcode.QRCodeGenerator
import app.list.EndlessScrollListener
import data.response.Response
import app.util3.ClipboardUtils
import app.util3.SnackbarHelper

class EventTransactionListActivity : BaseColoredStatusBarActivity(), EventTransactionListener {
    val viewModel: EventTransactionListViewModel by viewModel()
    val binding: EventTransactionListActivityBinding by BindingDelegateFactory.createDelegate(R.layout.event_transaction_list_activity)

    /**
     * Stays null until setupRecyclerView runs. The scroll callback reaches it through a safe call.
     */
    private var adapter: EventTransactionAdapter? = null
    /**
     * handleCancelState uses this dialog, so createCancelLoadingDialog must run before
     * observeState. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCancelLoadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            viewModel = this@EventTransactionListActivity.viewModel
            lifecycleOwner = this@EventTransactionListActivity
        }

        // Requests only the first page. Later pages are requested by the scroll listener in
        // setupRecyclerView.
        viewModel.loadTransactions()

        setupToolbar()
        setupRecyclerView()
        createCancelLoadingDialog()
        // Runs after createCancelLoadingDialog because the observer may deliver a LOADING state
        // that shows the dialog straight away.
        observeState()
        // Reads the flag that Navigator.start put in the launching intent.
        showCanceledMessage()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs a new screen
        // view.
        trackScreenView()
    }

    fun observeState() = with(viewModel) {
        // The observer is tied to the activity lifecycle, so it stops receiving states once the
        // activity is destroyed.
        cancelTransactionLiveData.observe(this@EventTransactionListActivity) { handleCancelState(it) }
    }

    /**
     * LOADING shows the blocking dialog. SUCCESS and ERROR both close it. Any other status is
     * ignored.
     */
    private fun handleCancelState(response: Response<Any>) {
        when (response.status) {
            Status.LOADING -> {
                mCancelLoadingDialog.show()
            }

            Status.SUCCESS -> {
                mCancelLoadingDialog.cancel()
                // Passing true makes the new instance show the cancel-success snackbar. finish()
                // then removes this instance, so only the reloaded list stays in the back stack.
                Navigator.start(this, true)
                finish()
            }

            Status.ERROR -> {
                // On error the screen stays open and the list is not reloaded. Only a snackbar
                // reports the failure.
                mCancelLoadingDialog.cancel()
                SnackbarHelper.showMessage(
                    baseContext,
                    binding.root,
                    R.string.event_transaction_item_cancel_error
                )
            }

            else -> {}
        }
    }

    fun trackScreenView() {
        // A new tracker is created on each call and sends one screen_view event with screen_name
        // set to event_ticket_list.
        val tracker = AnalyticsTracker()
        tracker.putString(
            "screen_name",
            "event_ticket_list"
        )
        tracker.logEvent(this, "screen_view")
    }

    fun createCancelLoadingDialog() {
        // Because setCancelable(false) is set, the user cannot dismiss this dialog. It closes only
        // in the SUCCESS or ERROR branch of handleCancelState.
        mCancelLoadingDialog = LoadingDialog.Builder(this)
            .setCancelable(false)
            .setTexts(
                R.string.event_transaction_item_cancel_dialog_title,
                R.string.event_transaction_item_cancel_dialog_subtitle
            )
            .build()
    }

    fun setupRecyclerView() {
        adapter = EventTransactionAdapter(this, this)
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.recyclerLayout.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@EventTransactionListActivity.adapter
            // The listener is given the same layoutManager that is assigned to the RecyclerView
            // just above.
            addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // Shows the loading row and requests the next page while one is available
                    if (viewModel.pagination.hasNextPage) {
                        this@EventTransactionListActivity.adapter?.showFooter()
                        viewModel.loadMoreTransactions()
                    }
                }
            })
        }
    }

    fun setupToolbar() {
        val toolbar = binding.toolbarDefault.toolbar
        // Calls the base class overload that takes a Toolbar. The screen title is set afterwards.
        setupToolbar(toolbar)

        title = getString(R.string.event_ticket_list_toolbar_title)
    }

    fun showCanceledMessage() = with(intent) {
        // This key must match the one written in Navigator.start. It defaults to false, so a
        // launch without the extra shows no message.
        val hasCanceledMessage = getBooleanExtra(
            "br.com.velrerix.presentation.event.pages.transaction_list.eventTransactionListActivity.canceled_message",
            false
        )
        if (hasCanceledMessage) {
            SnackbarHelper.showMessage(
                baseContext,
                binding.root,
                R.string.event_transaction_item_cancel_success
            )
        }
    }

    /**
     * The confirm button dismisses the dialog and then asks the view model to cancel model.entity.
     * The outcome comes back through cancelTransactionLiveData into handleCancelState. The deny
     * button only dismisses.
     */
    override fun showCancelTransactionDialog(model: EventTransactionListModel) {
        ConfirmationDialog.Builder(this)
            .setCancelable(true)
            .setTexts(
                R.string.event_transaction_item_cancel_transaction_dialog_title,
                R.string.event_transaction_item_cancel_transaction_dialog_subtitle
            )
            .setPositiveButton(
                getString(R.string.event_transaction_item_cancel_transaction_dialog_confirm),
                { dialog, _ ->
                    dialog.dismiss()
                    viewModel.cancelTransaction(model.entity)
                }
            )
            .setNegativeButton(
                getString(R.string.event_transaction_item_cancel_transaction_dialog_deny),
                { dialog, _ -> dialog.dismiss() }
            )
            .build().show()
    }

    /**
     * Copies pixDigits under the given clip label and sets digitsCopied to true. A new
     * PixCopyResetTimer then sets it back to false after 3000 ms. If the user copies at 0 s and
     * again at 2 s, the first timer still posts false at 3 s.
     */
    override fun copyPixDigits(model: EventTransactionListModel) {
        ClipboardUtils.copyToClipboard(
            baseContext,
            getString(R.string.payment_pix_success_hint_copy_barcode_full_string),
            model.pixDigits
        )

        model.digitsCopied.postValue(true)
        PixCopyResetTimer(model).start()
    }

    /**
     * Works like copyPixDigits, but copies billetDigitsRaw and resets the flag with
     * BilletCopyResetTimer.
     */
    override fun copyBilletDigits(model: EventTransactionListModel) {
        ClipboardUtils.copyToClipboard(
            baseContext,
            getString(R.string.payment_billet_success_hint_barcode),
            model.billetDigitsRaw
        )

        model.digitsCopied.postValue(true)
        BilletCopyResetTimer(model).start()
    }

    override fun showTicketSelection(model: EventTransactionListModel) {
        // With exactly one ticket, position 0 is selected and the detail dialog opens directly. A
        // null list, an empty list or two or more tickets open the pager fragment instead.
        if (model.ticketList.value?.size == 1) {
            model.selectedTicketPos = 0
            openSingleTicketDetail(model)
        } else {
            TransactionTicketsFragment.create(model).show(
                supportFragmentManager,
                "EVENT_TICKET_DETAIL_FRAGMENT_TAG"
            )
        }
    }

    fun openSingleTicketDetail(model: EventTransactionListModel) {
        openEventTicketDetail(model)
    }

    override fun openEventTicketDetail(model: EventTransactionListModel) {
        // This local binding hides the activity's binding property, so the activity's own binding
        // is named explicitly below.
        val binding = EventTicketDetailTransactionItemBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
            .setView(binding.root)

        binding.model = model
        binding.lifecycleOwner = this

        binding.recyclerView.apply {
            // The arguments 0 and 12 set the spacing between the ticket info rows.
            addItemDecoration(SpacingItemDecoration(0, 12))
            layoutManager =
                LinearLayoutManager(
                    this@EventTransactionListActivity.binding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )
            adapter = ExpandableEventInfoAdapter()
        }

        // Runs only when selectedTicket is non-null. The wrapped ticket goes to both the model and
        // the view model, and the retry callback reloads the buyer info list through the view
        // model.
        model.selectedTicket?.let { eventTicket ->
            val modelTicket = EventTicketModel(eventTicket)
            model.selectedTicketModel.setValue(modelTicket)
            viewModel.initWithTicket(modelTicket)
            model.retryLoadingBuyerInfoList = { viewModel.loadBuyerInfoList() }
        }

        // Both getters resolve the colour from resources each time they are read.
        val foregroundColor = whiteColor
        val backgroundColor = solidBlackColor
        // No QR image is set when code is null.
        model.code?.let { qrCode ->
            // Renders the transaction code as a 512x512 QR image
            val qrCodeImage = QRCodeGenerator.createQRCode(qrCode)
                .setSize(512, 512)
                .setDarkPixels(backgroundColor, foregroundColor)

            binding.eventTicketDetailTransactionCompleteStatusIcon.setImageBitmap(qrCodeImage.generate())
        }

        val dialog = builder.create()
        // Reassigned each time a dialog opens, so the callback always dismisses the most recently
        // shown dialog.
        model.closeDialog = { dialog.dismiss() }
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    val whiteColor: Int get() = ContextCompat.getColor(baseContext, R.color.white)
    val solidBlackColor: Int get() = ContextCompat.getColor(baseContext, R.color.solid_black)

    companion object Navigator {
        // showCanceledMessage defaults to false, so a normal launch shows no snackbar.
        fun start(activity: Activity, showCanceledMessage: Boolean = false) {
            val intent = Intent(activity, EventTransactionListActivity::class.java)
            intent.putExtra(
                "br.com.velrerix.presentation.event.pages.transaction_list.eventTransactionListActivity.canceled_message",
                showCanceledMessage
            )
            activity.startActivity(intent)
        }
    }
}
