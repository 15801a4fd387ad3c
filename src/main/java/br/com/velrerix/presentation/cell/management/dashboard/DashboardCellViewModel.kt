/*
 * Loads cells through ListCells on a background dispatcher and maps each one into a
 * DashboardCellUI whose hint strings are resolved from string resources and shaped by the current
 * NomenclatureGroup. Results, loading state, error text and navigation requests are published
 * through LiveData, most of them wrapped in Event. A call to loadMyCells or reload posts loading
 * true, then loading false, then either a cell list or an error message. The open* methods only
 * post a destination paired with the tapped cell and leave the navigation itself to observers.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.presentation.base.extensions.getFormattedString as getString
import br.com.velrerix.presentation.cell.management.CellManagementNavigate
import br.com.velrerix.presentation.nomenclature.model.decorator.LowerCaseNomenclatureTextModel
import br.com.velrerix.xmission.R
import cell.Cell
import cell.usecase.ListCells
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livedata.Event
import app.usecase.ObserveNomenclatureGroup

class DashboardCellViewModel(
    private val viewLoggedUserCellListUseCase: ListCells,
    private val listNomenclaturesUseCase: ObserveNomenclatureGroup,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Holds the last successfully converted list; an error leaves the previous list unchanged.
     */
    private val _cells = MutableLiveData<List<DashboardCellUI>>()
    val cells: LiveData<List<DashboardCellUI>>
        get() = _cells

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    /**
     * Each emission pairs the destination with the DashboardCellUI it concerns.
     */
    private val _navigation = MutableLiveData<Event<Pair<CellManagementNavigate, DashboardCellUI>>>()
    val navigation: LiveData<Event<Pair<CellManagementNavigate, DashboardCellUI>>>
        get() = _navigation

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    /**
     * Conversion reads this through value and does not observe it, so the group used is whatever
     * it holds when a load finishes.
     */
    val nomenclatures: LiveData<NomenclatureGroup> = listNomenclaturesUseCase.observeNomenclatureGroup()

    fun loadMyCells() {
        _loading.postValue(Event(true))

        // Runs off the main thread, so results are posted rather than set
        viewModelScope.launch(Dispatchers.Default) {
            val result = viewLoggedUserCellListUseCase.listCells()

            // Cleared before branching, so loading ends for both success and error.
            _loading.postValue(Event(false))

            when (result) {
                is Result.Success -> _cells.postValue(convertToDashboardCellUI(result))
                is Result.Error -> showError(result)
            }
        }
    }

    fun openPendingReports(cell: DashboardCellUI) {
        _navigation.postValue(Event(CellManagementNavigate.REPORTS_PENDING to cell))
    }

    /**
     * Repeats the full load, including a new loading flag.
     */
    fun reload() = loadMyCells()

    fun openMaterials(cell: DashboardCellUI) {
        _navigation.postValue(Event(CellManagementNavigate.MATERIALS to cell))
    }

    fun openReports(cell: DashboardCellUI) {
        _navigation.postValue(Event(CellManagementNavigate.REPORTS to cell))
    }

    /**
     * Example: a cell with pendingReports 2, no leaders and a blank material URI gets leaderHint
     * null, the "not ok" report hint, hasCurrentMaterial false and a material title built from
     * NoMaterialHintCell.
     */
    fun convertToDashboardCellUI(result: Result.Success<List<Cell>>) =
        result.data.map { cell ->
            val nomenclatures = nomenclatures.value ?: NomenclatureGroup(listOf())

            // A null or empty leader list gives a null hint. Otherwise the names are joined with
            // ", ", for example "A, B", and passed through combineParams into the format
            // arguments.
            val leadersHint = cell.leaders?.takeIf { it.isNotEmpty() }?.let { leaders ->
                with(nomenclatures.format(::LeadersHintCell, CellNomenclature.CELL_LEADER)) {
                    getString(resId, *combineParams(arrayOf(leaders.joinToString { it.name })))
                }
            }
            val auxiliaryHint = cell.auxiliaries?.takeIf { it.isNotEmpty() }?.let { auxs ->
                with(nomenclatures.format(::AuxiliariesHintCell, CellNomenclature.AUXILIARY)) {
                    getString(resId, *combineParams(arrayOf(auxs.joinToString { it.name })))
                }
            }

            // Only the count decides the hint: any value above zero selects the "not ok" text.
            val pendingReportHint = if (cell.pendingReports > 0) {
                getString(R.string.dashboard_cell_hint_report_nok)
            } else {
                getString(R.string.dashboard_cell_hint_report_ok)
            }

            // A null or blank URI selects the "no material" text, which is the same test used for
            // hasCurrentMaterial below. Both branches are wrapped in the lower-case model and then
            // resolved with its resId and params.
            val materialHint = if (cell.currentMaterialResourceUri.isNullOrBlank()) {
                LowerCaseNomenclatureTextModel(
                    nomenclatures.format(
                        ::NoMaterialHintCell,
                        CellNomenclature.MATERIAL
                    )
                )
            } else {
                LowerCaseNomenclatureTextModel(
                    nomenclatures.format(
                        ::SeeMaterialHintCell,
                        CellNomenclature.MATERIAL
                    )
                )
            }.let { getString(it.resId, *it.params) }

            // Title and subtitle depend only on the nomenclature group, not on the cell.
            val materialButtonTitleFormattedString =
                with(nomenclatures.format(::MaterialHintCell, CellNomenclature.MATERIAL)) {
                    getString(resId, *params)
                }

            val materialButtonSubtitleFormattedString =
                with(nomenclatures.format(::MaterialAvailableHintCell, CellNomenclature.MATERIAL)) {
                    getString(resId, *params)
                }

            DashboardCellUI(
                id = cell.id,
                cellName = cell.name,
                image = cell.image,
                nextMeetingId = cell.nextMeetingId,
                currentMeetingId = cell.currentMeetingId,
                pendingReports = cell.pendingReports,
                pendingReportTitle = getString(R.string.dashboard_cell_hint_reports_pending, cell.pendingReports),
                pendingReportHint = pendingReportHint,
                leaderHint = leadersHint,
                auxiliaryHint = auxiliaryHint,
                hasCurrentMaterial = !cell.currentMaterialResourceUri.isNullOrBlank(),
                materialButtonTitle = materialHint,
                currentMaterialResourceUri = cell.currentMaterialResourceUri,
                materialButtonTitleFormattedString = materialButtonTitleFormattedString,
                materialButtonSubtitleFormattedString = materialButtonSubtitleFormattedString,
            )
        }

    fun openMaterialDetail(cell: DashboardCellUI) {
        // Drops the request when the cell has no material, so no MATERIAL_DETAIL event is posted
        // for it.
        if (!cell.hasCurrentMaterial) return

        _navigation.postValue(Event(CellManagementNavigate.MATERIAL_DETAIL to cell))
    }

    fun showError(error: Result.Error) {
        // A null or blank message is replaced with local text: a NETWORK error gets the
        // internet-unavailable string, and every other type gets the generic loading error.
        if (error.errorMessage.isNullOrBlank()) {
            val message = if (error.type == Result.Error.Type.NETWORK) {
                getString(R.string.error_internet_unavailable)
            } else {
                getString(R.string.dashboard_cell_msg_loading_error)
            }

            _errorMessage.postValue(Event(message))
        } else {
            // The value is non-null here because isNullOrBlank returned false, so the message is
            // used exactly as given.
            _errorMessage.postValue(Event(error.errorMessage!!))
        }
    }
}
