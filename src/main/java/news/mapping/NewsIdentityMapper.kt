/*
 * Returns the same news instance it receives, for places that require a Mapper.
 */
package news.mapping

import app.mapper2.Mapper
import br.com.velrerix.models.News

class NewsIdentityMapper : Mapper<News, News> {
    override fun map(input: News): News = input
}
