/*
 * Function type whose invoke operator takes one value and returns R.
 */
package function.types

interface ClickCallback<in P1, out R> : Function<R> {

    operator fun invoke(value: P1): R
}
