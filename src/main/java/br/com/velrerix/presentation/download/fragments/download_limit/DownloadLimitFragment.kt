/*
 * Runs a two-step flow: it shows the plans of a limited download, then counts the download against
 * the chosen plan and fetches what that count returns. onCreateView hands the download to the view
 * model, adds one radio button per plan, and starts observing the count state. On loading the
 * observer locks the button, on success it fetches and dismisses, and on error it shows a toast.
 * The layout calls onButtonClicked, which refuses while another file is downloading.
 */
package br.com.velrerix.presentation.download.fragments.download_limit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DownloadLimitFragmentBinding
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadType
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileCallback
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The plan dialog for a subscription-limited download: the count call answered with the plans
 * that unlock it and no file. The user picks a plan (the radio group shows only when there are
 * several); the button counts the download against it, and only that answer's file is fetched (or
 * its link opened). A refused count (the plan's limit used up) shows the server's message and keeps
 * the dialog open.
 */
class DownloadLimitFragment : DialogFragment() {

    /** The limited answer: the download's id and its plans. */
    var model: Download? = null

    /**
     * Set only by newInstance and not kept in the arguments, so after re-creation fetch falls back
     * to the activity as the callback.
     */
    private var callback: DownloadFileCallback? = null

    private val viewModel: DownloadLimitViewModel by viewModel()

    /**
     * Assigned in onCreateView; the observers use the view's lifecycle, so the binding is touched
     * only while a view exists.
     */
    private lateinit var binding: DownloadLimitFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_limit, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        // model takes precedence over the arguments; the cast throws when neither holds a
        // download.
        val download = model ?: requireArguments().getSerializable(ARG_DOWNLOAD) as Download
        viewModel.loadDownload(download)
        setupPlans(download)
        observeCount()
        return binding.root
    }

    private fun setupPlans(download: Download) {
        // With no plans, no buttons are added and nothing is checked.
        val plans = download.subscriptionsList.orEmpty()
        plans.forEach { plan ->
            binding.radioGroup.addView(RadioButton(requireContext()).apply {
                // The button's id is the plan's id, so the checked id handed to selectPlan is the
                // plan id. A plan without an id gets a generated view id instead.
                id = plan.id?.toInt() ?: View.generateViewId()
                text = plan.name
            })
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> viewModel.selectPlan(checkedId) }
        // The first plan starts chosen, so a single plan (no radio group) can be used at once.
        plans.firstOrNull()?.id?.let { binding.radioGroup.check(it.toInt()) }
    }

    private fun observeCount() {
        viewModel.countState.observe(viewLifecycleOwner) { response ->
            val loading = response.status == Status.LOADING
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.progressBar.isIndeterminate = loading
            // The button stays disabled during the count, so a second tap cannot start another
            // count.
            binding.button.isEnabled = !loading
            when (response.status) {
                // A SUCCESS with no data does nothing and leaves the dialog open.
                Status.SUCCESS -> response.data?.let { counted ->
                    fetch(counted)
                    dismiss()
                }
                Status.ERROR -> Toast.makeText(
                    requireContext(),
                    response.error?.message ?: getString(R.string.download_error_text),
                    Toast.LENGTH_LONG,
                ).show()
                else -> {}
            }
        }
    }

    /** The counted answer's file is saved and opened; a link opens in the browser. */
    private fun fetch(counted: Download) {
        // When the answer has no file, nothing is fetched; the caller still dismisses the dialog.
        val file = counted.file ?: return
        if (counted.downloadType == DownloadType.FILE) {
            // Uses the callback from newInstance first, then the host activity if it implements
            // the interface; with neither, nothing is fetched.
            val listener = callback ?: activity as? DownloadFileCallback ?: return
            DownloadFileManagement(requireActivity(), listener, "/Downloads/").download(file)
        } else {
            val url = file.uri ?: return
            val link = if (!url.contains("http")) "https://$url" else url
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    /** The dialog's button (bound in the layout). */
    fun onButtonClicked() {
        // isDownloading belongs to DownloadFileManagement's companion, so a download started from
        // any screen blocks this one.
        if (DownloadFileManagement.isDownloading) {
            Toast.makeText(requireContext(), R.string.download_error_one_download_at_time, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.countDownload()
    }

    companion object {
        private const val ARG_DOWNLOAD = "DOWNLOAD_LIMIT_DOWNLOAD"

        fun newInstance(download: Download, callback: DownloadFileCallback) = DownloadLimitFragment().apply {
            // The download travels in the arguments so it survives re-creation; the callback does
            // not.
            arguments = bundleOf(ARG_DOWNLOAD to download)
            this.callback = callback
        }
    }
}
