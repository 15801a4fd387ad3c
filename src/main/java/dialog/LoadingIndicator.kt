/*
 * Builds a platform dialog whose constructor inflates layoutId without a parent, sets it as the
 * content and then passes the inflated view to bindViews.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * A dialog whose content is the layout a subclass names; once inflated, the subclass looks up
 * its views in [bindViews].
 */
abstract class LoadingIndicator(context: Context) : Dialog(context) {

    abstract val layoutId: Int

    protected abstract fun bindViews(view: View?)

    init {
        val view = LayoutInflater.from(context).inflate(layoutId, null, false)
        setContentView(view)
        bindViews(view)
    }
}
