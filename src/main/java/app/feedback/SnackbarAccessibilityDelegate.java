/*
 * Lets accessibility services dismiss the held snackbar: performing the dismiss action closes it,
 * and node setup passes ACTION_DISMISS and true to the node info.
 */
package app.feedback;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import y2.k_2;

public final class SnackbarAccessibilityDelegate extends x2.a {
  public final BaseTransientBottomBar snackbar;

  public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public boolean g(View host, int action, Bundle args) {
    // Only the dismiss action is consumed; every other action falls through to the superclass.
    if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
      snackbar.dismiss();
      return true;
    }
    return super.g(host, action, args);
  }

  @Override
  public void d(View host, k_2 info) {
    this.a_4.onInitializeAccessibilityNodeInfo(host, info.a_4);
    info.a(AccessibilityNodeInfo.ACTION_DISMISS);
    info.o(true);
  }
}
