package br.com.velrerix.presentation.cell.management.report.register.searchmember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewDataBinding
import app.presentation.adapter.CellMembersAdapter
import dialogs.LoadingDialog
import app.util3.ToastHelper
import br.com.velrerix.databinding.ReportCellMeetingRegisterSearchMemberActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import org.apache.commons.lang.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReportCellMeetingRegisterSearchMemberActivity : BaseActivity() {
    companion object Launcher {
        fun start(
            activity: Activity,
            requestCode: Int,
            status: ReportCellMeetingRegisterMemberStatus,
            cellMeeting: ReportCellMeetingUI,
        ) {
            val intent = Intent(activity, ReportCellMeetingRegisterSearchMemberActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, so the view model factory below
            // can read it back with getParcelableExtra.
            intent.putExtra("br.com.velrerix.member_status", status as Parcelable)
            intent.putExtra("br.com.velrerix.cell_meeting", cellMeeting)
            // If this activity is already on the back stack, the activities above it are cleared
            // rather than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val binding: ReportCellMeetingRegisterSearchMemberActivityBinding by viewDataBinding(R.layout.report_cell_meeting_register_search_member_activity)
    internal val viewModel: ReportCellMeetingRegisterSearchMemberViewModel by viewModel {
        // Both extras are read with safe casts, so a missing or mismatched extra reaches the view
        // model as null instead of throwing.
        val status = intent.getParcelableExtra<Parcelable>("br.com.velrerix.member_status") as? ReportCellMeetingRegisterMemberStatus
        val cellMeetingUI = intent.getParcelableExtra<Parcelable>("br.com.velrerix.cell_meeting") as? ReportCellMeetingUI

        parametersOf(
            status,
            cellMeetingUI
        )
    }
    internal var adapter: CellMembersAdapter? = null
    private var searchView: SearchView? = null
    private lateinit var mLoadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        binding.run {
            // Pending bindings are flushed before the lifecycle owner and view model are attached,
            // so LiveData-bound views start observing only after this block.
            executePendingBindings()
            lifecycleOwner = this@ReportCellMeetingRegisterSearchMemberActivity
            memberSearchViewModel = viewModel
        }

        createLoadingDialog()
        setupRecycler()
        observeNavigation()
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbarDefault.toolbar
        setupToolbar(toolbar)

        setTitle(getString(R.string.report_cell_meeting_register_search_member_search_hint))
    }

    private fun createLoadingDialog() {
        mLoadingDialog =
            LoadingDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.report_cell_meeting_register_search_member_title_request, R.string.report_cell_meeting_register_search_member_subtitle_request)
                .build()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_report_cell_meeting_register_search_member_menu, menu)

        val searchMenuItem = menu.findItem(R.id.action_search)

        setupSearchView(searchMenuItem)

        return super.onCreateOptionsMenu(menu)
    }

    private fun setupRecycler() {
        adapter = CellMembersAdapter()

        binding.memberSearchList.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.memberSearchList.recyclerView.setHasFixedSize(true)
        binding.memberSearchList.recyclerView.adapter = adapter
        // The listener reads the view model and adapter through this activity, so the adapter must
        // be assigned above before any scroll happens.
        binding.memberSearchList.recyclerView.addOnScrollListener(PaginationScrollListener(this, binding.memberSearchList.recyclerView.layoutManager))

        // Loading shows from the start and is hidden by any terminal state of uiState: empty,
        // success or error.
        binding.memberSearchList.showLoading()

        binding.memberSearchList.setOnEmptyInflate { view ->
            view.findViewById<TextView>(R.id.txt_empty).setText(R.string.report_cell_meeting_register_search_member_error_label)
        }

        viewModel.uiState.observe(
            this,
            {
                when (it.status) {
                    Status.EMPTY_RESPONSE -> binding.memberSearchList.hideLoading()
                    Status.LOADING -> binding.memberSearchList.showLoading()
                    Status.SUCCESS -> binding.memberSearchList.hideLoading()
                    Status.ERROR -> binding.memberSearchList.hideLoading()
                }
            },
        )
    }

    private fun observeNavigation() {
        viewModel.navigationEvents.observe(
            this,
            { navigationOption ->
                when (navigationOption) {
                    ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSING -> mLoadingDialog.show()
                    ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSED -> {
                        mLoadingDialog.cancel()
                        val newMember = viewModel.selectedMemberUI
                        // The second result extra is filled from memberRealName, not from
                        // memberStatus; null becomes an empty string.
                        val newMemberStatus = viewModel.memberRealName

                        finishWithResult(newMember, newMemberStatus ?: "")
                    }
                    ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_ERROR -> {
                        mLoadingDialog.cancel()
                        ToastHelper.show(this, getString(R.string.report_cell_meeting_register_search_member_error_request))
                    }
                    ReportCellMeetingRegisterSearchMemberNavigationOption.ADD_MEMBER -> {
                        // Without a status or meeting there is nothing to pass on, so the event is
                        // dropped silently.
                        val memberStatus = viewModel.memberStatus ?: return@observe
                        val cellMeetingUI = viewModel.cellMeetingUI ?: return@observe
                        ReportCellMeetingRegisterAddMemberActivity.start(
                            this,
                            97,
                            memberStatus,
                            cellMeetingUI,
                        )
                    }
                }
            },
        )
    }

    private fun setupSearchView(searchMenuItem: MenuItem) {
        searchView = searchMenuItem.actionView as SearchView
        // Lets the expanded search view span the whole toolbar instead of its default capped
        // width.
        searchView?.maxWidth = Int.MAX_VALUE

        searchView?.run {
            queryHint = getString(R.string.report_cell_meeting_register_search_member_search_hint)

            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String): Boolean {
                        // Every keystroke triggers a search with the trimmed text; returning false
                        // keeps the default SearchView handling.
                        viewModel.searchMember(StringUtils.trim(newText))
                        return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Submitting only hides the keyboard, since the search already ran on text
                        // change.
                        searchView?.clearFocus()
                        return false
                    }
                },
            )

            // Resets the search view once it loses focus with a blank search term
            setOnQueryTextFocusChangeListener { view, hasFocus ->
                if (!hasFocus && StringUtils.isBlank(viewModel.searchTerm)) {
                    searchView?.c()
                }
            }
        }
    }

    private fun finishWithResult(
        newMember: ReportCellMeetingRegisterCellMemberUI?,
        newMemberStatus: String,
    ) {
        // With no member the result stays unset, so the caller sees the default cancelled result.
        newMember?.run {
            val intent = Intent()
            intent.putExtra("br.com.velrerix.new_member", this)
            intent.putExtra("br.com.velrerix.new_member_status", newMemberStatus)
            setResult(Activity.RESULT_OK, intent)
        }
        // Back navigation finishes the activity and delivers whatever result was set above.
        super.onBackPressed()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 97 && resultCode == Activity.RESULT_OK) {
            // A result without a readable member is ignored and this screen stays open.
            val newMember =
                data?.getParcelableExtra<Parcelable>("br.com.velrerix.new_member") as? ReportCellMeetingRegisterCellMemberUI ?: return
            val newMemberStatus = data?.getStringExtra("br.com.velrerix.new_member_status")
            finishWithResult(newMember, newMemberStatus ?: "")
        }
    }
}
