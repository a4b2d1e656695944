package app.task

import android.graphics.Bitmap
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.ImageDownload

/**
 * The step of firebase-messaging's ImageDownload.start that the shrinker merged into TaskRunnable
 * (kind 5): downloads the image and completes the task with it, or with the failure.
 */
@Suppress("UNCHECKED_CAST")
internal fun downloadImage(download: ImageDownload, source: TaskCompletionSource<*>) {
    val completion = source as TaskCompletionSource<Bitmap?>
    try {
        completion.setResult(download.blockingDownload())
    } catch (e: Exception) {
        completion.setException(e)
    }
}
