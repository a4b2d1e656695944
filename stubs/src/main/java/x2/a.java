package x2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import y2.k_2;

/*
 * Stand-in: the shrinker's names of androidx.core's AccessibilityDelegateCompat, as the merged
 * app.feedback.SnackbarAccessibilityDelegate uses them: a_4 is the platform's default delegate,
 * g() is performAccessibilityAction and d() is onInitializeAccessibilityNodeInfo. It is the real
 * delegate, so a subclass works when set on a view.
 */
public class a extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate a_4 = new View.AccessibilityDelegate();

    public boolean g(View host, int action, Bundle args) {
        return super.performAccessibilityAction(host, action, args);
    }

    public void d(View host, k_2 info) {
        super.onInitializeAccessibilityNodeInfo(host, info.compat);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return g(host, action, args);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        d(host, new k_2(info));
    }
}
