/*
 * Builds a mailto SENDTO intent so that only apps handling mail addresses are offered, adds the
 * recipient, subject and body as extras, and launches it through a chooser.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app with a message filled in.
 */
public final class EmailHelper {

    private EmailHelper() {
    }

    /**
     * @param chooserTitle title of the app chooser shown when several mail apps exist.
     */
    public static void sendEmail(Context context, String to, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        // NEW_TASK lets a Context that is not an Activity start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
