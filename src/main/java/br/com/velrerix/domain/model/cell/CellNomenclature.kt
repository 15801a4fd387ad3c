/*
 * The enum names are used only on the Kotlin side. The field strings are the keys that must match
 * the server's nomenclature fields.
 */
package br.com.velrerix.domain.model.cell

/**
 * The cell terms a church may rename; field is the nomenclature field that holds each name.
 */
enum class CellNomenclature(val field: String) {
    CELL("cell"),
    CELL_LEADER("cell_leader"),
    AUXILIARY("auxiliary"),
    MATERIAL("material"),
}
