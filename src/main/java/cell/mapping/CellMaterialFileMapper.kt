/*
 * Builds a domain material file from its response, substituting an empty string for a missing
 * theme and always leaving resourceUri empty.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMaterialFileResponse
import cell.CellMaterialFile

internal class CellMaterialFileMapper : Mapper<CellMaterialFileResponse, CellMaterialFile> {
    override fun map(input: CellMaterialFileResponse): CellMaterialFile {
        return CellMaterialFile(
            name = input.name,
            url = input.url,
            theme = input.theme ?: "",
            resourceUri = "",
        )
    }
}
