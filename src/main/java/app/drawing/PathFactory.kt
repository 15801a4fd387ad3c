/*
 * Contract for building an Android Path from a given width and height.
 */
package app.drawing

import android.graphics.Path

interface PathFactory {
    fun createPath(width: Int, height: Int): Path
}
