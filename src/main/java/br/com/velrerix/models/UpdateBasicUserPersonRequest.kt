package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * Body of PATCH basic_user_person/{id}/: the push id of this device, the nested login user and the
 * person's user type; the personal-data form also sends its fields, the subgroup and tertiary group
 * as resource URIs, a new photo and the address. Fields left null are not sent.
 */
data class UpdateBasicUserPersonRequest @JvmOverloads constructor(
    @SerializedName("push_id") val oneSignalId: String?,
    @SerializedName("user") val basicUser: RegisterBasicUser?,
    @SerializedName("user_type") val userType: String?,
    @SerializedName("mobile_phone") val mobilePhone: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("subgroup") val subgroup: String? = null,
    @SerializedName("tertiary_group") val tertiaryGroup: String? = null,
    @SerializedName("photo") val photo: Photo? = null,
    @SerializedName("cpf") val cpf: String? = null,
    @SerializedName("wedding") val wedding: String? = null,
    @SerializedName("baptism") val baptism: String? = null,
    @SerializedName("location") val location: LocationUpdateRequest? = null,
    @SerializedName("subgroup_name") val subgroupName: String? = null,
) {
    /** The sign-up completion's order (UpdateProfileTask): push id, CPF, subgroup (URI and name). */
    constructor(
        oneSignalId: String?, cpf: String?, subgroup: String?, subgroupName: String?, basicUser: RegisterBasicUser?,
        userType: String?,
    ) : this(oneSignalId, basicUser, userType, subgroup = subgroup, cpf = cpf, subgroupName = subgroupName)

    /** The personal-data form's order (PersonalDataActivity.saveProfile); no push id. */
    constructor(
        mobilePhone: String?, phone: String?, birthday: String?, gender: String?, subgroup: String?,
        tertiaryGroup: String?, photo: Photo?, basicUser: RegisterBasicUser?, userType: String?, cpf: String?,
        wedding: String?, baptism: String?, location: LocationUpdateRequest?,
    ) : this(null, basicUser, userType, mobilePhone, phone, birthday, gender, subgroup, tertiaryGroup, photo, cpf,
        wedding, baptism, location)
}
