/*
 * Two-tab FragmentPagerAdapter for the donation report. Each entry in tabs pairs the approved flag
 * handed to DonationReportListFragment with that tab's title resource, so the list sets both the
 * order and the number of tabs.
 */
package pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import br.com.velrerix.presentation.donation.report.DonationReportListFragment
import br.com.velrerix.xmission.R

/**
 * The donation report's two tabs: the confirmed (paid) donations and the pending ones, each a
 * list of the user's donations filtered by that status.
 */
class DonationReportPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    behavior: Int,
) : FragmentPagerAdapter(fragmentManager, behavior) {

    /**
     * Position 0 is approved = true (confirmed); position 1 is approved = false (pending).
     */
    private val tabs = listOf(
        true to R.string.donation_report_tab_confirmed,
        false to R.string.donation_report_tab_pending,
    )

    override fun getCount(): Int = tabs.size

    /**
     * FragmentPagerAdapter reuses a page fragment that already exists and calls this only when
     * there is none yet.
     */
    override fun getItem(position: Int): Fragment = DonationReportListFragment.newInstance(approved = tabs[position].first)

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].second)
}
