/*
 * Converts the text once, at construction. Newlines become br tags first, since HTML parsing would
 * otherwise fold them into spaces; a null text stays null.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_text

import android.app.Application
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import app.dallatix.Dallatix

/** The sermon's text tab: its HTML text with plain newlines kept as line breaks. */
class DallatixTextViewModel(
    dallatix: Dallatix,
    application: Application,
) : AndroidViewModel(application) {
    val text: Spanned? = dallatix.text?.let {
        HtmlCompat.fromHtml(it.replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
