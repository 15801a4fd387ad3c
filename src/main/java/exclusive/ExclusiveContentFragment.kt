/*
 * Shows a fixed notice dialog built from its own layout; the OK button is its only control and
 * dismisses it, and newInstance creates it with an empty argument bundle.
 */
package exclusive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import br.com.velrerix.xmission.R

/**
 * Tells the user that the starred content is exclusive to the members of certain small groups;
 * the button closes it. Opened from the star on exclusive items (home cards, reading plans).
 */
class ExclusiveContentFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_exclusive_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! means the layout must contain this button id; without it, opening the dialog
        // throws here.
        view.findViewById<Button>(R.id.exclusive_content_btn_ok)!!.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The empty Bundle gives the fragment arguments to be recreated with; nothing in the code
         * reads from it.
         */
        fun newInstance(): ExclusiveContentFragment = ExclusiveContentFragment().apply {
            arguments = Bundle()
        }
    }
}
