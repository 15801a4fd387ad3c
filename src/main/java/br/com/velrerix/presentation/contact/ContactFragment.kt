/*
 * Shows a contact form whose send button opens a chooser of email apps, prefilled with the typed
 * subject and message and addressed to the email of the session user's tertiaryGroup. The view is
 * inflated in onCreateView, and the click listener is attached in onViewCreated once the binding
 * exists. A screen_view analytics event is logged on every onResume.
 */
package br.com.velrerix.presentation.contact

import analytics.AnalyticsTracker
import analytics.SessionManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentContactBinding

class ContactFragment : Fragment() {

    companion object {
        fun create() = ContactFragment()
    }

    /**
     * Assigned in onCreateView; setupListeners and sendEmail read it, so they must run after that.
     */
    lateinit var binding: FragmentContactBinding

    private val mailtoScheme = "mailto:"
    // Not used when building the mailto URI; the subject goes in EXTRA_SUBJECT
    private val subjectPrefix = "?subject="

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen logs another view.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    fun trackScreenView() {
        AnalyticsTracker().run {
            putString("screen_name", "contact_home")
            logEvent(requireContext(), "screen_view")
        }
    }

    fun setupListeners() {
        binding.sendButton.setOnClickListener {
            sendEmail(it)
        }
    }

    private fun sendEmail(view: View) {
        // Requires a user in the current session; a null getUser() throws here.
        val user = SessionManager.getSession().getUser()!!
        val tertiaryGroup = user.tertiaryGroup
        // With no tertiaryGroup, the recipient array holds one empty string rather than being
        // empty.
        val recipientList = if (tertiaryGroup == null) "" else tertiaryGroup.email

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mailto
            // links, while the recipients travel in EXTRA_EMAIL.
            data = Uri.parse(mailtoScheme)
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientList))
            putExtra(Intent.EXTRA_SUBJECT, binding.subjectInput.text.toString())
            putExtra(Intent.EXTRA_TEXT, binding.messageInput.text.toString())
        }
        startActivity(Intent.createChooser(intent, "Enviar email usando: "))
    }

}
