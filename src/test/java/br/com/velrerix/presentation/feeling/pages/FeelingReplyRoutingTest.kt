/*
 * Checks which second-step dialog FeelingDialogManager shows for a feeling reply, chosen by the
 * reply's group string. nextStepFor builds a fresh activity and calls showSecondStep with SAD
 * paired with a Feeling whose id is 7 and whose group varies. It then flushes the fragment
 * transactions and reads the fragment stored under "result_dialog_tag". The groups
 * "prayer_request", "testimony" and "show_content" each lead to their own dialog; any other group,
 * null included, falls through to the good dialog.
 */
package br.com.velrerix.presentation.feeling.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.content.FeelingContentDialogFragment
import br.com.velrerix.presentation.feeling.pages.good.FeelingGoodDialogFragment
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogFragment
import br.com.velrerix.presentation.feeling.pages.testimony.FeelingTestimonyDialogFragment
import feeling.Feeling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeelingReplyRoutingTest {

    /** Shows the step the reply's group picks; the host is only created, so no view is built. */
    private fun nextStepFor(group: String?): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val manager = FeelingDialogManager(activity.supportFragmentManager) {}
        manager.showSecondStep(FeelingTypePresentation.SAD to Feeling(7, "sad", group, null, null, null))
        // showSecondStep only commits the transaction. Without running pending transactions, the
        // tag lookup below returns null and the !! throws.
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("result_dialog_tag")!!
    }

    @Test
    fun aPrayerRequestReplyOpensThePrayDialogForThatFeeling() {
        val step = nextStepFor("prayer_request")
        assertTrue(step is FeelingPrayDialogFragment)
        // The feeling's id, 7, has to reach the pray dialog through its arguments under
        // DF_FEELING_ID.
        assertEquals(7, step.requireArguments().getInt(FeelingPrayDialogFragment.DF_FEELING_ID))
    }

    @Test
    fun testimonyAndContentRepliesOpenTheirDialogs() {
        assertTrue(nextStepFor("testimony") is FeelingTestimonyDialogFragment)
        assertTrue(nextStepFor("show_content") is FeelingContentDialogFragment)
    }

    @Test
    fun anyOtherReplyOpensTheGoodDialog() {
        assertTrue(nextStepFor("excellent") is FeelingGoodDialogFragment)
        assertTrue(nextStepFor(null) is FeelingGoodDialogFragment)
    }
}
