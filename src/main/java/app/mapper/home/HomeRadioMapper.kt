/*
 * Copies id, title, image and url from a radio response into a HomeRadio one-to-one, with no
 * defaults applied.
 */
package app.mapper.home

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.home.HomeRadioResponse
import home.model.HomeRadio

class HomeRadioMapper : Mapper<HomeRadioResponse, HomeRadio> {

    override fun map(input: HomeRadioResponse): HomeRadio {
        return HomeRadio(
            id = input.id,
            title = input.title,
            image = input.image,
            url = input.url
        )
    }
}
