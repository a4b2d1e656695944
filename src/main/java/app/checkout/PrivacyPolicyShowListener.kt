/*
 * When the privacy policy sheet is shown, sets its height to 70% of the screen height. It then
 * makes the fragment non-cancelable and the sheet non-draggable.
 */
package app.checkout

import android.content.DialogInterface
import android.view.View
import app.display.ScreenSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import caltanor.fgl.com.maerainha.R

class PrivacyPolicyShowListener(private val fragment: PrivacyPolicyDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialogFragment = fragment
        dialogFragment.apply {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // If the design_bottom_sheet view is not found, the height is left alone, but the two
            // locks below still apply.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                // Example: a 2340 px tall screen gives 1638 px. requireActivity throws if the
                // fragment is detached.
                val height = (ScreenSize.getSize(dialogFragment.requireActivity()).second * 0.7).toInt()
                layoutParams?.height = height
                // Reassigning layoutParams makes the view request a new layout with the changed
                // height.
                bottomSheet.layoutParams = layoutParams
                behavior.setState(3)
            }
            dialogFragment.isCancelable = false
            bottomSheetDialog.behavior.isDraggable = false
        }
    }

}
