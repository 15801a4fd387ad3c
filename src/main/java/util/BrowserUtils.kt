/*
 * openUrl sends a plain VIEW intent, so whatever app handles the link opens it. The colour goes as
 * the Custom Tabs toolbar extra, looked up by resource name at run time.
 */
package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.util3.ToastHelper
import br.com.velrerix.xmission.R

/** Opens web pages outside the app. */
object BrowserUtils {

    /**
     * Opens [url] in the browser. [toolbarBackgroundColorRes] names the colour for a browser that
     * themes its toolbar; blank keeps the browser's own.
     */
    @JvmStatic
    fun openUrl(activity: Activity, url: String, toolbarBackgroundColorRes: String = "") {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (toolbarBackgroundColorRes.isNotBlank()) {
            // getIdentifier gives 0 when the package has no colour of that name, and then the
            // extra is left out.
            val colorId = activity.resources.getIdentifier(toolbarBackgroundColorRes, "color", activity.packageName)
            if (colorId != 0) intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getColor(colorId))
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Shown when no installed app handles the URL, instead of letting the exception end
            // the app.
            ToastHelper.show(activity, activity.getString(R.string.error_no_browser))
        }
    }
}
