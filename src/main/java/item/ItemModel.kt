/*
 * isExclusive may be null; the star binding treats null the same as false.
 */
package item

/**
 * A list row's model: the actions its screen offers to rows and whether the row is exclusive
 * content (shown locked to users without access).
 */
interface ItemModel {
    val actions: ItemActions
    val isExclusive: Boolean?
}
