/*
 * Builds a dialog with no title from the locker layout, puts the token given at construction into
 * its text view, and closes when OK is pressed.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import caltanor.fgl.com.maerainha.R;

/**
 * Pickup from a locker: shows the order's locker token, the code that opens the locker.
 */
public final class LockerDialog extends AppCompatDialog {
    public final String lockerToken;

    public LockerDialog(Context context, String lockerToken) {
        super(context);
        this.lockerToken = lockerToken;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because window features
        // can't be changed once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.locker_dialog);
        ((TextView) findViewById(R.id.lockerTokenTextView)).setText(lockerToken);
        ((Button) findViewById(R.id.okButton)).setOnClickListener(view -> dismiss());
    }
}
