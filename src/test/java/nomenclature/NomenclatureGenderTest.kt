/*
 * Checks how NomenclatureGroup and the option classes choose a string resource and its arguments
 * from a nomenclature's field and gender. Each case builds Nomenclature values with nomenclature,
 * groups them, and reads the resulting label's resId and params.
 */
package nomenclature

import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.xmission.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class NomenclatureGenderTest {

    /**
     * The last two arguments are the forms the labels use: "redes" shows up as the plural argument
     * and "rede" as the singular one.
     */
    private fun nomenclature(field: String, gender: NomenclatureGender) =
        Nomenclature(1, "/api/v1/nomenclature/1/", field, null, gender, "rede", "redes")

    /**
     * Passes the three resource ids as the plain numbers 1, 2 and 3, so the test can see which one
     * format picked.
     */
    private class Short(n: Nomenclature?) : ShortNomenclature(n, 1, 2, 3)

    @Test
    fun femaleNameTakesTheFemaleLabelWithThePlural() {
        val group = NomenclatureGroup(listOf(nomenclature("cell", NomenclatureGender.FEMALE)))
        val label = group.cellNomenclature!!
        assertEquals(R.string.option_cell_plural_female, label.resId)
        assertArrayEquals(arrayOf("redes"), label.params)
    }

    @Test
    fun maleNameTakesTheMaleLabel() {
        val group = NomenclatureGroup(listOf(nomenclature("cell", NomenclatureGender.MALE)))
        assertEquals(R.string.option_cell_plural_male, group.cellNomenclature!!.resId)
    }

    @Test
    fun noNameGivesTheNeutralLabelWithoutArguments() {
        val label = nomenclature.option.NomenclatureCellOption(null).formatByGender()
        assertEquals(R.string.option_cell, label.resId)
        assertEquals(0, label.params.size)
        // An empty group has no cell entry at all, so cellNomenclature is null.
        assertEquals(null, NomenclatureGroup(listOf()).cellNomenclature)
    }

    @Test
    fun shortLabelsUseTheSingularOfTheMatchingField() {
        val group = NomenclatureGroup(
            listOf(nomenclature("cell", NomenclatureGender.MALE), nomenclature("material", NomenclatureGender.FEMALE))
        )
        // Only the "material" entry matches MATERIAL; its female gender gives id 3 and its
        // singular "rede".
        val label = group.format(::Short, CellNomenclature.MATERIAL)
        assertEquals(3, label.resId)
        assertArrayEquals(arrayOf("rede"), label.params)
    }

    @Test
    fun storedGenderReadsBackAndUnknownIsMale() {
        assertEquals(NomenclatureGender.FEMALE, NomenclatureGender.fromName("FEMALE"))
        // A name that is not an enum constant falls back to MALE.
        assertEquals(NomenclatureGender.MALE, NomenclatureGender.fromName("x"))
    }
}
