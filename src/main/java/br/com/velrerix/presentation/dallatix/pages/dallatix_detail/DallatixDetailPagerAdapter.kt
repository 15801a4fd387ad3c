/*
 * Feeds a ViewPager2 one page per entry of the configuration list, in that list's order. Each tab
 * kind maps to a fragment that is built lazily on first use and then reused. The audio fragment
 * gets the listener and the entity. The download page wraps the optional downloads list into a
 * single page. requireAudioFragment lets the host reach the audio page directly.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.paging.PageMeta
import app.paging.PagedList
import app.dallatix.Dallatix
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListConfig
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFragment
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFrom
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio.DallatixDetailAudioFragment
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio.DallatixDetailAudioListener
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_text.DallatixDetailTextFragment

class DallatixDetailPagerAdapter(
    fa: FragmentActivity,
    private val dallatix: Dallatix,
    private val dallatixDetailAudioListener: DallatixDetailAudioListener,
    private val configuration: List<DallatixDetailPagerAdapterConfiguration>,
    private val downloads: List<Download>?
): FragmentStateAdapter(fa) {

    /**
     * This is the fixed list setup for the related-downloads tab, shared by the lazily built
     * download fragment.
     */
    private val downloadListConfig = DownloadListConfig(
        type = DownloadListType.DALLATIX_RELATED_LIST_ON_TAB,
        from = DownloadListFrom.RECEIVE,
        false,
    )

    /**
     * The page count follows the configuration list, so an empty list shows no pages.
     */
    override fun getItemCount() = configuration.size

    override fun createFragment(position: Int): Fragment = fragmentFor(configuration[position])

    /**
     * Lazy delegation builds the fragment once, and every later request for the AUDIO page and
     * every requireAudioFragment call return that same instance.
     */
    private val audioFragment by lazy {
        DallatixDetailAudioFragment(dallatix, dallatixDetailAudioListener, false, inPager = true)
    }

    private val textFragment by lazy {
        DallatixDetailTextFragment(dallatix)
    }

    private val relatedDownloadListFragment by lazy {
        // Null downloads become an empty list, so the fragment always receives a list.
        DownloadListFragment(
            downloadListConfig,
            pagedDownload = PagedList(PageMeta(0L, null, 0L, 0L), downloads ?: listOf()),
        )
    }

    private fun fragmentFor(configuration: DallatixDetailPagerAdapterConfiguration): Fragment {
        // This when is exhaustive over the enum, so a new tab kind will not compile until a branch
        // is added here.
        return when (configuration) {
            DallatixDetailPagerAdapterConfiguration.AUDIO -> audioFragment
            DallatixDetailPagerAdapterConfiguration.TEXT -> textFragment
            DallatixDetailPagerAdapterConfiguration.RELATED_DOWNLOAD_LIST -> relatedDownloadListFragment
        }
    }

    /**
     * This builds the audio fragment even when the configuration holds no AUDIO tab.
     */
    fun requireAudioFragment(): DallatixDetailAudioFragment = audioFragment
}
