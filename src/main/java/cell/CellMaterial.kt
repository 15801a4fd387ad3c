/*
 * Holds a cell material for a start-to-end period with an optional file; isCurrent is a var, so it
 * can be set after construction.
 */
package cell

import java.util.Calendar

data class CellMaterial(
    val id: Long,
    val text: String?,
    val theme: String,
    val start: Calendar,
    val end: Calendar,
    val file: CellMaterialFile?,
    val resourceUri: String,
    var isCurrent: Boolean = false
)
