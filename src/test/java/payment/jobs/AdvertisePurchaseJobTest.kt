/*
 * Drives the advertise purchase end to end through real activities against the server routes.
 * BusinessActivity starts AdvertiseActivity, whose plans screen and payment fragment complete a
 * billet purchase. Each started intent is taken from the Robolectric shadow and replayed with
 * buildActivity, since nothing launches it otherwise. PaymentJobSupport waits for the server's
 * answers between taps. The outcome is checked on the record PaymentRoutes kept and on the billet
 * success screen built from the activity's last intent.
 */
package payment.jobs

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.advertise.AdvertisePlanPaymentFragment
import br.com.velrerix.presentation.business.AdvertiseActivity
import br.com.velrerix.presentation.business.BusinessActivity
import br.com.velrerix.presentation.payment.PaymentBilletSuccessActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonObject
import standin.Accounts
import standin.withTermsAccepted
import standin.PaymentRoutes

/**
 * Payments job 6: a member opens "Anuncie" on the business guide, signs the basic plan, pays by
 * billet with a CPF and is shown the billet's digits; the advertise screen closes as bought.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertisePurchaseJobTest {

    @Test
    fun theBasicPlanIsBoughtByBilletAndItsDigitsShown() {
        // A member of congregation 1 (the plans are sold per congregation), as the server knows him.
        val email = "anunciante-${System.nanoTime()}@igreja.example"
        Accounts.add("Pedro", "Anunciante", email, "senha789").withTermsAccepted().add("subgroup", JsonObject().apply { addProperty("id", 1) })
        // Login comes before any activity is built, so their first requests already carry the
        // token.
        PaymentJobSupport.login(email)
        val business = Robolectric.buildActivity(BusinessActivity::class.java).setup().get()
        business.anuncieButton.performClick()
        val advertise = Robolectric.buildActivity(AdvertiseActivity::class.java, shadowOf(business).nextStartedActivity).setup().get()
        val basicPrice = advertise.requireViewById<TextView>(R.id.advertise_plans_txt_description_value_basic)
        // The basic price appears only once the plans arrive, so tapping sign earlier would find
        // no data.
        PaymentJobSupport.awaitMain { basicPrice.text.contains("39,90") }

        advertise.requireViewById<android.view.View>(R.id.advertise_plans_layout_button_sign_basic).performClick()
        // Views inside the payment fragment exist only after its view is created, so they are
        // looked up after this wait.
        PaymentJobSupport.awaitMain { advertise.supportFragmentManager.findFragmentByTag(AdvertisePlanPaymentFragment.TAG)?.view != null }
        advertise.requireViewById<android.view.View>(R.id.advertise_plan_payment_layout_tab_billet).performClick()
        // The CPF is typed with its mask, and the purchase record below is expected to hold only
        // the digits.
        advertise.requireViewById<EditText>(R.id.advertise_plan_payment_edt_cpf).setText("529.982.247-25")
        advertise.requireViewById<android.view.View>(R.id.advertise_plan_payment_btn_finish).performClick()
        // settle lets the confirmation dialog appear before it is fetched as the latest dialog.
        PaymentJobSupport.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Finishing shows that the purchase answer came back and the screen closed.
        PaymentJobSupport.awaitMain { advertise.isFinishing }

        val bought = PaymentRoutes.advertisePurchases.last()
        // The Long and Double types must match exactly, because the lists compare boxed values.
        assertEquals(listOf(2L, 478.80), listOf(bought.planId, bought.total))
        assertEquals("52998224725", bought.cpf)
        assertEquals(Activity.RESULT_OK, shadowOf(advertise).resultCode)
        // The billet screen is the activity AdvertiseActivity started, and it must show the digits
        // PaymentRoutes issued.
        val success = Robolectric.buildActivity(PaymentBilletSuccessActivity::class.java, shadowOf(advertise).nextStartedActivity).setup().get()
        assertEquals(bought.digits, success.requireViewById<TextView>(R.id.payment_billet_success_txt_digits).text.toString())
    }
}
