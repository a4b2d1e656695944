/*
 * Scroll listener for the privacy policy dialog that keeps the accept button in step with the
 * scroll position. On each scroll change, it compares the bottom of the scroll view's content with
 * the visible bottom edge. At the end, it enables the button and tints it with the app color;
 * before the end, it disables the button and tints it gray. It reads the fragment's binding on
 * every call, so it must stay registered only while that binding is set.
 */
package app.checkout;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;

import caltanor.fgl.com.maerainha.R;
import app.databinding.RatingQuestionBinding;

public final class ScrollTintListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PrivacyPolicyDialogFragment fragment;

    public ScrollTintListener(PrivacyPolicyDialogFragment fragment) {
        this.fragment = fragment;
    }

    // Enables the accept button only once the text has been scrolled to its end.
    @Override
    public final void onScrollChanged() {
        int initialIndex = PrivacyPolicyDialogFragment.initialIndex;
        PrivacyPolicyDialogFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        RatingQuestionBinding binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A ScrollView holds a single direct child, so this child's bottom is the bottom edge of
        // the whole scrollable content.
        int bottom = ((ScrollView) binding.scrollView).getChildAt(0).getBottom();
        RatingQuestionBinding heightBinding = fragment.binding;
        if (heightBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height = ((ScrollView) heightBinding.scrollView).getHeight();
        RatingQuestionBinding scrollBinding = fragment.binding;
        if (scrollBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: a content bottom of 1500, a height of 600 and a scrollY of 900 give 1500 <=
        // 1500, so the end counts as reached. A scrollY of 899 does not reach it.
        if (bottom <= ((ScrollView) scrollBinding.scrollView).getScrollY() + height) {
            RatingQuestionBinding binding2 = fragment.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) binding2.acceptButton).setEnabled(true);
            Context context = fragment.getContext();
            // With no attached context, the enabled state has already changed but the tint stays
            // as it was.
            if (context == null)
                return;
            RatingQuestionBinding binding3 = fragment.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) binding3.acceptButton).getBackground().setTint(androidx.core.content.ContextCompat.getColor(context, R.color.app_color));
            return;
        }
        RatingQuestionBinding binding4 = fragment.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding4.acceptButton).setEnabled(false);
        Context context2 = fragment.getContext();
        if (context2 == null)
            return;
        RatingQuestionBinding binding5 = fragment.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding5.acceptButton).getBackground().setTint(androidx.core.content.ContextCompat.getColor(context2, R.color.gray));
    }
}
