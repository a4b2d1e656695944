/*
 * Shows a progress bar and a message in a dialog styled ProgressDialog. onStart sizes it to 70% of
 * the screen width, with its height wrapping the content.
 */
package app.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.ScreenSize
import app.loading.LoadingBinding
import androidx.viewbinding.ViewBindings
import caltanor.fgl.com.maerainha.R

/**
 * Loading dialog with a progress bar and a message; shows
 * [R.string.please_wait] when no title is given.
 */
class LoadingDialog(private val activityContext: Context, private val title: String?) :
    Dialog(activityContext, R.style.ProgressDialog) {

    /**
     * Assigned only in onCreate, after both child views are found.
     */
    private lateinit var binding: LoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = layoutInflater.inflate(R.layout.progress_dialog, null, false)
        // i tracks the ID being looked up, so the exception can name the missing view.
        var i = R.id.loadingTabBar
        val loadingTabBar = ViewBindings.findChildViewById(root, i) as ProgressBar?
        if (loadingTabBar != null) {
            i = R.id.titleTextView
            val titleTextView = ViewBindings.findChildViewById(root, i) as TextView?
            if (titleTextView != null) {
                binding = LoadingBinding(root as ConstraintLayout, loadingTabBar, titleTextView, 4)
                setContentView(root as ConstraintLayout)
                (binding.secondView as TextView).text = title ?: context.getString(R.string.please_wait)
                return
            }
        }
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * onStart runs each time the dialog starts, so the width is applied again on every showing.
     * Example: a 1080 px wide screen gives 756 px.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            // The background is cleared here, and show then sets a transparent one after
            // super.show returns.
            setBackgroundDrawable(null)
            setLayout(
                (ScreenSize.getSize(activityContext as Activity).first * 0.7).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * super.show runs onStart, which clears the background, so this transparent drawable is the
     * one that remains.
     */
    override fun show() {
        super.show()
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
