package cell

/**
 * Representa uma de um membro de célula
 * @property name Nome do usuário
 * @property photo Url da foto do usuário
 * @property email Email do usuário
 * @property cellphone Celular do usuário
 * @property resourceUri Resource uri de [CellMembership] do usuário
 */
data class SearchMemberCellMembership(
    val name: String,
    val email: String?,
    val cellphone: String?,
    val photo: String?,
    val resourceUri: String
)
