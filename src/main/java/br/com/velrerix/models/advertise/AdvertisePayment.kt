package br.com.velrerix.models.advertise

import br.com.velrerix.models.PaymentData
import com.google.gson.annotations.SerializedName

/** Body of the advertise plan purchase: the plan's resource URI and how it is paid. */
class AdvertisePayment(
    @SerializedName("plan") val plan: String,
    @SerializedName("payment_data") val paymentData: PaymentData,
)
