/*
 * Shows the reading plan list as a home tab. The inherited list fills a tab layout that has its
 * own toolbar, and the fragment installs that toolbar as the activity's action bar once its view
 * is ready.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.readingplan.ReadingPlanListFragment
import br.com.velrerix.xmission.R

/**
 * Reading plans tab of the home: the shared reading plan list under a toolbar of its own.
 */
class HomeProReadingPlanFragment : ReadingPlanListFragment(), HomeProActivity.ToolbarHost {

    /**
     * Reuses the parent's inflation, so the parent's list setup runs on this tab's own layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(inflater, container, savedInstanceState, R.layout.fragment_home_pro_reading_plan)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(getToolbar())
        requireActivity().title = getTitle()
    }

    /**
     * Valid only while the view exists: requireView throws before onCreateView and after
     * onDestroyView, and requireViewById throws if the layout lacks the toolbar id.
     */
    override fun getToolbar(): Toolbar = requireView().requireViewById<Toolbar>(R.id.toolbar)

    override fun getTitle(): String = getString(R.string.option_reading_plan)

    /** The list keeps what it loaded; a refresh from the host changes nothing here. */
    override fun refreshContent() {
    }

    override fun handleBackPress() = false

    companion object {
        fun newInstance(): Fragment = HomeProReadingPlanFragment().apply { arguments = Bundle() }
    }
}
