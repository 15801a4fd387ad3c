/*
 * Builds the donation types screen from DonationOptionsViewModel's live data and sends each tap to
 * its flow. The screen state observer picks which of the loading, content, empty or error views
 * shows. The options observer fills both adapters and toggles the highlight, list and bank account
 * groups. Types are fetched on first creation, or after re-creation when the view model holds no
 * options yet. A highlighted tap opens a dialog, a list tap fills the shared payment view model
 * and stacks PaymentFragment in this view's container, and the share answer becomes a plain-text
 * share.
 */
package br.com.velrerix.presentation.donation.options

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AppBarState
import app.databinding.FragmentDonationsBinding
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.presentation.donation.bankaccount.BankAccountActivity
import br.com.velrerix.presentation.donation.report.DonationReportTabsActivity
import br.com.velrerix.presentation.donation.options.info.DonationInfoFragment
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.paymentnew.fragments.PaymentFragment
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The donation types screen: highlighted types in a horizontal row, the other types below, and a
 * button to the bank accounts when any are configured. A highlighted type opens the donation
 * sheet; a type of the list below is handed to the host's payment flow (PaymentViewModel, made by
 * the host activity with its donation state), which moves to the define-value step.
 */
open class DonationsFragment : Fragment() {

    /**
     * Owned by this fragment, so its options survive configuration changes and let onViewCreated
     * skip a second fetch.
     */
    private val viewModel: DonationOptionsViewModel by viewModel()
    /**
     * Shared with the host activity, so the selection made in openPaymentFlow is there for the
     * payment screens.
     */
    private val paymentViewModel: PaymentViewModel by sharedViewModel()
    /**
     * Set in onCreateView or by setBinding and cleared in onDestroyView; onViewCreated requires it
     * to be set.
     */
    private var binding: AppBarState? = null

    /**
     * The adapters are created once per fragment and attached again to each new view.
     */
    private val highlightAdapter = DonationHighlightAdapter { openDonation(it) }
    /**
     * The first callback handles a row tap and the second handles the row's share action.
     */
    private val donationAdapter = DonationAdapter({ openPaymentFlow(it) }, { viewModel.share(it) })

    /**
     * Lets a subclass that inflates a wrapping layout hand over the inner donations binding before
     * onViewCreated runs.
     */
    fun setBinding(binding: AppBarState) {
        this.binding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's menu items are not added to the activity's menu.
        setHasOptionsMenu(true)
    }

    /** The menu opens the user's donation report (DonationReportTabsActivity). */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_donations, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_donation_report) {
            DonationReportTabsActivity.launch(requireActivity())
            return true
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated against the container without attaching it, so the layout params come from the
        // parent.
        val created = FragmentDonationsBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails at once when neither onCreateView nor setBinding has provided a binding.
        val screen = binding!!

        // Highlighted types scroll sideways; the remaining types form the vertical list below.
        screen.donationRcvHighlight.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        screen.donationRcvHighlight.adapter = highlightAdapter
        screen.donationRcvProjects.layoutManager = LinearLayoutManager(requireContext())
        screen.donationRcvProjects.adapter = donationAdapter
        // The account names are asked of the view model at the moment of the tap, not when the
        // view is built.
        screen.donationBtnAccount.setOnClickListener {
            BankAccountActivity.start(requireActivity(), viewModel.createBankAccountNames())
        }
        // The error view's button repeats the same fetch as the first load.
        screen.viewError.button.setOnClickListener { viewModel.retrieveDonationTypes() }

        viewModel.screenStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                ScreenState.LOADING -> screen.showDonationLoadingState()
                ScreenState.LOADED -> screen.showDonationMainContent()
                ScreenState.EMPTY -> screen.showDonationEmptyState()
                ScreenState.HTTP_ERROR -> screen.showDonationErrorState(getString(R.string.donation_types_http_error))
                // A null state is shown as the network error.
                ScreenState.NETWORK_ERROR, null -> screen.showDonationErrorState(getString(R.string.donation_types_network_error))
            }
        })
        viewModel.optionsLiveData.observe(viewLifecycleOwner, Observer { options -> showOptions(screen, options) })
        viewModel.shareResults.observe(viewLifecycleOwner, Observer { result ->
            val content = result.data
            if (result.status == Status.SUCCESS && content != null) {
                // The name and the link are joined by a newline, and each is left out when null;
                // with both null, the shared text is empty.
                shareText(listOfNotNull(content.contentName, content.shareUrl).joinToString("\n"))
            }
        })

        // A first creation always fetches. After re-creation the fetch runs only when the view
        // model has no options, so an answer that is already loaded is reused.
        if (savedInstanceState == null || viewModel.optionsLiveData.value == null) {
            viewModel.retrieveDonationTypes()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showOptions(screen: AppBarState, options: DonationOptionsUI) {
        highlightAdapter.addDonationTypes(options.donationHighLightTypeList)
        donationAdapter.addDonationTypes(options.donationTypeList)
        // Each group shows only when it has content: an empty highlight or project list hides its
        // section, and the account button shows only when the options report bank accounts.
        if (options.donationHighLightTypeList.isEmpty()) screen.hideDonationHighlightGroup() else screen.showDonationHighlightGroup()
        if (options.donationTypeList.isEmpty()) screen.hideDonationProjectsGroup() else screen.showDonationProjectsGroup()
        if (options.hasBankAccountList) screen.showDonationAccountGroup() else screen.hideDonationAccountGroup()
    }

    /** Opens the donation sheet for the tapped type. */
    private fun openDonation(donationType: DonationType) {
        // Shown through the parent's fragment manager under a fixed tag.
        DonationInfoFragment.newInstance(donationType).show(parentFragmentManager, "donation_info")
    }

    /** Hands the tapped type to the host's payment flow and shows it over this screen. */
    private fun openPaymentFlow(donationType: DonationType) {
        // Both calls go to the activity-shared view model before PaymentFragment is added.
        paymentViewModel.selectDonationType(donationType)
        paymentViewModel.showDefineValue()
        parentFragmentManager.beginTransaction()
            .add((requireView().parent as View).id, PaymentFragment()).addToBackStack(null).commit()
    }

    private fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser asks every time which app receives the text.
        startActivity(Intent.createChooser(intent, getString(R.string.donation_share_chooser)))
    }

    companion object {
        fun newInstance(): Fragment = DonationsFragment()
    }
}
