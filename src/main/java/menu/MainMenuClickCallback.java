/*
 * Maps a tapped main menu entry to a screen class and starts that screen from the stored activity.
 */
package menu;

import android.app.Activity;
import android.content.Intent;

import com.caltanor.core.activities.CardsActivity;
import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.activities.MarketInfoActivity;
import com.caltanor.core.activities.PrivacyActivity;
import com.caltanor.core.activities.ProductListActivity;
import com.caltanor.core.coupons.activities.CouponsActivity;
import com.caltanor.core.enums.MainMenuItem;
import com.caltanor.core.orders.activities.OrdersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the screen of the main menu entry that was tapped.
 */
public final class MainMenuClickCallback implements Function1<MainMenuItem, Unit> {
    /**
     * Used both as the context of the intent and as the component that starts it.
     */
    public final Activity activity;

    public MainMenuClickCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(MainMenuItem item) {
        // Entries differ only in their target class, so the switch only picks the class and a
        // single startActivity call follows it.
        Class<?> screen;
        switch (item) {
            case ORDERS:
                screen = OrdersActivity.class;
                break;
            case LISTS:
                screen = ProductListActivity.class;
                break;
            case COUPONS:
                screen = CouponsActivity.class;
                break;
            case CARDS:
                screen = CardsActivity.class;
                break;
            case PRIVACY:
                screen = PrivacyActivity.class;
                break;
            case MARKET_INFO:
                screen = MarketInfoActivity.class;
                break;
            // Every entry without its own case, including any value added to MainMenuItem later,
            // opens EditProfileActivity.
            default:
                screen = EditProfileActivity.class;
                break;
        }
        // The intent carries no extras and no flags.
        activity.startActivity(new Intent(activity, screen));
        // The Unit result is required because the callback is a Kotlin Function1 returning Unit.
        return Unit.INSTANCE;
    }
}
