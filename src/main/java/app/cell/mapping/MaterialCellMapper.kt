/*
 * Converts a CellMaterial into the list cell's MaterialCellUI, formatting start and end as
 * day/month/year and placing both in a localized subtitle.
 */
package app.cell.mapping

import android.content.res.Resources
import analytics.DateFormatter
import app.mapper2.Mapper
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import br.com.velrerix.xmission.R
import cell.CellMaterial

class MaterialCellMapper(private val resources: Resources) : Mapper<CellMaterial, MaterialCellUI> {

    override fun map(input: CellMaterial): MaterialCellUI {
        val formattedStart = DateFormatter.format(input.start, "dd/MM/yyyy")
        val formattedEnd = DateFormatter.format(input.end, "dd/MM/yyyy")

        // A missing file gives a null fileUri but an empty fileName, so the UI never receives a
        // null name.
        return MaterialCellUI(
            id = input.id,
            title = input.theme,
            subtitle = resources.getString(
                R.string.material_cell_hint_subtitle,
                formattedStart,
                formattedEnd
            ),
            text = input.text,
            fileUri = input.file?.url,
            reference = input.resourceUri,
            fileName = input.file?.name ?: "",
            isCurrent = input.isCurrent
        )
    }
}
