/*
 * Asks each pending request to bring the same rectangle into view through its own target, or
 * through its default target when none is set.
 */
package app.relocation

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

internal class RelocationRequester() : ReviewQuestionBinder {
    /**
     * bringIntoView walks these requests in order; nothing in this class adds or removes them.
     */
    val pendingRequests = mutableVectorOf<PagarMeCardViewHolder>()

    override suspend fun bringIntoView(rect: Rect) {
        // The size is read once, so the loop covers the requests present when it starts.
        val size = pendingRequests.size
        if (size > 0) {
            val content = pendingRequests.asMutableList()
            var i = 0
            do {
                val request = content[i] as PagarMeCardViewHolder
                val parent = request.target ?: request.defaultTarget
                // Only attached coordinates can be brought into view
                val coordinates = request.coordinates?.takeIf { it.isAttached }
                if (coordinates != null) {
                    // The lambda returns the rect passed in, so every request receives the same
                    // rectangle.
                    parent.bringChildIntoView(coordinates) { rect }
                }
            } while (++i < size)
        }
    }
}
