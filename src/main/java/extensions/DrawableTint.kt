package extensions

import android.graphics.drawable.Drawable

/**
 * Tints this drawable with the given color, as the cart rows do for the weight badge. The
 * drawable is mutated first, so other views sharing the resource keep their color.
 */
fun Drawable.tint(color: Int) {
    mutate().setTint(color)
}
