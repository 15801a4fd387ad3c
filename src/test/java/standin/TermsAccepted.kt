package standin

import com.google.gson.JsonObject

/**
 * This member has accepted every term of use: a test whose job is not the terms screen makes its
 * members so, since the app opens that screen for a pending term whenever the server's answer comes.
 */
fun JsonObject.withTermsAccepted(): JsonObject = apply { Terms.terms.forEach { it.acceptedBy += get("id").asLong } }
