/*
 * Builds a CellMembership for a person from form fields and the signed-in user's tertiary group,
 * then posts it through the repository to add that person to a cell. The session user and that
 * user's tertiary group resource URI are looked up first. If either is missing, the call returns a
 * GENERIC Result.Error carrying a message and never reaches the repository.
 */
package br.com.velrerix.domain.usecase.cell

import analytics.SessionManager
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.models.Message
import br.com.velrerix.models.MessageError
import cell.CellMembership
import cell.CellMembershipPhoto

class AddNewMemberToCellUseCase(private val repository: CellManagementRepository) {

    suspend fun addNewMember(
        cellUid: String,
        cellMemberUid: String,
        name: String,
        dateOfBirth: String,
        email: String,
        cellPhone: String,
        isCellPhoneWhatsapp: Boolean,
        photo: String?
    ): Result<CellMember> {
        var member: CellMembership? = null
        // An absent session user ends the call here; a present user whose tertiaryGroup or
        // resourceUri is null ends it at the next check.
        val user = SessionManager.getInstance().getUser()
            ?: return Result.Error(Result.Error.Type.GENERIC, messageError = UserNotFound())

        val resourceUri = user.tertiaryGroup?.resourceUri
            ?: return Result.Error(Result.Error.Type.GENERIC, messageError = TertiaryGroupNotFound())

        // With a photo, the membership carries it as a part named "photo" with content type
        // image/png. The let block ends in an assignment, so it yields Unit and the run branch
        // executes only when photo is null.
        photo?.let {
            member = CellMembership(
                name = name,
                birthday = dateOfBirth,
                email = email,
                cellphone = cellPhone,
                hasWhatsapp = isCellPhoneWhatsapp,
                tertiaryGroup = resourceUri,
                cellMembershipPhoto = CellMembershipPhoto(
                    name = "photo",
                    file = photo,
                    contentType = "image/png"
                )
            )
        } ?: run {
            member = CellMembership(
                name = name,
                birthday = dateOfBirth,
                email = email,
                cellphone = cellPhone,
                hasWhatsapp = isCellPhoneWhatsapp,
                tertiaryGroup = resourceUri,
                cellMembershipPhoto = null
            )
        }

        // One of the two branches above always assigns member, so the !! cannot throw. This uses
        // the overload that takes a whole CellMembership, with cellUid and cellMemberUid as its
        // first two arguments.
        return repository.postMeetingMembership(cellUid, cellMemberUid, member!!)
    }
    private fun TertiaryGroupNotFound() = Message(MessageError("TertiaryGroup não encontrado."))
    private fun UserNotFound() = Message(MessageError("Usuário não encontrado."))
}
