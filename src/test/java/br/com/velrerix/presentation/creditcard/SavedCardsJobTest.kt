package br.com.velrerix.presentation.creditcard

import analytics.SessionManager
import android.view.View
import android.widget.EditText
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.presentation.base.components.CreditCardView
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.CreditCardRepository

/** Job 5: a card added from the saved-cards list is stored on the device for that user only. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsJobTest {

    private fun logIn(id: Long) = SessionManager.getInstance().setBasicUserPerson(BasicUserPerson().apply { this.id = id })

    private fun listed(activity: ListCreditCardActivity) = activity.adapter.itemCount

    @Test
    fun cardAddedFromTheListIsKeptForItsUserOnly() {
        logIn(41L)
        val list = Robolectric.buildActivity(ListCreditCardActivity::class.java).setup()
        assertEquals(0, listed(list.get()))

        list.get().requireViewById<View>(R.id.list_credit_card_btn_new_card).performClick()
        val add = Robolectric.buildActivity(AddCreditCardActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        val form = add.requireViewById<CreditCardView>(R.id.add_credit_card_view_card)
        listOf("4111 1111 1111 1111", "12/30", "12", "Ana Souza").forEachIndexed { i, text -> (form.getChildAt(i) as EditText).setText(text) }
        add.requireViewById<View>(R.id.add_credit_card_btn_save).performClick()
        // A two-digit security code is refused: nothing is stored and the form stays open.
        assertFalse(add.isFinishing)
        assertTrue(CreditCardRepository.getCards(41L).isEmpty())

        (form.getChildAt(2) as EditText).setText("123")
        add.requireViewById<View>(R.id.add_credit_card_btn_save).performClick()
        assertTrue(add.isFinishing)
        list.pause().resume()
        assertEquals(1, listed(list.get()))
        assertEquals("1111", CreditCardRepository.getCards(41L).single().getLastDigits())

        logIn(42L)
        assertEquals(0, listed(Robolectric.buildActivity(ListCreditCardActivity::class.java).setup().get()))
    }
}
