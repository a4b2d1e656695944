package androidx.activity;

import com.caltanor.core.activities.BarScannerActivity;

/**
 * Delayed work of the barcode scanner that the shrinker placed in this package: once a scanned
 * code has been handled (kind 11), the scanner screen closes.
 */
public final class BarScannerCloser implements Runnable {
    private final Object target;
    private final int kind;

    public BarScannerCloser(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((BarScannerActivity) target).finish();
    }
}
