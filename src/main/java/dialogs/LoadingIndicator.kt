/*
 * Declares hooks only: the constructor calls neither, so each subclass inflates and binds in its
 * own init, and setupContentView, wrapping setContentView, is the last step of bindViews.
 */
package dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of the app's own dialogs. A subclass names its layout in [layoutId]; once its own
 * properties are set it inflates that layout, looks up its views in [bindViews] and hands the
 * inflated view to [setupContentView], which makes it the dialog's content.
 */
abstract class LoadingIndicator(context: Context) : AppCompatDialog(context) {

    abstract fun layoutId(): Int

    protected abstract fun bindViews(view: View)

    protected fun setupContentView(view: View) {
        setContentView(view)
    }
}
