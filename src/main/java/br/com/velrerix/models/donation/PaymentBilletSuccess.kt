package br.com.velrerix.models.donation

import com.google.gson.annotations.SerializedName

/** The reply to a billet payment: the billet's typeable line. */
class PaymentBilletSuccess(
    @SerializedName("digits") val digits: String?,
)
