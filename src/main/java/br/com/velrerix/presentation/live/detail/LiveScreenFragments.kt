/*
 * Builds a new fragment for a chosen live-detail screen, passing it only the data that screen
 * takes.
 */
package br.com.velrerix.presentation.live.detail

import androidx.fragment.app.Fragment
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusFragment
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerFragment
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationFragment

object LiveScreenFragments {
    /**
     * The when has no else branch, so these four cases cover every LiveScreen value. Only
     * ACCEPT_JESUS receives transmissionResourceUri, and ASK_FOR_PRAYER always gets true.
     */
    fun createFragment(screen: LiveDetailViewModel.LiveScreen, transmissionResourceUri: String): Fragment = when (screen) {
        LiveDetailViewModel.LiveScreen.HOME -> LiveDetailHomeFragment.newInstance()
        LiveDetailViewModel.LiveScreen.ACCEPT_JESUS -> LiveDetailAcceptJesusFragment.newInstance(transmissionResourceUri)

        LiveDetailViewModel.LiveScreen.DONATION -> LiveDetailDonationFragment.newInstance()
        LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER -> LiveDetailAskForPrayerFragment.newInstance(true)
    }
}
