package y2;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/*
 * Stand-in: the shrinker's names of androidx.core's AccessibilityNodeInfoCompat, as the merged
 * app.feedback.SnackbarAccessibilityDelegate uses them: a_4 is the platform node, a() is
 * addAction and o() is setDismissable.
 */
public final class k_2 {
    public final AccessibilityNodeInfoCompat compat;
    public final AccessibilityNodeInfo a_4;

    public k_2(AccessibilityNodeInfoCompat compat) {
        this.compat = compat;
        this.a_4 = compat.unwrap();
    }

    public void a(int action) {
        compat.addAction(action);
    }

    public void o(boolean dismissable) {
        compat.setDismissable(dismissable);
    }
}
