/*
 * When a bottom sheet dialog is shown, sets its peek height to the offset minus the value
 * DimensionUtil.dpToPx returns for 24 with the fragment's activity.
 */
package app.checkout

import android.content.DialogInterface
import android.widget.FrameLayout
import app.util.DimensionUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class InsetShowListener(private val offset: Int, private val fragment: BottomDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        fragment.apply {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
            // Example: with an offset of 600, if dpToPx returns 72, the peek height is 528.
            bottomSheetBehavior.setPeekHeight(
                offset - DimensionUtil.dpToPx(
                    requireActivity(),
                    24
                )
            )
        }
    }
}
