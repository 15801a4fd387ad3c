/*
 * Builds an ACTION_SEND intent for plain text and wraps it in the system chooser, which starts
 * from any kind of Context.
 */
package util

import android.content.Context
import android.content.Intent

/** Shares plain text through the system chooser. */
object ShareUtils {
    /**
     * Offers [text] (with [subject] as the message subject) to the apps that take plain text,
     * under a chooser titled [chooserTitle]; nothing is shared when there is no text.
     */
    fun shareText(context: Context, subject: String?, text: String?, chooserTitle: String?) {
        // Whitespace-only text is skipped as well.
        if (text.isNullOrBlank()) return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        // With a null title the system shows its own chooser heading.
        val chooser = Intent.createChooser(send, chooserTitle)
        // Starting an activity from a non-Activity context such as the application needs a new
        // task, or Android throws.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
