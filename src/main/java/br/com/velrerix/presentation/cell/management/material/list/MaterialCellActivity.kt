/*
 * Shows the paged list of material cells for one cell, with a category filter and a title and
 * empty/error texts that follow the cell's nomenclature. onCreate passes the launch or saved
 * arguments to the view model, then wires the toolbar, filter and observers. The list is set up
 * only when a nomenclature group arrives: that step sets the title, asks the view model for the
 * category items and builds the scroll listener. After that, currentState replaces the whole list
 * and drives its loading and error views, while nextState adds later pages and shows their loading
 * or error row through the adapter.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MaterialCellActivityBinding
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.nomenclature.model.decorator.LowerCaseNomenclatureTextModel
import br.com.velrerix.xmission.R
import app.ui.decoration.DividerItemDecoration
import app.ui.decoration.MarginItemDecoration
import app.binding2.BindingDelegateFactory
import app.livedata.EventObserver
import nomenclature.ResourceArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import data.response.Resource
import app.ui.EmptyStateItem
import app.ui.EndlessScrollListener
import app.ui.ErrorStateItem

class MaterialCellActivity : BaseActivity() {

    /**
     * It is lateinit because it wraps the list's LinearLayoutManager, which exists only after
     * setupMaterial has run.
     */
    private lateinit var pagedScrollListener: EndlessScrollListener

    private val viewModel: MaterialCellViewModel by viewModel()

    private val binding: MaterialCellActivityBinding by BindingDelegateFactory.createDelegate(R.layout.material_cell_activity)

    /**
     * The retry lambda reads viewModel only when it is clicked, so the adapter can be built while
     * the activity is being constructed.
     */
    private val adapter = MaterialCellAdapter(
        onMaterialDetailClick = ::onMaterialDetailClick,
        onRetryClickListener = { viewModel.loadMoreMaterials() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments load first, so the view model already has the cell id and name when the
        // observers below read getCellName.
        loadArguments(savedInstanceState)
        setupDefaultToolbar()
        setupFilter()
        observeNomenclature()
        bindData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match what loadArguments reads, so a recreated activity takes the savedState
        // branch instead of the intent extras.
        outState.putLong(CELL_ID_PARAM, viewModel.getCellId())
        outState.putString(CELL_NAME_PARAM, viewModel.getCellName())
    }

    private fun bindData() {
        viewModel.categoryItems.observe(this) {
            binding.categoryFilter.setCategories(
                categories = it,
                defaultSelectedIndex = CellMaterialCategoryUI.NEXT.ordinal
            )
        }

        // This stream holds the first page or a full reload. It replaces the adapter contents and
        // uses the list's own loading and error views, not adapter rows.
        viewModel.currentState.observe(
            this,
            EventObserver {
                when (it) {
                    is Resource.Processing -> binding.materialList.showLoading()

                    is Resource.Processed -> {
                        // pagedScrollListener is assigned only in setupMaterial, which runs once a
                        // nomenclature group has arrived; a page that comes before it has no
                        // scroll state to reset.
                        if (::pagedScrollListener.isInitialized) {
                            pagedScrollListener.resetState()
                        }
                        binding.materialList.hideLoading()
                        // The animation is scheduled before the new items are set, so the layout
                        // animation from setupMaterial plays on the fresh rows.
                        binding.materialList.getRecyclerView().scheduleLayoutAnimation()
                        adapter.setMaterialCells(it.data)
                    }

                    is Resource.Error -> binding.materialList.showError()
                    is Resource.Idle -> Unit
                }
            }
        )

        // This stream holds later pages. It only appends rows or shows the adapter's loading or
        // error row, and leaves items already shown in place.
        viewModel.nextState.observe(
            this,
            EventObserver {
                when (it) {
                    is Resource.Processing -> adapter.showLoading()
                    is Resource.Processed -> adapter.appendMaterialCells(it.data)
                    is Resource.Error -> adapter.showError(it.message)
                    is Resource.Idle -> Unit
                }
            }
        )
    }

    private fun observeNomenclature() {
        viewModel.nomenclatureGroup.observe(this) {
            bindNomenclature(it)
        }
    }

    private fun bindNomenclature(nomenclatureGroup: NomenclatureGroup) {
        val nomenclatureText = nomenclatureGroup.format(::TitleHint, CellNomenclature.MATERIAL)
        // The cell name goes through combineParams so it becomes a format argument of the title
        // resource.
        val params = nomenclatureText.combineParams(arrayOf(viewModel.getCellName()))
        val title = getString(nomenclatureText.resId, *params)

        setTitle(title)

        // Categories are requested only here, after the nomenclature is known, and that emission
        // triggers the categoryItems observer in bindData.
        viewModel.emitCategoryItems()

        setupMaterial()
    }

    private fun getEmptyMaterialListNomenclature(): ResourceArgs {
        // If no group has arrived yet, EmptyStateMessage(null).formatByGender() gives the text.
        // Either result is wrapped so the text is lowercased.
        val resourceArgs = viewModel.nomenclatureGroup.value?.format(::EmptyStateMessage, CellNomenclature.MATERIAL)
            ?: EmptyStateMessage(null).formatByGender()

        return LowerCaseNomenclatureTextModel(resourceArgs)
    }

    private fun getErrorMaterialListNomenclature(): ResourceArgs {
        val resourceArgs = viewModel.nomenclatureGroup.value?.format(::ErrorStateMessage, CellNomenclature.MATERIAL)
            ?: ErrorStateMessage(null).formatByGender()

        return LowerCaseNomenclatureTextModel(resourceArgs)
    }

    // Restores from the saved state if present, otherwise from the launch extras.
    private fun loadArguments(savedState: Bundle?) {
        val args = savedState ?: intent.extras
        // If there is neither saved state nor extras, selectCell is never called.
        args?.apply {
            // A missing id reads as 0 and a missing name as "". The material query may be null.
            val id = getLong(CELL_ID_PARAM)
            val cellName = getString(CELL_NAME_PARAM, "")
            val currentMaterial = getString(CURRENT_MATERIAL_PARAM)

            viewModel.selectCell(cellId = id, cellName = cellName, searchQuery = currentMaterial)
        }
    }

    private fun onMaterialDetailClick(materialCellUI: MaterialCellUI) {
        MaterialCellDetailActivity.start(
            activity = this,
            materialCellUI = materialCellUI,
            cellName = viewModel.getCellName()
        )
    }

    private fun setupFilter() {
        binding.categoryFilter.setOnClickListener {
            // The category id comes from the clicked item and goes to the view model.
            viewModel.selectCategory(it.id)
        }
    }

    private fun setupDefaultToolbar() {
        binding.toolbarDefault.toolbar.run {
            setupToolbar(
                toolbar = this
            )
        }
    }

    private fun setupMaterial() {
        binding.materialList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MaterialCellActivity.adapter
            // The error view's retry calls reloadMaterials, which reloads through currentState.
            // The adapter's retry row calls loadMoreMaterials instead.
            setOnErrorInflate(
                ErrorStateItem(
                    text = getErrorMaterialListNomenclature().let {
                        getString(it.resId, *it.params)
                    }
                ) { viewModel.reloadMaterials() }
            )
            setOnEmptyInflate(
                EmptyStateItem(getEmptyMaterialListNomenclature().let {
                    getString(it.resId, *it.params)
                }
                )
            )
            recyclerView.run {
                addItemDecoration(DividerItemDecoration(resources.getDimensionPixelSize(R.dimen.space_5x), true))
                addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.space_3x), false))
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_from_bottom
                )
                // The cast needs the recycler's layout manager to be a LinearLayoutManager,
                // otherwise it throws ClassCastException.
                pagedScrollListener = object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
                    // Requests the next page only when more pages exist and none is loading.
                    override fun onLoadMore(page: Int, totalItemsCount: Int) {
                        // Both checks stop repeated scroll callbacks from asking for the same page
                        // twice or asking past the last page.
                        if (viewModel.hasMorePages() && !viewModel.isLoading()) {
                            viewModel.loadNextMaterialPage()
                        }
                    }
                }
                addOnScrollListener(pagedScrollListener)
            }
        }
    }

    companion object {
        private const val CELL_ID_PARAM = "CELL_ID_PARAM"
        private const val CELL_NAME_PARAM = "CELL_NAME_PARAM"
        private const val CURRENT_MATERIAL_PARAM = "CURRENT_MATERIAL_PARAM"

        /**
         * The extras use the keys loadArguments reads, and a null currentMaterial is stored as a
         * null string extra.
         */
        fun start(activity: Activity, cellId: Long, cellName: String, currentMaterial: String?) {
            Intent(activity, MaterialCellActivity::class.java).run {
                putExtra(CELL_ID_PARAM, cellId)
                putExtra(CELL_NAME_PARAM, cellName)
                putExtra(CURRENT_MATERIAL_PARAM, currentMaterial)
                activity.startActivity(this)
            }
        }
    }
}
