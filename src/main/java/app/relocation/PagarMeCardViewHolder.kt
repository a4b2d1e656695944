package app.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * One piece of content that a RelocationRequester brings into view: where it is laid out, and the
 * parent that scrolls it (target, or defaultTarget when no scrolling parent was found).
 */
internal class PagarMeCardViewHolder(val defaultTarget: BringIntoViewParent) {
    var target: BringIntoViewParent? = null
    var coordinates: LayoutCoordinates? = null
}

/**
 * A layout that can scroll a child so that the bounds given, in the child's coordinates, are
 * visible.
 */
internal fun interface BringIntoViewParent {
    suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?)
}
