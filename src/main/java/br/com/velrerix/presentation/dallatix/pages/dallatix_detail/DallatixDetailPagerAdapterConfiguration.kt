/*
 * Lists the kinds of detail tab, each holding the string resource used as its tab title.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

enum class DallatixDetailPagerAdapterConfiguration(@StringRes val titleResourceId: Int) {
    AUDIO(R.string.dallatix_detail_tab_layout_audio_title),
    TEXT(R.string.dallatix_detail_tab_layout_text_title),
    RELATED_DOWNLOAD_LIST(R.string.dallatix_detail_tab_layout_download_title)
}
