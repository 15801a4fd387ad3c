/*
 * Builds an app.user.User snapshot from the session's logged-in person, or returns null when no
 * one is logged in. Each field is copied straight from the matching getter of the session object.
 */
package br.com.velrerix.domain.usecase.user

import analytics.SessionManager
import app.user.TertiaryGroup as TertiaryGroup2
import app.user.User as User2

class CurrentUserMapper {
    fun getCurrentUser(): User2? {
        val basicUserPerson = SessionManager.getInstance().basicUserPerson ?: return null
        // A TertiaryGroup is always created, even when the person has none, and its phone, phone2
        // and email are then null. The email is null when there is no linked user account.
        return User2(
            id = basicUserPerson.getId(),

            email = basicUserPerson.getUser()?.getEmail(),

            fullName = basicUserPerson.getFullName(),
            cpf = basicUserPerson.getCpf(),
            photo = basicUserPerson.getPhoto(),

            phone = basicUserPerson.getPhone(),
            mobilePhone = basicUserPerson.getMobilePhone(),

            birthday = basicUserPerson.getBirthday(),
            userType = basicUserPerson.getUserType(),

            resourceUri = basicUserPerson.getResourceUri(),
            tertiaryGroup = TertiaryGroup2(
                phone = basicUserPerson.getTertiaryGroup()?.getPhone(),
                phone2 = basicUserPerson.getTertiaryGroup()?.getPhoneAlt(),
                email = basicUserPerson.getTertiaryGroup()?.getEmail(),
            )
        )
    }
}
