/*
 * Chooses between the two home feeds the server can return.
 */
package br.com.velrerix.data.network.model.home

/** Which home the server builds; sent lower-case in the path ("starter", "pro"). */
enum class HomeType {
    STARTER,
    PRO,
}
