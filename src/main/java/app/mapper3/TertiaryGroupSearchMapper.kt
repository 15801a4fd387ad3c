/*
 * Copies a TertiaryGroup's id, name, address, active flag and resource URI into a
 * TertiaryGroupSearchUI, positionally, so argument order must match the constructor.
 */
package app.mapper3

import app.mapper2.Mapper
import br.com.velrerix.presentation.tertiarygroup.TertiaryGroupSearchUI
import search2.TertiaryGroup2 as TertiaryGroup

class TertiaryGroupSearchMapper : Mapper<TertiaryGroup, TertiaryGroupSearchUI> {

    override fun map(input: TertiaryGroup): TertiaryGroupSearchUI {

        return TertiaryGroupSearchUI(
            input.id,
            input.name,
            input.address,
            input.isActive,
            input.resourceURI
        )
    }

}
