/*
 * Drives the material cell detail screen. A UI model passed in is shown at once; otherwise the
 * material is fetched by resource URI on a background dispatcher and mapped to a UI model. Results
 * reach the screen through a Response LiveData that goes to loading, then to success or error. A
 * retry reloads the same URI. Navigation choices and the nomenclature group are exposed as
 * separate LiveData.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cell.CellMaterial
import cell.usecase.GetCellMaterial
import br.com.velrerix.common.model.Result
import app.binding.RetryClickListener
import app.usecase.ObserveNomenclatureGroup
import analytics.DateFormatter
import data.response.Response
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import br.com.velrerix.xmission.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaterialCellDetailViewModel(
    ui: MaterialCellUI?,
    private val materialCellResourceUri: String,
    val cellName: String,
    private val viewMaterialCellMaterialUseCase: GetCellMaterial,
    private val listNomenclaturesUseCase: ObserveNomenclatureGroup,
    application: Application
) : AndroidViewModel(application), RetryClickListener {
    /**
     * Written with postValue because loads finish on the Default dispatcher rather than the main
     * thread.
     */
    private val _state = MutableLiveData<Response<MaterialCellUI>>()
    val state: LiveData<Response<MaterialCellUI>> get() = _state

    /**
     * Starts at IDLE, so observers get a value before any navigation choice is made.
     */
    private val _navigationOption = MutableLiveData(MaterialCellDetailNavigationOption.IDLE)
    val navigationOption: LiveData<MaterialCellDetailNavigationOption> get() = _navigationOption

    val nomenclatureGroup: LiveData<NomenclatureGroup> =
        listNomenclaturesUseCase.observeNomenclatureGroup()

    init {
        // With a non-null ui no request is made. A null ui triggers a load of the URI.
        ui?.let { _state.postValue(Response.success(it)) } ?: loadResource(
            materialCellResourceUri
        )
    }

    override fun onRetryClick() {
        loadResource(materialCellResourceUri)
    }

    private fun CellMaterial.toUi() =
        run {
            // Both dates use the day/month/year pattern and become the two arguments of the
            // subtitle string.
            val startDate = DateFormatter.format(start, "dd/MM/yyyy")
            val endDate = DateFormatter.format(end, "dd/MM/yyyy")

            // In text, a line-feed plus tab reference pair is tried first and collapses to one
            // space, and lone line-feed or tab references each become a space. A missing file
            // gives a null fileUri and an empty fileName.
            MaterialCellUI(
                id = id,
                title = theme,
                subtitle = getFormattedString(R.string.material_cell_hint_subtitle, startDate, endDate),
                text = text?.replace(Regex("(&#10;&#9;|&#10;|&#9;)"), " "),
                fileUri = file?.url,
                reference = resourceUri,
                fileName = file?.name ?: "",
            )
        }

    private fun loadResource(materialCellResourceUri: String) {
        // Loading is posted before the coroutine starts, so it reaches observers ahead of the
        // result.
        _state.postValue(Response.loading())

        viewModelScope.launch(Dispatchers.Default) {
            // An error result is turned into a Throwable that carries only the use case's message.
            when (val result = viewMaterialCellMaterialUseCase.getCellMaterial(materialCellResourceUri)) {
                is Result.Success -> _state.postValue(Response.success(result.data.toUi()))
                is Result.Error -> _state.postValue(Response.error(Throwable(result.errorMessage)))
            }
        }
    }

    /**
     * Posting allows calls from any thread, but several posts before the main thread runs may
     * deliver only the last one.
     */
    fun setNavigationOption(navigationOption: MaterialCellDetailNavigationOption) {
        _navigationOption.postValue(navigationOption)
    }
}
