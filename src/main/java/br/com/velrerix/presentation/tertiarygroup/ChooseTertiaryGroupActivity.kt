/*
 * Shows a searchable, paged list of tertiary groups and hands the chosen one back to the launching
 * activity as a result. Search text is debounced into the view model, which publishes page states
 * that this activity maps onto four adapters joined in one RecyclerView. The view model also emits
 * one-shot click events. Active groups end the screen with a result, and the others open a dialog.
 * A scroll listener reads the view model's current state and asks it for the next page. Setup in
 * onCreate must finish before the first load.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.EmptyStateAdapter
import app.binding2.BindingDelegateFactory
import app.livedata.EventObserver
import app.ui.PagedScrollListener
import app.ui.decoration.HorizontalSpacingDecoration
import app.ui.decoration.ItemDividerDecoration
import app.ui.decoration.MarginItemDecoration
import app.util3.AlertDialogHelper
import app.util3.DrawableLoader
import app.util3.EmailHelper
import app.util3.KeyboardUtils
import app.databinding.ChooseTertiaryGroupActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.adapters.ErrorStateAdapter
import br.com.velrerix.presentation.base.adapters.LoadingStateAdapter
import br.com.velrerix.presentation.base.extensions.onTextChanged
import br.com.velrerix.presentation.model.PagedListStateUI
import br.com.velrerix.xmission.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
open class ChooseTertiaryGroupActivity : BaseActivity() {

    companion object {

        /**
         * Launches the screen for a result under request code 10900, which the caller receives in
         * onActivityResult. It slides up from the bottom, and finish plays the matching exit
         * animation.
         */
        @JvmStatic
        fun start(activity: Activity) {
            Intent(activity, ChooseTertiaryGroupActivity::class.java).also {
                activity.startActivityForResult(it, 10900)
            }

            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        }
    }

    private val binding: ChooseTertiaryGroupActivityBinding by BindingDelegateFactory.createDelegate(R.layout.choose_tertiary_group_activity)

    private val viewModel: ChooseTertiaryGroupViewModel by viewModel()

    private val loadingAdapter = LoadingStateAdapter()

    /**
     * The empty-state row's action reloads from the first page.
     */
    private val emptyAdapter = EmptyStateAdapter { viewModel.loadFirstPage() }

    private val errorAdapter = ErrorStateAdapter()

    private val itemsAdapter = TertiaryGroupAdapter { viewModel.onItemSelected(it) }

    /**
     * Items come first and the state rows follow, so a bottom loading or error row appears after
     * the last loaded item.
     */
    private val concatAdapter = ConcatAdapter(itemsAdapter, emptyAdapter, loadingAdapter, errorAdapter)

    /**
     * Assigned in setupRecyclerView, so it must not be read before onCreate has called that
     * method.
     */
    private lateinit var scrollListener: PagedScrollListener

    /**
     * The listeners, list and observers are set up before loadFirstPage, so the adapters and
     * observers exist when the first state arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSearchIcon()
        setupListeners()
        setupRecyclerView()

        bindObservables()

        viewModel.loadFirstPage()
    }

    private fun setupSearchIcon() {
        binding.chooseTertiaryGroupEdtSearch.setCompoundDrawablesWithIntrinsicBounds(
            DrawableLoader.load(this, R.drawable.ic_search_notes, R.color.on_background), null, null, null
        )
    }

    private fun setupListeners() {
        // A query reaches the view model only after typing pauses for 300 ms, and an unchanged
        // query is dropped. For example, typing "ab", deleting "b" and retyping it quickly still
        // yields a single "ab". Collection stops with the activity's lifecycle scope.
        binding.chooseTertiaryGroupEdtSearch
            .onTextChanged()
            .debounce(300)
            .distinctUntilChanged()
            .onEach { viewModel.onQueryChanged(it) }
            .launchIn(lifecycleScope)

        // Closes without calling setResult, so the caller gets RESULT_CANCELED.
        binding.searchIcon.setOnClickListener { finish() }
    }

    private fun setupRecyclerView() = with(binding.resultsList) {
        adapter = concatAdapter
        layoutManager = LinearLayoutManager(context).also {
            // The listener shares the list's layout manager so it can tell how far the user has
            // scrolled.
            scrollListener = TertiaryGroupScrollListener(it, this@ChooseTertiaryGroupActivity)
            addOnScrollListener(scrollListener)
        }
        // The state rows switch between full-screen and single-row forms, so the content size is
        // not fixed.
        setHasFixedSize(false)

        addItemDecoration(
            MarginItemDecoration(
                marginInPixels = resources.getDimension(br.com.velrerix.xmission.R.dimen.padding_or_margin_small).toInt(),
                maintainFirstAndLastMargins = false
            )
        )

        val horizontalMargin = resources.getDimension(R.dimen.padding_or_margin_medium).toInt()

        addItemDecoration(
            HorizontalSpacingDecoration(
                horizontalSpacing = horizontalMargin,
                verticalSpacing = 0
            )
        )

        addItemDecoration(
            ItemDividerDecoration(
                dividerMargin = resources.getDimension(br.com.velrerix.xmission.R.dimen.padding_or_margin_normal).toInt(),
                needSideMarginWithoutCard = true
            )
        )
    }

    private fun bindObservables() = with(viewModel) {
        // Null states are ignored, and every non-null state is routed through handleListState.
        pageStates.observe(this@ChooseTertiaryGroupActivity) { it?.handleListState() }

        itemClicks.observe(
            this@ChooseTertiaryGroupActivity,
            EventObserver(
                onEventUnconsumedContent = {
                    if (resources.getBoolean(br.com.velrerix.xmission.R.bool.show_message_tertiary_group_blocked_default)) {
                        showGroupOptions(it)
                    } else {
                        showWarning()
                    }
                }
            )
        )

        // Clicks on active groups skip any dialog and return the group at once.
        activeItemClicks.observe(
            this@ChooseTertiaryGroupActivity,
            EventObserver(
                onEventUnconsumedContent = { returnSelectedGroup(it) }
            )
        )
    }

    /**
     * Each state variant calls one render method. The Loaded data is cast unchecked to the list
     * item type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun PagedListStateUI<*>.handleListState() = when (this) {
        is PagedListStateUI.Empty -> showLoadingPage(this)
        is PagedListStateUI.Loading -> showEmptyState(this)
        is PagedListStateUI.Loaded<*> -> showItems(data as List<TertiaryGroupSearchUI>)
        is PagedListStateUI.Error -> showLoadFailed(this)
    }

    private fun showItems(items: List<TertiaryGroupSearchUI>) {
        loadingAdapter.hideLoading()
        emptyAdapter.hideEmpty()
        errorAdapter.hideError()

        // toList hands the adapter a new list instance rather than the caller's list.
        itemsAdapter.submitList(items.toList())
    }

    private fun showEmptyState(state: PagedListStateUI.Loading) {
        emptyAdapter.hideEmpty()
        errorAdapter.hideError()
        // A first-page load clears the items and fills the screen with a spinner. Later pages keep
        // the items and add a spinner row at the bottom.
        if (state.pageType == PagedListStateUI.PageType.FIRST) {
            itemsAdapter.submitList(null)
            loadingAdapter.showFullLoading()
        } else {
            loadingAdapter.showBottomLoading()
        }
    }

    private fun showLoadFailed(state: PagedListStateUI.Error) {
        loadingAdapter.hideLoading()
        emptyAdapter.hideEmpty()

        // The retry action matches the failed page: a first-page failure reloads from the start,
        // while a later failure only retries the next page.
        if (state.pageType == PagedListStateUI.PageType.FIRST) {
            errorAdapter.showFullError(state.message) { viewModel.loadFirstPage() }
        } else {
            errorAdapter.showBottomError(state.message) { viewModel.loadNextPage() }
        }
    }

    /**
     * Clears the loading and error rows and shows the state's message in the empty row.
     */
    private fun showLoadingPage(state: PagedListStateUI.Empty) {
        loadingAdapter.hideLoading()
        errorAdapter.hideError()
        emptyAdapter.showEmpty(state.message)
    }

    /**
     * Every exit runs through here, including returnSelectedGroup, so the keyboard is hidden and
     * the slide-out-top animation plays in all cases.
     */
    override fun finish() {
        super.finish()

        KeyboardUtils.hideKeyboard(this)
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top)
    }

    private fun showWarning() {
        val builder = AlertDialogHelper.createOkDialog(
            this,
            getString(R.string.label_attention),
            getString(br.com.velrerix.xmission.R.string.register_warn_church_inactive),
            { dialog, _ -> dialog.dismiss() },
            getString(R.string.ok)
        )

        builder.show()
    }

    /**
     * The three buttons are email, later and call. The email subject is formatted from the group
     * name and the app name.
     */
    private fun showGroupOptions(tertiaryGroup: TertiaryGroupSearchUI) {
        val builder = AlertDialogHelper.createThreeButtonDialog(
            this,
            getString(R.string.label_attention),
            getString(br.com.velrerix.xmission.R.string.register_warn_church_inactive),
            { dialog, _ ->
                dialog.dismiss()

                val emailSubject = getString(
                    br.com.velrerix.xmission.R.string.register_msg_church_inactive_email_subject,
                    tertiaryGroup.name,
                    getString(R.string.app_name)
                )

                val emailText = getString(br.com.velrerix.xmission.R.string.register_msg_church_inactive_email_text)
                val emailShareText = getString(br.com.velrerix.xmission.R.string.register_msg_church_inactive_email_share_text)

                EmailHelper.sendEmail(
                    this,
                    "contact@support.example",
                    emailSubject,
                    emailText,
                    emailShareText
                )
            },
            getString(R.string.label_email),
            { dialog, _ -> dialog.dismiss() },
            getString(R.string.label_later),
            { dialog, _ ->
                dialog.dismiss()
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "5550100", null)))
            },
            getString(R.string.label_call)
        )

        builder.show()
    }

    /**
     * Open so subclasses can change how the result is delivered. It writes the name and URI extras
     * onto this activity's own starting intent, returns that intent with RESULT_OK, then finishes.
     */
    open fun returnSelectedGroup(tertiaryGroup: TertiaryGroupSearchUI) {
        intent.putExtra("GROUP_NAME_SELECTED", tertiaryGroup.name)
        intent.putExtra("GROUP_URI_SELECTED", tertiaryGroup.resourceURI)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Holds the activity so the paging logic can reach its view model. The threshold of 15 is
     * passed to the base listener.
     */
    private class TertiaryGroupScrollListener(
        linearViewManager: LinearLayoutManager,
        private val activity: ChooseTertiaryGroupActivity
    ) : PagedScrollListener(linearViewManager, visibleThreshold = 15) {

        /**
         * Returns null until the view model has published its first state.
         */
        override fun getPagedState(): PagedListStateUI<*>? = activity.viewModel.pageStates.value

        override fun onLoadMore() = activity.viewModel.loadNextPage()
    }
}
