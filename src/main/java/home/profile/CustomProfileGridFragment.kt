/*
 * Grid fragment that opens CustomProfileActivity, carrying the unread count, whenever the profile
 * is opened.
 */
package home.profile

import br.com.velrerix.activities.CustomProfileActivity
import br.com.velrerix.presentation.home.pro.grid.HomeProGridFragment
import br.com.velrerix.presentation.user.profile.ProfileActivity

class CustomProfileGridFragment : HomeProGridFragment() {

    /**
     * Passes the unread count through unchanged with the target activity class.
     */
    override fun openProfile(unreadCount: Int) {
        ProfileActivity.launchTargetWithUnreadCount(requireActivity(), CustomProfileActivity::class.java, unreadCount)
    }

    companion object CustomProfileFactory {

        fun create() = CustomProfileGridFragment()
    }
}
