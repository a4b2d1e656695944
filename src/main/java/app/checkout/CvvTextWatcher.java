package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The CVV field of the CVV sheet: the confirm button is enabled once 3 characters are typed
 * (SearchTextWatcher).
 */
public final class CvvTextWatcher implements TextWatcher {
    public final SearchTextWatcher watcher;

    public CvvTextWatcher(CvvBottomSheet fragment) {
        this.watcher = new SearchTextWatcher(fragment);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.watcher.afterTextChanged(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
