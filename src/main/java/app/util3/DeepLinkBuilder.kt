package app.util3

import br.com.velrerix.presentation.utils.DeepLinkArgs
import com.onesignal.OSNotificationPayload
import java.net.URLEncoder

class DeepLinkBuilder {

    private val defaultSection = "home"
    private val sectionKey = "section"
    private val linkFormat = "app://%s.mobile.example"

    private fun formatLink(section: String) = String.format(linkFormat, section)

    /**
     * Copies every notification data entry and then adds title and body, which overwrite data keys
     * of the same name.
     */
    private fun buildArgs(payload: OSNotificationPayload): HashMap<String, Any> {
        val args = hashMapOf<String, Any>()
        // Without additional data no arguments are added at all
        val data = payload.additionalData ?: return args
        for (key in data.keys()) {
            val value = data.get(key)
            args[key] = value
        }
        args[DeepLinkArgs.TITLE.value] = payload.title
        args[DeepLinkArgs.CONTENT.value] = payload.body
        return args
    }

    private fun addArgsToLink(builder: StringBuilder, args: HashMap<String, Any>): StringBuilder {
        // Ensures a single '?' before the query pairs.
        if (builder.last() != '?') builder.append("?")
        // The section key picks the host, so it is left out of the query. Keys and values are
        // URL-encoded, so an '&', '=' or '#' in them cannot break the query.
        for (key in args.keys) if (key != sectionKey) builder.append("${encode(key)}=${encode(args[key].toString())}&")
        // Drops the trailing '&' left by the loop; with no arguments the link ends in a bare '?'.
        if (builder.last() == '&') builder.deleteCharAt(builder.length - 1)
        return builder
    }

    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    private fun resolveSection(section: Any?): String =
        formatLink(section as? String ?: defaultSection)

    fun buildLink(payload: OSNotificationPayload): String {
        val args = buildArgs(payload)
        return StringBuilder()
            .append(resolveSection(args[sectionKey]))
            .let { addArgsToLink(it, args) }
            .toString()
    }
}
