/*
 * Turns a material response into the domain CellMaterial, parsing its start and end with a fixed
 * yyyy-MM-dd pattern and delegating the optional file to an injected file mapper.
 */
package cell.mapping

import analytics.DateFormatter
import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMaterialFileResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import cell.CellMaterial
import cell.CellMaterialFile

internal class CellMaterialMapper(
    private val cellMaterialFileResponseToCellMaterialFileMapper: Mapper<CellMaterialFileResponse, CellMaterialFile>
) : Mapper<CellMaterialResponse, CellMaterial> {
    override fun map(input: CellMaterialResponse): CellMaterial {
        return CellMaterial(
            id = input.id,
            text = input.text,
            theme = input.theme,
            start = DateFormatter.getDateFromString(input.start, "yyyy-MM-dd"),
            end = DateFormatter.getDateFromString(input.end, "yyyy-MM-dd"),
            file = input.file?.let { cellMaterialFileResponseToCellMaterialFileMapper.map(it) },
            resourceUri = input.resourceUri,
        )
    }
}
