/*
 * Function type that takes no arguments and returns R.
 */
package function.types

interface Action0<out R> : Function<R> {

    operator fun invoke(): R
}
