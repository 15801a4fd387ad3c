/*
 * Gson models for the terms-of-use calls: TermsOfUseService.getTermsOfUse parses the pending list,
 * and acceptAllTermsOfUse sends an AcceptTermsOfUseBody.
 */
package br.com.velrerix.data.network.model.termsofuse

import com.google.gson.annotations.SerializedName

/** One term the user has not accepted yet. */
data class TermsOfUseResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("terms_of_use") val termsOfUse: String?,
)

/** The pending terms, as the server wraps them. */
data class TermsOfUseListResponse(
    @SerializedName("terms_of_use_list") val termsOfUseList: List<TermsOfUseResponse>,
)

/** The ids of the terms being accepted. */
data class AcceptTermsOfUseBody(
    @SerializedName("ids") val ids: List<Long>,
)

/**
 * The acceptance answer; a caller reads success from it.
 */
data class AcceptTermsOfUseResponse(
    @SerializedName("success") val success: Boolean,
)
