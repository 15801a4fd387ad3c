/*
 * Checks FullNameField.validate with a real FieldValidator: a multi-word name comes back
 * unchanged, a single word throws InvalidFullNameThrowable, and a blank value throws
 * MandatoryFieldThrowable.
 */
package app.validation

import br.com.velrerix.domain.model.fields.MandatoryFieldThrowable
import br.com.velrerix.domain.model.fields.fullname.InvalidFullNameThrowable
import field.FieldValidator
import org.junit.Assert.assertEquals
import org.junit.Test

class FullNameFieldTest {

    @Test
    fun aFullNameIsReturned() {
        assertEquals("Maria da Silva", FullNameField("Maria da Silva", FieldValidator()).validate())
    }

    @Test(expected = InvalidFullNameThrowable::class)
    fun aSingleNameIsRejected() {
        FullNameField("Maria", FieldValidator()).validate()
    }

    @Test(expected = MandatoryFieldThrowable::class)
    fun aBlankNameIsMissing() {
        FullNameField("  ", FieldValidator()).validate()
    }
}
