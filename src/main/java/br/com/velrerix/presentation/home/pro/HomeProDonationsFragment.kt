/*
 * Shows the inherited donations content inside the pro home activity with its own toolbar layout.
 * onCreateView inflates the layout and hands its app bar to the parent through setBinding;
 * onViewCreated then installs that toolbar as the activity's support action bar and sets the
 * activity title. The binding is lateinit, so getToolbar and setupToolbar only work after
 * onCreateView has run.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import br.com.velrerix.presentation.donation.options.DonationsFragment
import br.com.velrerix.xmission.R
import app.databinding.ToolbarLayoutBinding

class HomeProDonationsFragment : DonationsFragment(), HomeProActivity.ToolbarHost {

    private lateinit var homeProDonationBinding: ToolbarLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        homeProDonationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_pro_donations,
            container,
            false
        )
        setBinding(homeProDonationBinding.appBar)
        return homeProDonationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    /**
     * Requires the hosting activity to be an AppCompatActivity; with any other activity the cast
     * throws ClassCastException.
     */
    fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(getToolbar())
        requireActivity().title = getTitle()
    }

    override fun getTitle(): String {
        return getString(R.string.option_donation)
    }

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()

            val fragment = HomeProDonationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun refreshContent() {
    }

    override fun getToolbar(): Toolbar {
        return homeProDonationBinding.toolbar
    }

    override fun handleBackPress() = false
}
