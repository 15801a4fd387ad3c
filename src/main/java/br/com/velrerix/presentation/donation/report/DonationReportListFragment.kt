/*
 * Shows one tab of the donation report, loaded once per view in a coroutine bound to the view's
 * lifecycle. The tab is picked by the approved flag in newInstance's arguments. The whole list is
 * fetched, and only the items whose approval matches the flag go to the private adapter. A thrown
 * call, an unsuccessful response or a missing body shows the error text; an empty filtered list
 * shows that tab's empty text.
 */
package br.com.velrerix.presentation.donation.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.models.report.ReportDetailItem
import br.com.velrerix.xmission.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * One tab of the donation report: the logged-in user's donations (the server answers by the
 * session's token) that are paid, or that are still pending, newest first as the server sends them.
 */
class DonationReportListFragment : Fragment() {

    /**
     * Injected through Koin and called in onViewCreated, so each new view fetches again.
     */
    private val donationService: DonationService by inject()
    private val adapter = ReportAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_donation_report_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of these views must exist in the layout; a missing one throws here.
        val list = view.findViewById<RecyclerView>(R.id.donation_report_rcv_items)!!
        val message = view.findViewById<TextView>(R.id.donation_report_txt_message)!!
        val progress = view.findViewById<ProgressBar>(R.id.donation_report_pgb_load)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Throws if the fragment was not made by newInstance, which is what sets this argument.
        val approved = requireArguments().getBoolean(ARG_APPROVED)

        // The coroutine is cancelled with the view, so it never touches views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            progress.visibility = View.VISIBLE
            message.visibility = View.GONE
            // A thrown exception, an unsuccessful response, a null body and a null list all become
            // null here, so they share one error path.
            val items = runCatching { donationService.getDonations() }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.objects
            progress.visibility = View.GONE
            if (items == null) {
                message.setText(R.string.donation_report_error)
                message.visibility = View.VISIBLE
                return@launch
            }
            // Both tabs fetch the full list and keep their half: the paid tab keeps items with
            // isApproved true, and the pending tab keeps those with false.
            val shown = items.filter { it.isApproved == approved }
            // Set before the empty check, so rows left from an earlier load are cleared even when
            // nothing matches.
            adapter.items = shown
            if (shown.isEmpty()) {
                message.setText(if (approved) R.string.donation_report_empty_confirmed else R.string.donation_report_empty_pending)
                message.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds the filtered items and binds one row per item.
     */
    private class ReportAdapter : RecyclerView.Adapter<ReportAdapter.Row>() {
        /**
         * Any new list redraws every row.
         */
        var items: List<ReportDetailItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Row(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.item_donation_report_txt_title)!!
            val date: TextView = view.findViewById(R.id.item_donation_report_txt_date)!!
            val amount: TextView = view.findViewById(R.id.item_donation_report_txt_amount)!!
            val detail: TextView = view.findViewById(R.id.item_donation_report_txt_detail)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_donation_report, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            // A missing date shows as empty text.
            holder.date.text = item.date.orEmpty()
            holder.amount.text = item.amount
            // A pending billet shows its digits so it can still be paid; otherwise the method.
            holder.detail.text = if (!item.isApproved && !item.digits.isNullOrBlank()) item.digits else item.paymentType.orEmpty()
        }
    }

    companion object {
        private const val ARG_APPROVED = "ARG_APPROVED"

        /**
         * The only place the tab flag is set; it is kept in the arguments, so it survives
         * re-creation.
         */
        fun newInstance(approved: Boolean) = DonationReportListFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_APPROVED, approved) }
        }
    }
}
