package dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import br.com.velrerix.xmission.R

/**
 * A dialog with a spinner, a title and a subtitle, shown while a request runs. Built through
 * [Builder]; callers show it when the request starts and cancel it when the answer arrives.
 */
class LoadingDialog private constructor(
    context: Context,
    private val title: CharSequence?,
    private val subtitle: CharSequence?,
    private val fullWidth: Boolean,
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_dialog)
        findViewById<TextView>(R.id.loading_dialog_title)?.text = title
        findViewById<TextView>(R.id.loading_dialog_subtitle)?.text = subtitle
        if (fullWidth) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    class Builder(private val context: Context) {
        private var cancelable = true
        private var fullWidth = true
        private var title: CharSequence? = null
        private var subtitle: CharSequence? = null

        /** Whether back or a touch outside closes the dialog (true by default). */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** Whether the dialog spans the screen's width (true by default). */
        fun fullWidth(fullWidth: Boolean) = apply { this.fullWidth = fullWidth }

        fun setTitle(@StringRes title: Int, @StringRes subtitle: Int) = apply {
            this.title = context.getString(title)
            this.subtitle = context.getString(subtitle)
        }

        fun setTitleAndSubtitle(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        fun setTexts(@StringRes title: Int, @StringRes subtitle: Int) = setTitle(title, subtitle)

        fun build(): LoadingDialog = LoadingDialog(context, title, subtitle, fullWidth).also {
            it.setCancelable(cancelable)
            it.setCanceledOnTouchOutside(cancelable)
        }
    }
}
