package br.com.velrerix.presentation.base.extensions

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Fetches a string resource through the application using the provided resource ID and optional
 * format arguments.
 *
 * @param resId The resource ID of the string to be fetched.
 * @param formatArgs Optional format arguments to format the string.
 * @return The formatted string if format arguments are provided, or the plain string if not.
 */
fun AndroidViewModel.getFormattedString(resId: Int, vararg formatArgs: Any?): String {
    // With no arguments the plain getString is used, so a literal percent sign in the resource is
    // not parsed as a format specifier.
    return when (formatArgs.isEmpty()) {
        true -> getApplication<Application>().getString(resId)
        else -> getApplication<Application>().getString(resId, *formatArgs)
    }
}
