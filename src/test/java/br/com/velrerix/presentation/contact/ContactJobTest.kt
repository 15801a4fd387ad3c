/*
 * Follows the contact screen from a logged-in member to the e-mail intent it starts. The member
 * gets a tertiary_group whose email field is the address the message must go to. The test then
 * types a subject and a message, taps send and unpacks the intent handed to the chooser.
 */
package br.com.velrerix.presentation.contact

import android.content.Intent
import android.widget.EditText
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.xmission.R
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Accounts
import standin.withTermsAccepted

/** Job 7: "Fale conosco" writes an e-mail to the member's church with the subject and message typed. */
@RunWith(RobolectricTestRunner::class)
class ContactJobTest {

    @Test
    fun theMessageGoesByEmailToTheChurch() {
        // Looks the account up first and adds it, with terms accepted, only when it is not there,
        // so running the test again does not add it twice.
        val member = Accounts.byEmail("ana.contato@igreja.example") ?: Accounts.add("Ana", "Lima", "ana.contato@igreja.example", "segredo").withTermsAccepted()
        member.add("tertiary_group", JsonParser.parseString("""{"id":7,"name":"Jovens","email":"jovens@igreja.example"}"""))
        PartJobs.logIn(member)
        // As the home's "Fale conosco" item opens it.
        val screen = Robolectric.buildActivity(ContactActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContactActivity::class.java)).setup().get()
        screen.requireViewById<EditText>(R.id.fragment_contact_subject).setText("Visita")
        screen.requireViewById<EditText>(R.id.fragment_contact_message).setText("Gostaria de uma visita em casa.")
        screen.requireViewById<android.view.View>(R.id.fragment_contact_send_button).performClick()

        // The started activity is a chooser, and the e-mail itself is its EXTRA_INTENT.
        val email = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // SENDTO with a bare mailto: URI leaves the recipients to EXTRA_EMAIL, which is checked
        // next.
        assertEquals("mailto:", email.dataString)
        assertArrayEquals(arrayOf("jovens@igreja.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Visita", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Gostaria de uma visita em casa.", email.getStringExtra(Intent.EXTRA_TEXT))
    }
}
