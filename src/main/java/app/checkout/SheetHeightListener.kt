/*
 * Resizes a bottom sheet when its dialog is shown, picking the fragment type and the height from
 * mode. Mode 0 treats the fragment as a DeliveryMethodsDialogFragment and uses 90% of the screen
 * height. Any other mode treats it as an OfferRecommendedTakeMoreSheet and uses 50%. If the
 * fragment does not match its mode, the cast throws ClassCastException.
 */
package app.checkout

import android.content.DialogInterface
import android.view.View
import app.display.ScreenSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import caltanor.fgl.com.maerainha.R

class SheetHeightListener(private val fragment: BottomSheetDialogFragment, private val mode: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val selectedMode = mode
        val sheetFragment = fragment
        when (selectedMode) {
            0 -> {
                (sheetFragment as DeliveryMethodsDialogFragment).apply {
                    val bottomSheetDialog = di as BottomSheetDialog
                    val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                    // Nothing is resized when the design_bottom_sheet view is not found.
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        val layoutParams = bottomSheet.layoutParams
                        // requireActivity throws if the fragment is detached. Example: a 2340 px
                        // tall screen gives 2106 px.
                        val height = (ScreenSize.getSize(requireActivity()).second * 0.9).toInt()
                        layoutParams?.height = height
                        bottomSheet.layoutParams = layoutParams
                        behavior.setState(3)
                    }
                }
            }
            else -> {
                (sheetFragment as OfferRecommendedTakeMoreSheet).apply {
                    val bottomSheetDialog = di as BottomSheetDialog
                    val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        val layoutParams = bottomSheet.layoutParams
                        // Unlike mode 0, a fragment with no activity gives a height of 0 here
                        // instead of an exception. Example: a 2340 px tall screen gives 1170 px.
                        val height = activity?.let {
                            (ScreenSize.getSize(it).second * 0.5).toInt()
                        } ?: 0
                        layoutParams?.height = height
                        bottomSheet.layoutParams = layoutParams
                        behavior.setState(3)
                    }
                }
            }
        }
    }
}
