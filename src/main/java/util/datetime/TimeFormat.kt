/*
 * Left-pads numbers below ten with one zero: 7 becomes "07".
 */
package util.datetime

fun padTwoDigits(i: Int): String {
    return if (i < 10) "0$i" else "$i"
}
