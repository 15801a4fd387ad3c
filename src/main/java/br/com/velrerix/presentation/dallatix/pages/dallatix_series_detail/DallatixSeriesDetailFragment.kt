package br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dallatix.DallatixSeries
import app.databinding.DallatixSeriesDetailFragmentBinding
import app.util3.SnackbarHelper
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.dallatix.DallatixNavigation
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListType
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import share.ShareContent
import share.ShareHelper

/**
 * A sermon series: its cover, title, categories and description, its small groups, its sermons in
 * publication order and the related sermons from other series; share. A sermon opened from here
 * reports what was played, so the series is loaded again on return and [percentCompleted] (sent
 * back by the activity) is the series' latest percent.
 */
class DallatixSeriesDetailFragment() : Fragment() {

    /** The series id goes into the arguments, so a fragment the system recreates still has it. */
    constructor(seriesId: Int) : this() {
        arguments = bundleOf(DallatixSeriesDetailActivity.SERIES_ID to seriesId)
    }

    private val seriesId: Int get() = requireArguments().getInt(DallatixSeriesDetailActivity.SERIES_ID)

    private val viewModel: DallatixSeriesDetailViewModel by viewModel { parametersOf(seriesId) }
    private var binding: DallatixSeriesDetailFragmentBinding? = null
    private var listsAdded = false

    /** The series' played percent, as last loaded; null before it loads. */
    var percentCompleted: Double? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DallatixSeriesDetailFragmentBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        viewModel.dallatixSeriesResponse.observe(viewLifecycleOwner) { response ->
            if (response.status == Status.SUCCESS) show(response.data as DallatixSeries)
        }
        viewModel.shareStatus.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> ShareHelper(requireContext(), response.data as ShareContent)
                    .shareDallatixSeries(binding.titleText.text?.toString() ?: "")
                Status.ERROR -> SnackbarHelper.showMessageWithCallback(requireContext(), binding.root, R.string.share_error)
                else -> Unit
            }
        }
    }

    private fun show(series: DallatixSeries) {
        val binding = binding ?: return
        percentCompleted = series.percent
        binding.toolbar.title = series.title
        binding.collapsingToolbar.title = series.title
        if (series.image.isNullOrBlank()) {
            binding.imageView.hide()
        } else {
            binding.imageView.show()
            Glide.with(this).load(series.image).into(binding.imageView)
        }
        val groups = series.smallGroups
        if (groups.isNullOrEmpty()) binding.tagComponent.hide() else binding.tagComponent.setup(groups, null, null, false)
        if (series.canShare == false) binding.container.hide() else binding.container.show()
        if (!listsAdded) {
            listsAdded = true
            addLists(series)
        }
    }

    /** The series' own sermons, then the related ones of its first sermon outside this series. */
    private fun addLists(series: DallatixSeries) {
        val sermons = DallatixListFragment.newInstance(
            DallatixListParams(DallatixListType.PREACHES_INSIDE_SERIES, categoryId = seriesId)
        )
        val transaction = childFragmentManager.beginTransaction()
            .replace(R.id.dallatix_series_detail_dallatix_list_fragment, sermons)
        series.firstDallatixId?.let { first ->
            transaction.replace(
                R.id.dallatix_series_detail_related_list,
                DallatixListFragment.newInstance(
                    DallatixListParams(DallatixListType.RELATED_LIST_INSIDE_SERIES, referenceId = first, categoryId = seriesId)
                )
            )
        }
        transaction.commitAllowingStateLoss()
    }

    /** Going back: the percent sent back is the one of the latest load. */
    fun onBackNavigation() {
        (viewModel.dallatixSeriesResponse.value?.data as? DallatixSeries)?.let { percentCompleted = it.percent }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A sermon of the series was opened: its play changed the series' percent.
        if (requestCode == DallatixNavigation.REQUEST_DALLATIX_DETAIL) viewModel.onRetryClick()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
