@file:JvmName("DrawableTint")

package app.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/**
 * Paints a tag background in the given colour (the kilo badge of a product takes its
 * category's colour).
 */
fun Drawable.tint(color: Int) {
    mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
