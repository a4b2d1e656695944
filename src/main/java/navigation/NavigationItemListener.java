package navigation;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.crm.BrandMarketCache;
import app.crm.MixRepository;
import app.crm2.SessionChecker;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.chat.activities.ChatActivity;
import com.caltanor.core.menu.activities.MarketMenuActivity;
import com.caltanor.core.mercacrm.activities.MercaCRMForYouLoginActivity;
import com.caltanor.core.model.Market;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.products.model.Category;

import com.google.android.material.navigation.NavigationView;

/**
 * The drawer of the catalog screen: the favourites (-10) and the offers home (0) are shown at
 * once; 999999 opens the chat with the market (or asks to sign in); 1112233 opens the market's
 * menu; any other item is the category with that id, the club's exclusive offers (-5) asking for
 * the club login first. The drawer closes after every choice. kind is the caller's listener kind
 * (12) and is not read.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final ProductsActivity activity;
    public final int kind;

    public NavigationItemListener(ProductsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == -10) {
            show(Category.Companion.getFavorites());
        } else if (itemId == 0) {
            show(Category.Companion.getDefault());
        } else if (itemId == 999999) {
            if (SessionChecker.isUserLoggedIn()) {
                Market market = BrandMarketCache.getCurrentMarket();
                String marketId = market != null ? market.getId() : null;
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("market_id", marketId != null ? marketId : "");
                activity.startActivity(intent);
            } else {
                activity.requestLogin();
            }
        } else if (itemId == 1112233) {
            activity.startActivity(new Intent(activity, MarketMenuActivity.class));
        } else {
            for (Category category : MixRepository.categories) {
                if (category.getId() == itemId) {
                    if (category.getId() == -5 && !CoreApplication.Companion.getDatabase().getBoolean("IS_CRM_LOGGED")) {
                        activity.resultLauncher.launch(new Intent(activity, MercaCRMForYouLoginActivity.class));
                    } else {
                        show(category);
                    }
                    break;
                }
            }
        }
        activity.binding.drawerLayout.closeDrawers();
        return true;
    }

    private void show(Category category) {
        activity.showSection(category);
        activity.getViewModel().selectCategory(category);
    }
}
