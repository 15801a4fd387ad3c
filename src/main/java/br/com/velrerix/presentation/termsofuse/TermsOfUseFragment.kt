/*
 * Shows the terms from its arguments, enables the accept button only while the checkbox is
 * checked, and sends acceptance to a view model shared with the activity. The view model's result
 * drives the button: disabled while loading, re-enabled with a toast on error, and the activity
 * finishes on success. onCreateView must inflate the binding and create the adapter before the
 * arguments' terms are added; the toolbar and checkbox listener are set up in onViewCreated.
 */
package br.com.velrerix.presentation.termsofuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.SessionManager
import br.com.velrerix.domain.model.termsofuse.TermsOfUse
import br.com.velrerix.presentation.home.pro.HomeProActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import app.databinding.TermsOfUseBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import data.response.Response
import util.BrowserUtils
import app.util3.ToastHelper

class TermsOfUseFragment(
    private val showBackButton: Boolean = false,
) : Fragment(), HomeProActivity.ToolbarHost {
    lateinit var binding: TermsOfUseBinding
    private val viewModel: TermsOfUseViewModel by sharedViewModel()
    private lateinit var mAdapter: TermsOfUseAdapter
    private var termsOfUse: Array<TermsOfUse> = emptyArray()

    private fun onTermsCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // The checkbox is the only place here that enables the button from user input; unchecking
        // disables it again.
        binding.acceptButton.isEnabled = isChecked
    }

    private fun handleStatus(response: Response<*>) {
        when (response.status) {
            Status.LOADING -> {
                binding.acceptButton.isEnabled = false
            }
            Status.ERROR -> {
                // Re-enabling lets the user retry; the toast gets the error's message, which may
                // be null.
                binding.acceptButton.isEnabled = true
                ToastHelper.show(requireActivity(), response.error?.message)
            }
            Status.SUCCESS -> requireActivity().finish()
            else -> {}
        }
    }

    fun acceptTerms() {
        viewModel.setTermsAccepted(termsOfUse)
        // Disabling right away stops a second tap from sending the terms again before the result
        // arrives.
        binding.acceptButton.isEnabled = false
    }

    fun openSubscriptionPage() {
        val baseSubscriptionUrl = SessionManager.getInstance().getCurrentUser().websiteUrl

        // A null or empty website URL falls through to the toast; otherwise a base u opens
        // u/assinaturas.
        baseSubscriptionUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            val subUrl = "$url/assinaturas"

            BrowserUtils.openUrl(
                requireActivity(),
                subUrl,
                toolbarBackgroundColorRes = "",
            )
        } ?: ToastHelper.show(requireActivity(), getString(R.string.error_no_subscription_url_found))
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbarInclude.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            showBackButton,
        )
        requireActivity().setTitle(getTitle())
    }

    private fun setupRecyclerView() {
        with(binding.termsList) {
            mAdapter =
                TermsOfUseAdapter()
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupCheckListener() {
        binding.acceptCheckBox.let { checkBox ->
            checkBox.setOnCheckedChangeListener { v, b -> onTermsCheckedChanged(v, b) }
        }
    }

    private fun observeViewModel() {
        // With viewLifecycleOwner, delivery stops when the view is destroyed; because the view
        // model is shared, its latest result is delivered as soon as this observes.
        viewModel.result.observe(viewLifecycleOwner) { handleStatus(it) }
    }

    override fun getTitle(): String = "   ${getString(R.string.accept_terms_toolbar_title)}"

    override fun getToolbar(): Toolbar = binding.toolbarInclude.toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TermsOfUseBinding.inflate(inflater)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner

        setupRecyclerView()
        observeViewModel()

        arguments?.let {
            // The same array is kept for acceptTerms, so the terms accepted are those shown; the
            // key must hold an Array of TermsOfUse.
            termsOfUse = it.getSerializable("TERMS_OF_USE_LIST") as Array<TermsOfUse>
            mAdapter.addTerms(termsOfUse.toList())
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupCheckListener()
    }

    override fun handleBackPress(): Boolean {
        return false
    }

    override fun refreshContent() {
        // do nothing
    }
}
