/*
 * Handles a click on a banner. A non-empty link is wrapped in a VIEW intent and passed to the
 * fragment's f0. Then the banner's kind picks further work, independent of the link, so one click
 * can do both. Mapping 1 fetches the flipbook by id for the current market and sends the result to
 * FlipbookOpenAction. Mapping 2 shows a BannerFlipbookFragment for the banner. The market comes
 * from BrandMarketCache, which is filled from preferences JSON the first time it is needed.
 */
package app.catalog;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import services.ServiceLocator;
import app.checkout.BannerFlipbookFragment;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.BannerKind;
import com.caltanor.core.model.Market;
import com.caltanor.core.orders.model.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerClickAction extends Lambda implements Function1 {
    public final SectionedProductsFragment fragment;

    public BannerClickAction(SectionedProductsFragment sectionedProductsFragment) {
        super(1);
        this.fragment = sectionedProductsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Banner banner = (Banner) obj;
        Intrinsics.checkNotNullParameter(banner, "it");
        int noSection = SectionedProductsFragment.NO_SECTION;
        SectionedProductsFragment sectionedProductsFragment = this.fragment;
        sectionedProductsFragment.getClass();
        // An empty link skips the intent, so Uri.parse only ever sees non-empty text.
        if (banner.getLink().length() > 0) {
            sectionedProductsFragment.f0(new Intent("android.intent.action.VIEW", Uri.parse(banner.getLink())));
        }
        BannerKind kind = banner.getKind();
        // A null kind becomes -1 and matches neither branch. Otherwise the ordinal is looked up in
        // the fragment's switch map, so the values 1 and 2 come from that table and not from the
        // enum's declaration order.
        int kindIndex = kind == null ? -1 : SectionedProductsFragment.BannerKindOrdinals.$SwitchMap$com$caltanor$core$enums$BannerKind[kind.ordinal()];
        if (kindIndex == 1) {
            int flipbookId = banner.getFlipbookId();
            FragmentActivity activity = sectionedProductsFragment.requireActivity();
            if (activity != null) {
                com.google.gson.internal.b.u(activity);
                // The current market is cached after it has been read from the preferences
                Market market = BrandMarketCache.market;
                if (market == null) {
                    try {
                        String str = CoreApplication.currentTag;
                        PreferencesStore preferences = CoreApplication.Companion.getDatabase();
                        // An empty stored string means no market was saved. The market then stays
                        // null and the request uses an empty market id.
                        if (preferences.getString("CURRENT_MARKET_V20").length() != 0) {
                            Market.Companion companion2 = Market.Companion;
                            String json = preferences.getString("CURRENT_MARKET_V20");
                            BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
                            market = BrandMarketCache.market;
                        } else {
                            market = null;
                        }
                    } catch (Exception unused) {
                        // Any failure while reading or parsing the JSON leaves the cache null, so
                        // the next click tries the load again.
                        BrandMarketCache.market = null;
                        market = BrandMarketCache.market;
                    }
                }
                String str2;
                // A missing market or a null id both fall back to "" as the market id sent with
                // the request.
                if (market == null || (str2 = market.getId()) == null) {
                    str2 = "";
                }
                // The fetch result arrives in FlipbookOpenAction, which opens the flipbook on
                // success or shows a toast with the error.
                ServiceLocator.INSTANCE.getApi().fetchFlipbook(flipbookId, str2, new FlipbookOpenAction(activity, sectionedProductsFragment));
            }
        } else if (kindIndex == 2) {
            FragmentActivity activity2 = sectionedProductsFragment.requireActivity();
            if (activity2 != null) {
                BannerFlipbookFragment bannerFlipbookFragment = new BannerFlipbookFragment();
                // The banner is assigned before show, so it is already set when the fragment
                // manager attaches the fragment.
                bannerFlipbookFragment.banner = banner;
                bannerFlipbookFragment.show(activity2.getSupportFragmentManager(), bannerFlipbookFragment.getTag());
            }
        }
        return Unit.INSTANCE;
    }
}
