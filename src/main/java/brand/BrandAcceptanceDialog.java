package brand;

import android.app.Dialog;
import android.content.Context;

/**
 * Asks the customer to accept the brand's notification channels. Its accept button
 * (MixClickListener kind 5) saves e-mail, SMS, push and WhatsApp as accepted and closes it.
 */
public final class BrandAcceptanceDialog extends Dialog {
    public BrandAcceptanceDialog(Context context) {
        super(context);
    }
}
