/*
 * User profile record in which only id and resourceUri are required and every other field may be
 * null.
 */
package app.user

data class User(
    val id: Long,
    val email: String?,
    val fullName: String?,
    val cpf: String?,
    val photo: String?,
    val phone: String?,
    val mobilePhone: String?,
    val birthday: String?,
    val userType: String?,
    val resourceUri: String,
    val tertiaryGroup: TertiaryGroup?,
)
