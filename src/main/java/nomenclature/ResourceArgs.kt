/*
 * Pairs a string resource id with format arguments; combineParams appends extra arguments after
 * the existing ones.
 */
package nomenclature

open class ResourceArgs(val resId: Int, open val params: Array<String>) {
    fun combineParams(elements: Array<String>): Array<String> {
        return params + elements
    }
}
