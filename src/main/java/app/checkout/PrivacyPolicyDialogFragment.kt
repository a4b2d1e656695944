/*
 * Shows a privacy policy message in a bottom sheet with two buttons and a scroll view. Callers set
 * message and onAccept before the dialog is created, because onCreateDialog copies message into
 * the text view only once. One button finishes the host activity; the other dismisses the sheet
 * and runs onAccept. PrivacyPolicyShowListener, registered here, sizes the sheet when it is shown.
 * It also makes the sheet non-cancelable and non-draggable, so back press and dragging do not
 * close it.
 */
package app.checkout

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.databinding.RatingQuestionBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import caltanor.fgl.com.maerainha.R

open class PrivacyPolicyDialogFragment : BottomSheetDialogFragment() {

    @JvmField var onAccept: (() -> Unit)? = null
    /**
     * Read only in onCreateDialog; changing it later does not update a sheet that is already
     * built.
     */
    var message: String = ""

    lateinit var binding: RatingQuestionBinding

    lateinit var hostContext: Context

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fragment = this
        fragment.apply {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            val root = layoutInflater.inflate(R.layout.privacy_policy_dialog, null, false)
            // i tracks the ID being checked, so the exception below names the first view that is
            // missing.
            var i = R.id.acceptButton
            val acceptButton = ViewBindings.findChildViewById(root, i) as Button?
            if (acceptButton != null) {
                i = R.id.privacyPolicyTextView
                val privacyPolicyTextView = ViewBindings.findChildViewById(root, i) as TextView?
                if (privacyPolicyTextView != null) {
                    i = R.id.refuseButton
                    val refuseButton = ViewBindings.findChildViewById(root, i) as Button?
                    if (refuseButton != null) {
                        i = R.id.scrollView
                        val scrollView = ViewBindings.findChildViewById(root, i) as ScrollView?
                        if (scrollView != null) {
                            binding = RatingQuestionBinding(
                                root as LinearLayout, acceptButton, privacyPolicyTextView,
                                refuseButton, scrollView, 3
                            )
                            dialog.setContentView(root as LinearLayout)
                            // The listener runs only once the dialog is displayed, after this
                            // method has returned.
                            dialog.setOnShowListener(PrivacyPolicyShowListener(fragment))
                            val bottomSheet =
                                (binding.rootView as LinearLayout).parent as View
                            // The behavior is not kept; the call throws if the sheet's parent has
                            // no BottomSheetBehavior.
                            BottomSheetBehavior.from(bottomSheet)
                            (binding.thirdView as Button).setOnClickListener { requireActivity().finish() }
                            (binding.secondView as TextView).text = message
                            (binding.firstView as Button).setOnClickListener {
                                // Accepting closes the sheet; the caller's onAccept decides what
                                // follows, and nothing more happens if it is null.
                                dismiss()
                                onAccept?.invoke(
                                )
                            }
                            (binding.fourthView as ScrollView).viewTreeObserver.addOnScrollChangedListener(
                                ScrollTintListener(
                                    fragment
                                )
                            )
                            // Reached only after all four views were found and every listener was
                            // attached. The ScrollTintListener sits on the view tree observer, so
                            // it hears scroll changes from any view in that tree.
                            return dialog
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        const val initialIndex = 0
        const val DEFAULT_FLAGS = 0
    }
}
