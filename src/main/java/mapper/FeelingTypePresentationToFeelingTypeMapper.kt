/*
 * Maps each on-screen feeling to the server's feeling_type string: two constants get fixed names,
 * and every other constant is its own name lower-cased.
 */
package mapper

import app.mapper2.Mapper
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

/**
 * A feeling on screen to the feeling_type the server knows, the name its label and icon carry:
 * the constant's name in lower case (ALONE → "alone"), but "taken_care" and "with_little_faith".
 */
class FeelingTypePresentationToFeelingTypeMapper : Mapper<FeelingTypePresentation, String> {
    override fun map(input: FeelingTypePresentation): String = when (input) {
        FeelingTypePresentation.CAREFUL -> "taken_care"
        FeelingTypePresentation.FAITHLESSNESS -> "with_little_faith"
        else -> input.name.lowercase()
    }
}
