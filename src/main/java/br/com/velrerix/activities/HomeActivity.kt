/*
 * Fills the slots of the shared home screen by overriding the fragment factories of
 * HomeProActivity. Each override returns a new fragment, either from a factory method or from a
 * direct constructor call.
 */
package br.com.velrerix.activities

import androidx.fragment.app.Fragment
import br.com.velrerix.presentation.home.pro.HomeProActivity
import br.com.velrerix.presentation.home.pro.HomeProEventsFragment
import br.com.velrerix.presentation.home.pro.HomeProReadingPlanFragment
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeFragment
import home.profile.CustomProfileGridFragment
import home.profile.HomeMenuProvider

class HomeActivity : HomeProActivity() {
    override fun createOptionFiveFragment(): Fragment = HomeMenuProvider.create()
    override fun createGridFragment(): Fragment = CustomProfileGridFragment.create()
    override fun createOptionFourFragment(): Fragment = HomeProEventsFragment.newInstance()
    override fun createDallatixFragment(): Fragment = DallatixHomeFragment()
    /**
     * The events slot gets the reading-plan fragment, while the events fragment is supplied
     * through the option-four slot above.
     */
    override fun createEventsFragment(): Fragment = HomeProReadingPlanFragment.newInstance()
}
