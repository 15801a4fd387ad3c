package br.com.velrerix.presentation.creditcard

import analytics.SessionManager
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import br.com.velrerix.activities.CustomProfileActivity
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.presentation.base.components.CreditCardView
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.CreditCardRepository

/** Job 5: a card added from the saved-cards list is stored on the device for that user only. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsJobTest {

    private fun logIn(id: Long) = SessionManager.getInstance().setBasicUserPerson(BasicUserPerson().apply { this.id = id })

    private fun listed(activity: ListCreditCardActivity) = activity.adapter.itemCount

    private fun listed() = listed(Robolectric.buildActivity(ListCreditCardActivity::class.java).setup().get())

    /** Through the login screen, until the session holds that member (the logout's screens may be started already). */
    private fun logInAs(email: String, password: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.email_field).setText(email)
        login.requireViewById<EditText>(R.id.password_field).setText(password)
        login.performLogin()
        val deadline = System.currentTimeMillis() + 10_000
        while (SessionManager.getInstance().getUser()?.user?.email != email && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun logOut() = Robolectric.buildActivity(CustomProfileActivity::class.java).setup().get()
        .requireViewById<View>(R.id.profile_btn_exit).performClick()

    /** A logout keeps the cards on the device: the same member finds hers after logging in again, another never does. */
    @Test
    fun savedCardsOutliveALogoutForTheirUserOnly() {
        logInAs("maria@igreja.example", "senha123")
        addCard("4111 1111 1111 1111")
        assertEquals(1, listed())
        logOut()
        logInAs("joao@igreja.example", "senha456")
        assertEquals(0, listed())
        logOut()
        logInAs("maria@igreja.example", "senha123")
        assertEquals(1, listed())
    }

    @Test
    fun cardAddedFromTheListIsKeptForItsUserOnly() {
        logIn(41L)
        val list = Robolectric.buildActivity(ListCreditCardActivity::class.java).setup()
        assertEquals(0, listed(list.get()))

        list.get().requireViewById<View>(R.id.list_credit_card_btn_new_card).performClick()
        val add = Robolectric.buildActivity(AddCreditCardActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        val form = add.requireViewById<CreditCardView>(R.id.add_credit_card_view_card)
        // The holder's field hands the keyboard a text field for a person's name.
        val holder = EditorInfo().also { (form.getChildAt(3) as EditText).onCreateInputConnection(it) }
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            holder.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION))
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
        assertEquals(0, listed())
    }

    companion object {
        /** The saved-cards screen's "add card" with [number]: the form saves it for the member in session. */
        fun addCard(number: String) {
            val list = Robolectric.buildActivity(ListCreditCardActivity::class.java).setup().get()
            list.requireViewById<View>(R.id.list_credit_card_btn_new_card).performClick()
            val add = Robolectric.buildActivity(AddCreditCardActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            val form = add.requireViewById<CreditCardView>(R.id.add_credit_card_view_card)
            listOf(number, "12/30", "123", "Maria Silva").forEachIndexed { i, text -> (form.getChildAt(i) as EditText).setText(text) }
            add.requireViewById<View>(R.id.add_credit_card_btn_save).performClick()
        }
    }
}
