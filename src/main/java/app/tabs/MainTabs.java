/*
 * Builds the main screen's tabs and turns tab selection into navigation between activities.
 * setupTabs adds custom-view tabs in a fixed order: an optional club offers tab, then online
 * store, then menu, then an optional flipbooks tab. It also registers a listener that picks the
 * target activity from the selected tab's label. The static selectedTab is shared by that listener
 * and by selectTab. Both lower the stored position by one past the fixed tabs when flipbooks is
 * off, and isClubOffersEnabled sets where that cut-off falls.
 */
package app.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.flipbooks.activities.FlipbooksActivity;
import com.caltanor.core.menu.activities.MainMenuActivity;
import com.caltanor.core.mercacrm.activities.MercaCRMLoginWebViewActivity;
import com.caltanor.core.model.BrandCRM;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.crm.CRMModule;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

import databinding.OperatingTimeItemBinding;

import caltanor.fgl.com.maerainha.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class MainTabs {
    /**
     * When false, no flipbooks tab is added and stored positions at or past the cut-off are
     * lowered by one.
     */
    public static boolean flipbooksEnabled = false;
    /**
     * Holds the last position after adjustment. The listener compares it with the raw tab position
     * to ignore a repeat selection.
     */
    public static int selectedTab;

    /** setupTabs under the name the club login uses. */
    public static void setup(Activity activity, TabLayout tabLayout) {
        setupTabs(activity, tabLayout);
    }

    public static void setupTabs(final Activity activity, TabLayout tabLayout) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The club tab label is the CRM brand name if there is one, else the CRM module's club
        // name, else null.
        if (isClubOffersEnabled()) {
            OperatingTimeItemBinding clubBinding = OperatingTimeItemBinding.inflate(activity.getLayoutInflater());
            RelativeLayout clubRoot = (RelativeLayout) clubBinding.root;
            Intrinsics.checkNotNullExpressionValue(clubRoot, "clubOffersTabBinding.root");
            ((ImageView) clubBinding.icon).setImageResource(R.drawable.selector_crm_offer_wl);
            TextView textView = (TextView) clubBinding.label;
            BrandCRM brandCrm = BrandMarketCache.getBrandCrm();
            String clubName = null;
            String name = brandCrm != null ? brandCrm.getName() : null;
            if (name == null) {
                CRMModule crmModule = BrandMarketCache.getCrmModule();
                if (crmModule != null) {
                    clubName = crmModule.getClubName();
                }
            } else {
                clubName = name;
            }
            textView.setText(clubName);
            TabLayout.Tab clubTab = tabLayout.newTab();
            clubTab.setCustomView(clubRoot);
            tabLayout.addTab(clubTab);
        }
        // The store and menu tabs are always added, each from a fresh inflation of the same item
        // layout.
        OperatingTimeItemBinding storeBinding = OperatingTimeItemBinding.inflate(activity.getLayoutInflater());
        RelativeLayout storeRoot = (RelativeLayout) storeBinding.root;
        Intrinsics.checkNotNullExpressionValue(storeRoot, "storeTabBinding.root");
        ((ImageView) storeBinding.icon).setImageResource(R.drawable.store_selector);
        ((TextView) storeBinding.label).setText(R.string.online_store);
        TabLayout.Tab storeTab = tabLayout.newTab();
        storeTab.setCustomView(storeRoot);
        tabLayout.addTab(storeTab);
        OperatingTimeItemBinding menuBinding = OperatingTimeItemBinding.inflate(activity.getLayoutInflater());
        RelativeLayout menuRoot = (RelativeLayout) menuBinding.root;
        Intrinsics.checkNotNullExpressionValue(menuRoot, "menuTabBinding.root");
        ((ImageView) menuBinding.icon).setImageResource(R.drawable.menu_selector);
        ((TextView) menuBinding.label).setText(R.string.menu);
        TabLayout.Tab menuTab = tabLayout.newTab();
        menuTab.setCustomView(menuRoot);
        tabLayout.addTab(menuTab);
        if (flipbooksEnabled) {
            OperatingTimeItemBinding flipbooksBinding = OperatingTimeItemBinding.inflate(activity.getLayoutInflater());
            RelativeLayout flipbooksRoot = (RelativeLayout) flipbooksBinding.root;
            Intrinsics.checkNotNullExpressionValue(flipbooksRoot, "flipbooksTabBinding.root");
            ((ImageView) flipbooksBinding.icon).setImageResource(R.drawable.flipbook_selector);
            ((TextView) flipbooksBinding.label).setText(R.string.flipbooks);
            ((TextView) flipbooksBinding.label).setText(R.string.flipbooks);
            TabLayout.Tab flipbooksTab = tabLayout.newTab();
            flipbooksTab.setCustomView(flipbooksRoot);
            tabLayout.addTab(flipbooksTab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // The club name is recomputed at selection time in the same order as the label. If
                // neither source exists it falls back to the offers string. The result is compared
                // with the tapped tab's label.
                CRMModule crmModule2 = BrandMarketCache.getCrmModule();
                BrandCRM brandCrm2 = BrandMarketCache.getBrandCrm();
                String name2 = brandCrm2 != null ? brandCrm2.getName() : null;
                if (name2 == null) {
                    if (crmModule2 != null) {
                        name2 = crmModule2.getClubName();
                    } else {
                        name2 = activity.getString(R.string.offers);
                        Intrinsics.checkNotNullExpressionValue(name2, "activity.getString(R.string.offers)");
                    }
                }
                // Nothing happens when the tab position equals the stored selectedTab.
                if (MainTabs.selectedTab != tab.getPosition()) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        // The tab is identified by its label text
                        String label = ((TextView) OperatingTimeItemBinding.bind(view).label).getText().toString();
                        Intent intent;
                        if (Intrinsics.areEqual(label, activity.getResources().getString(R.string.online_store))) {
                            // While already on AddressActivity no intent is made, so tapping the
                            // store tab only updates selectedTab.
                            if (!(activity instanceof AddressActivity)) {
                                intent = new Intent(activity, AddressActivity.class);
                            } else {
                                intent = null;
                            }
                        } else if (Intrinsics.areEqual(label, activity.getString(R.string.flipbooks))) {
                            intent = new Intent(activity, FlipbooksActivity.class);
                        } else if (Intrinsics.areEqual(label, name2)) {
                            // For the club tab, a CRM brand opens the web login. Otherwise the
                            // IS_CRM_LOGGED preference decides between the login screen and the
                            // brand's offers activity.
                            String tag = CoreApplication.TAG;
                            PreferencesStore database = CoreApplication.ServiceLocator.getDatabase();
                            if (brandCrm2 != null) {
                                intent = new Intent(activity, MercaCRMLoginWebViewActivity.class);
                            } else if (!database.getBoolean("IS_CRM_LOGGED")) {
                                intent = new Intent(activity, LoginCRMActivity.class);
                            } else {
                                intent = new Intent(activity, (Class<?>) BrandMarketCache.getOffersActivity());
                            }
                        } else if (Intrinsics.areEqual(label, activity.getString(R.string.menu))) {
                            intent = new Intent(activity, MainMenuActivity.class);
                        } else {
                            intent = null;
                        }
                        // Stores the tab position before the adjustment below, which may lower it by one.
                        int position = MainTabs.selectedTab = tab.getPosition();
                        // The cut-off repeats the isClubOffersEnabled rule inline: 3 when the club
                        // tab is shown, else 2.
                        BrandCRM brandCrm3 = BrandMarketCache.getBrandCrm();
                        Brand currentBrand = BrandMarketCache.getCurrentBrand();
                        boolean hasCrmModule = (currentBrand != null ? currentBrand.getCrmModule() : null) != null;
                        // Without the flipbooks tab, positions after the fixed tabs shift down by one
                        if (position >= ((brandCrm3 != null ? !brandCrm3.getHideBrandOffersScreen() : hasCrmModule) ? 3 : 2)
                                && !MainTabs.flipbooksEnabled) {
                            MainTabs.selectedTab--;
                        }
                        // The next activity is started with a fade and the current one is
                        // finished, so a tab replaces the screen instead of stacking on it.
                        if (intent != null) {
                            intent.setFlags(268435456);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            activity.finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * A null context leaves everything unchanged. Otherwise the position uses the same cut-off as
     * the listener, the tab is scrolled to, and its icon is marked selected and tinted with
     * app_color in MULTIPLY mode.
     */
    public static final void selectTab(Context context, int position, TabLayout tabLayout) {
        if (context != null) {
            if (position >= (isClubOffersEnabled() ? 3 : 2) && !flipbooksEnabled) {
                position--;
            }
            tabLayout.setScrollPosition(position, 0.0f, true, true);
            selectedTab = position;
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    OperatingTimeItemBinding binding = OperatingTimeItemBinding.bind(view);
                    PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.app_color), PorterDuff.Mode.MULTIPLY);
                    ImageView imageView = (ImageView) binding.icon;
                    imageView.setSelected(true);
                    // selectedTab is set before this select, so any listener call for this tab
                    // sees an equal position and starts no activity.
                    TabLayout.Tab selected = tabLayout.getTabAt(selectedTab);
                    if (selected != null) {
                        selected.select();
                    }
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.icon");
                    imageView.setColorFilter(porterDuffColorFilter);
                }
            }
        }
    }

    /**
     * A CRM brand decides by its hide flag alone. Without one, the tab shows only when the current
     * brand has a CRM module, and a null brand gives false.
     */
    public static boolean isClubOffersEnabled() {
        BrandCRM brandCrm = BrandMarketCache.getBrandCrm();
        Brand currentBrand = BrandMarketCache.getCurrentBrand();
        boolean z = true;
        if ((currentBrand != null ? currentBrand.getCrmModule() : null) == null) {
            z = false;
        }
        if (brandCrm != null) {
            return !brandCrm.getHideBrandOffersScreen();
        }
        return z;
    }
}
