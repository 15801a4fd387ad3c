/*
 * Supplies the home grid with a fixed menu of five entries, each pairing an id, icon, label and
 * activity to launch.
 */
package home.profile

import br.com.velrerix.models.MenuItem
import br.com.velrerix.presentation.base.activity.SimpleWebViewActivity
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.home.pro.HomeProGridFragment2
import br.com.velrerix.presentation.institutionalpage.InstitutionalPagesActivity
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.xmission.R

class HomeMenuProvider : HomeProGridFragment2() {

    /**
     * Builds a new mutable list on every call, with labels resolved through getString, so it needs
     * an attached context. The list order is pages, diary, live, downloads, share, while the ids
     * run 4, 2, 3, 5, so ids do not follow position. Only the live entry passes the extra
     * arguments 0 and true, and the share entry takes its id from getShareItemId.
     */
    override fun buildMenuItems(): MutableList<MenuItem> {
        return mutableListOf(
            MenuItem(
                4, R.drawable.ic_menu_pages, getString(R.string.option_page),
                InstitutionalPagesActivity::class.java
            ),
            MenuItem(
                2, R.drawable.ic_menu_diary, getString(R.string.option_diary),
                EventCalendarActivity::class.java
            ),
            MenuItem(
                3, R.drawable.ic_menu_live, getString(R.string.option_live),
                LiveHomeActivity::class.java, 0, true
            ),
            MenuItem(
                5, R.drawable.ic_menu_downloads, getString(R.string.option_download),
                DownloadHomeActivity::class.java
            ),
            MenuItem(
                getShareItemId(), R.drawable.ic_menu_share,
                getString(R.string.option_share),
                SimpleWebViewActivity::class.java
            )
        )
    }

    companion object HomeMenuFactory {
        fun create() = HomeMenuProvider()
    }
}
