package app.relocation

import androidx.compose.ui.geometry.Rect

/**
 * Asks the layouts around its content to scroll so that rect, in the content's coordinates,
 * comes into view.
 */
internal interface ReviewQuestionBinder {
    suspend fun bringIntoView(rect: Rect)
}
