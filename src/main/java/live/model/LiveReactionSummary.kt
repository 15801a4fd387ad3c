/*
 * Reaction count for one name; total is mutable for in-place updates.
 */
package live.model

data class LiveReactionSummary(val name: String, var total: Int)
