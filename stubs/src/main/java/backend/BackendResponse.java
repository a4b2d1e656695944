package backend;

import android.view.Gravity;

/**
 * Stand-in for compose ui's TextAlign under the name the app's LatoButton builds it
 * (backend.BackendResponse(value)), with TextAlign's values: 1 left, 2 right, 3 center, 4 justify,
 * 5 start, 6 end; applied as a view's horizontal gravity.
 */
public final class BackendResponse {
    public final int value;

    public BackendResponse(int value) {
        this.value = value;
    }

    public int gravity() {
        switch (value) {
            case 1:
                return Gravity.LEFT;
            case 2:
                return Gravity.RIGHT;
            case 3:
                return Gravity.CENTER_HORIZONTAL;
            case 6:
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }
}
