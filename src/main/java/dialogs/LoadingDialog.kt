/*
 * Copies the builder's texts and image into constructor properties, then inflates loading_dialog
 * in init and binds it; nothing refers back to the builder after build(). The width is applied in
 * onStart, each time the dialog starts showing.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

/**
 * A dialog with a spinner (or an image), a title and a subtitle, shown while a request runs.
 * Built through [Builder] (also named [LoadingDialogBuilder]); callers show it when the request
 * starts and cancel it when the answer arrives.
 */
class LoadingDialog private constructor(
    context: Context,
    private val title: CharSequence?,
    private val subtitle: CharSequence?,
    @DrawableRes private val image: Int,
    private val fullWidth: Boolean,
) : LoadingIndicator(context) {

    /**
     * Runs after the properties above are assigned, which bindViews reads.
     */
    init {
        bindViews(LayoutInflater.from(context).inflate(layoutId(), null, false))
    }

    override fun layoutId(): Int = R.layout.loading_dialog

    override fun bindViews(view: View) {
        ViewCompat.requireViewById<TextView>(view, R.id.loading_dialog_title).text = title
        ViewCompat.requireViewById<TextView>(view, R.id.loading_dialog_subtitle).text = subtitle
        // An image, when given, stands in place of the spinner.
        if (image != 0) {
            // 0 is the builder's default and means no image.
            ViewCompat.requireViewById<ImageView>(view, R.id.loading_dialog_image).apply {
                setImageResource(image)
                visibility = View.VISIBLE
            }
            // The spinner is hidden only here, so without an image it stays as the layout declares
            // it.
            ViewCompat.requireViewById<View>(view, R.id.loading_dialog_progress).visibility = View.GONE
        }
        setupContentView(view)
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart(), once the window exists: MATCH_PARENT width with WRAP_CONTENT
        // height, while false leaves the theme's window size.
        if (fullWidth) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    open class Builder(private val context: Context) {
        /**
         * Applied to both back and touch outside in build().
         */
        private var cancelable = true
        private var fullWidth = true
        private var title: CharSequence? = null
        /**
         * Resolved strings, not ids; null until setTitle or an alias is called, which leaves the
         * TextView empty.
         */
        private var subtitle: CharSequence? = null
        @DrawableRes
        private var image = 0

        /** Whether back or a touch outside closes the dialog (true by default). */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** Whether the dialog spans the screen's width (true by default). */
        fun fullWidth(fullWidth: Boolean) = apply { this.fullWidth = fullWidth }

        /**
         * Both ids are required and resolved at once; each alias below is the same call.
         */
        fun setTitle(@StringRes title: Int, @StringRes subtitle: Int) = apply {
            this.title = context.getString(title)
            this.subtitle = context.getString(subtitle)
        }

        fun setTitleAndSubtitle(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        fun setTexts(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        fun setMessage(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        fun setContent(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        /** An image shown instead of the spinner. */
        fun setImage(@DrawableRes image: Int) = apply { this.image = image }

        /**
         * Passes the current values, so setters called after build() do not reach the dialog.
         */
        fun build(): LoadingDialog = LoadingDialog(context, title, subtitle, image, fullWidth).also {
            it.setCancelable(cancelable)
            it.setCanceledOnTouchOutside(cancelable)
        }
    }

    /** The same builder under the name part of the callers use. */
    class LoadingDialogBuilder(context: Context) : Builder(context)
}
