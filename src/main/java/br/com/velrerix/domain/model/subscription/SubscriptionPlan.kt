package br.com.velrerix.domain.model.subscription

import java.io.Serializable

/**
 * A plan that unlocks a subscription-limited download. A [limit] of 0 means unlimited; otherwise
 * the plan can be used while [downloads] is below [limit].
 */
data class SubscriptionPlan(
    val downloads: Long?,
    val id: Long?,
    val limit: Long?,
    val name: String?,
) : Serializable {
    /** The plan's name as the limit dialog shows it. */
    val title: String?
        get() = name
}
