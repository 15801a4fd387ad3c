package br.com.velrerix.presentation.feeling.pages.success

import android.os.Parcelable
import androidx.annotation.StringRes
import br.com.velrerix.xmission.R
import kotlinx.parcelize.Parcelize

/**
 * Class to represent the state of a successful posted feeling.
 */
@Parcelize
enum class FeelingSuccessPresentation(
    @StringRes val titleResourceId: Int,
    @StringRes val descriptionResourceId: Int
) : Parcelable {
    /**
     * Each entry pairs a title and a description string resource; the layout reads both from the
     * selected entry.
     */
    PRAYER_REQUEST(R.string.feeling_dialog_success_pray_title, R.string.feeling_dialog_success_pray_description),
    TESTIMONY(R.string.feeling_dialog_success_testimony_title, R.string.feeling_dialog_success_testimony_description)
}
