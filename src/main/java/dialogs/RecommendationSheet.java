package dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A recommendations sheet. Its close button (MainClickListener kind 18) dismisses it.
 */
public final class RecommendationSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
}
