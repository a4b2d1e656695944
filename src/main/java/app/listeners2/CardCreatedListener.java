/*
 * Saves a card typed on the cards screen. The outer lambda takes the card JSON, calls b.u with the
 * activity, and passes the JSON to StoneApiClient.authorize with a CardCreated callback. That
 * callback closes the dialog held in b.a_4, then either shows the error or reloads the cards. The
 * two lambdas share only the activity.
 */
package app.listeners2;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.caltanor.core.activities.CardsActivity;
import com.caltanor.core.model.PixInfo;

import app.crm2.StoneApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A new card typed on the saved cards screen: the billing service saves it (StoneApiClient) and
 * the list is loaded again. A refusal shows the service's message.
 */
public final class CardCreatedListener extends Lambda<Unit> implements Function2<String, FragmentManager, Unit> {
    public final CardsActivity activity;

    public CardCreatedListener(CardsActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * The FragmentManager argument is not used, and only the JSON goes to the service.
     */
    @Override
    public final Unit invoke(String json, FragmentManager fragmentManager) {
        com.google.gson.internal.b.u(this.activity);
        StoneApiClient.authorize(json, new CardCreated(this.activity));
        return Unit.INSTANCE;
    }

    /** Answer of the card creation. */
    public static final class CardCreated extends Lambda<Unit> implements Function3<String, PixInfo, String, Unit> {
        public final CardsActivity activity;

        public CardCreated(CardsActivity activity) {
            super(3);
            this.activity = activity;
        }

        /**
         * Only the error decides the outcome, and the URL and Pix info are ignored. Any non-null
         * error, even an empty one, is shown as a long toast, and the list is then not reloaded.
         */
        @Override
        public final Unit invoke(String picPayUrl, PixInfo pixInfo, String error) {
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (error != null) {
                Toast.makeText(this.activity, error, Toast.LENGTH_LONG).show();
            } else {
                this.activity.loadCards();
            }
            return Unit.INSTANCE;
        }
    }
}
