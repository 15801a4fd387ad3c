/*
 * Shows a dialog that pages through a transaction's tickets with ViewPager2, one
 * EventTicketDetailFragment per ticket position. Factory.create passes the model through the
 * constructor and it is kept as a field. The inner adapter reads that field for both the page
 * count and each page. The pager is set up inside onCreateView, after the binding is inflated.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.EventTicketDetailViewPagerBinding
import br.com.velrerix.presentation.event.model.EventTransactionListModel

class TransactionTicketsFragment(
    private val model: EventTransactionListModel? = null
) : DialogFragment() {
    lateinit var binding: EventTicketDetailViewPagerBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EventTicketDetailViewPagerBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        // A transparent window background lets only the inflated layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setupViewPager()

        return binding.root
    }

    fun setupViewPager() {
        val adapter = TicketPagerAdapter(this)
        binding.pager.adapter = adapter
    }

    /**
     * The class is inner so that it can read the outer fragment's model. Passing the fragment ties
     * the page fragments to this dialog's child fragment manager and lifecycle.
     */
    inner class TicketPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Returns zero if the model or its ticket list value is null, including after system recreation.
         */
        override fun getItemCount(): Int = model?.ticketList?.value?.size ?: 0

        override fun createFragment(position: Int): Fragment {
            // position runs from 0 to getItemCount() - 1 and is passed on as the index into the
            // model's ticket list.
            return EventTicketDetailFragment.newInstance(model!!, position)
        }
    }

    companion object Factory {
        /**
         * Accepts a null model. With a null model, the pager shows zero pages.
         */
        fun create(
            model: EventTransactionListModel?
        ): DialogFragment {
            return TransactionTicketsFragment(model)
        }
    }
}
