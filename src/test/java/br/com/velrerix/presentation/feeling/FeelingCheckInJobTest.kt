/*
 * Drives the feeling check-in through HomeActivity under Robolectric, finding each dialog in the
 * fragment manager by its tag. The first pick is a click on a row built through PartJobs.row.
 * After each send, PartJobs.await polls the looper until the next dialog appears, because the
 * replies arrive from other threads. The test ends by reading what NewsRoutes recorded.
 */
package br.com.velrerix.presentation.feeling

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.FeelingPrayDialogBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessDialogFragment
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.jobs.PartJobs.row
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.NewsRoutes

/**
 * Job 1: the home opened from the feeling notification asks how the member feels; "sad" is posted
 * (no id), the server's reply (prayer_request) opens the prayer dialog, whose text is patched onto
 * that feeling (with its id), and the success dialog closes the chain.
 */
@RunWith(RobolectricTestRunner::class)
class FeelingCheckInJobTest {

    @Test
    fun aSadFeelingIsPostedAndItsPrayerRequestPatchedOntoIt() {
        PartJobs.logIn()
        val app = RuntimeEnvironment.getApplication()
        // The boolean extra is what makes the home open with the feeling dialog.
        val intent = Intent(app, HomeActivity::class.java)
            .putExtra("br.com.velrerix.presentation.feeling.bundle_feeling_notification", true)
        // setup() takes the activity through create, start and resume, so the dialog is shown
        // before the lookup below.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val dialogs = home.supportFragmentManager

        val main = dialogs.findFragmentByTag("main_dialog_tag") as DialogFragment
        val list = main.requireView().requireViewById<RecyclerView>(R.id.feeling_main_dialog_list)
        // The dialog lists the feelings by their label.
        val sad = FeelingTypePresentation.values().sortedBy { app.getString(it.textResourceId) }
            .indexOf(FeelingTypePresentation.SAD)
        // The row index has to match the label-sorted order, or another feeling gets picked.
        list.row(sad).itemView.performClick()
        main.requireView().requireViewById<View>(R.id.feeling_main_dialog_send_button).performClick()

        // The prayer dialog replaces the result only once the server reply has been handled, so
        // the tag is polled rather than read at once.
        PartJobs.await("the prayer dialog") { dialogs.findFragmentByTag("result_dialog_tag") is FeelingPrayDialogFragment }
        val pray = dialogs.findFragmentByTag("result_dialog_tag") as FeelingPrayDialogFragment
        // The text is set through the dialog's data binding, and the !! fails if the view was not
        // inflated that way.
        DataBindingUtil.getBinding<FeelingPrayDialogBinding>(pray.requireView())!!.feelingPrayDialogText.setText("Orem pela minha mãe")
        pray.requireView().requireViewById<View>(R.id.feeling_pray_dialog_send_button).performClick()

        // The success dialog is registered under the tag "d".
        PartJobs.await("the success dialog") { dialogs.findFragmentByTag("d") is FeelingSuccessDialogFragment }
        // single() requires exactly one recorded feeling, so the prayer text has to land on the
        // posted feeling rather than make a second one.
        val sent = NewsRoutes.feelings.single()
        assertEquals("sad", sent["feeling_type"].asString)
        // The prayer text sits in a nested prayer_request object under description.
        assertEquals("Orem pela minha mãe", sent["prayer_request"].asJsonObject["description"].asString)
    }
}
