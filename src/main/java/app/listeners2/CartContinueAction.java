package app.listeners2;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.mercacrm.activities.MercaCRMForYouLoginActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import app.crm.BrandMarketCache;
import base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The cart's way to checkout, after its continue button (CartActivity or CartActivityV2). A cart
 * holding club-priced items (offerCRM) of a brand with a club needs the customer signed in to the
 * club: the club sign-in opens through the screen's result launcher, and its IS_CRM_LOGGED result
 * goes on with the age check there. Otherwise the next screen, InformationActivity, is set and the
 * age check with the adult-item check runs at once.
 */
public class CartContinueAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;

    public CartContinueAction(CartActivityV2 activity) {
        super(0);
        this.activity = activity;
    }

    protected CartContinueAction(CartActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        proceed();
        return Unit.INSTANCE;
    }

    public final void proceed() {
        if (needsClubLogin()) {
            Intent intent = new Intent(this.activity, MercaCRMForYouLoginActivity.class);
            intent.putExtra("resultCode", 1);
            loginLauncher().launch(intent);
        } else if (this.activity instanceof CartActivity) {
            CartActivity cartActivity = (CartActivity) this.activity;
            cartActivity.pendingIntent = new Intent(cartActivity, InformationActivity.class);
            CartActivity.checkAgeAndProceed(cartActivity);
        } else {
            CartActivityV2 cartActivityV2 = (CartActivityV2) this.activity;
            cartActivityV2.informationIntent = new Intent(cartActivityV2, InformationActivity.class);
            CartActivityV2.verifyAge(cartActivityV2);
        }
    }

    private ActivityResultLauncher<Intent> loginLauncher() {
        if (this.activity instanceof CartActivity) {
            return ((CartActivity) this.activity).crmLoginLauncher;
        }
        return ((CartActivityV2) this.activity).informationLauncher;
    }

    private static boolean needsClubLogin() {
        if (BrandMarketCache.getBrandCrm() == null
                || CoreApplication.Companion.getPreferences().getBoolean("IS_CRM_LOGGED")) {
            return false;
        }
        for (Object product : Cart.Companion.getInstance().getProducts()) {
            if (((Product) product).getOfferCRM() != null) {
                return true;
            }
        }
        return false;
    }
}
