package mapper

import app.mapper2.Mapper
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

/**
 * A feeling on screen to the feeling_type the server knows: the constant's name in lower case
 * (ALONE → "alone").
 */
class FeelingTypePresentationToFeelingTypeMapper : Mapper<FeelingTypePresentation, String> {
    override fun map(input: FeelingTypePresentation): String = input.name.lowercase()
}
