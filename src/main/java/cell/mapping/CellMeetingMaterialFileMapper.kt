/*
 * Maps a meeting material file response to the shared CellMaterialFile type, replacing each null
 * field with an empty string so all four domain fields are set.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingMaterialFileResponse
import cell.CellMaterialFile

internal class CellMeetingMaterialFileMapper : Mapper<CellMeetingMaterialFileResponse, CellMaterialFile> {
    override fun map(input: CellMeetingMaterialFileResponse): CellMaterialFile {
        return CellMaterialFile(
            name = input.name ?: "",
            url = input.url ?: "",
            theme = input.theme ?: "",
            resourceUri = input.resourceUri ?: "",
        )
    }
}
