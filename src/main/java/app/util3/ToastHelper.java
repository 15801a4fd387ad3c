/*
 * All public methods funnel into two private toast overloads. The resource overload resolves the
 * text and hands it to the CharSequence overload, which applies the guards and shows the toast.
 * Public methods differ only in name, argument type and a fixed duration. The show, showMessage,
 * showText, showToast and showSuccess variants use the short duration. The showLongToast,
 * showWarning and every showError variant use the long one.
 */
package app.util3;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts for the app's screens. Plain messages are short; errors and warnings stay longer so
 * they can be read. A null or empty text shows nothing.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    private static void toast(Context context, CharSequence text, int duration) {
        // The context check is repeated here because String callers reach this method directly,
        // without passing through the resource overload.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // Toast needs a thread with a Looper, so these helpers are meant for the main thread.
        Toast.makeText(context, text, duration).show();
    }

    private static void toast(Context context, @StringRes int textRes, int duration) {
        if (context == null) {
            return;
        }
        // The context must be checked before getText is called. getText keeps any styling spans of
        // the string resource, and an unknown id throws Resources.NotFoundException.
        toast(context, context.getText(textRes), duration);
    }

    public static void show(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_SHORT);
    }

    public static void showMessageRes(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_LONG);
    }

    public static void showWarning(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showWarning(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_LONG);
    }

    public static void showError(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showError(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_LONG);
    }

    public static void showErrorRes(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_LONG);
    }

    public static void showErrorToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Success messages use the short duration, the same as plain messages.
     */
    public static void showSuccess(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, @StringRes int textRes) {
        toast(context, textRes, Toast.LENGTH_SHORT);
    }
}
