/*
 * Declares only an integer id that implementers must provide.
 */
package app.scroll

interface Refreshable {

    val id: Int

}
