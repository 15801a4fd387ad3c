/*
 * Fetches the institutional page menu groups as a Result-wrapped list.
 */
package app.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu

interface InstitutionalPageRepository {
    suspend fun getMenus(): Result<List<InstitutionalPageGroupMenu>>
}
