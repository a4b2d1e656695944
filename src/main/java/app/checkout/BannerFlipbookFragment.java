/*
 * Opens as a full-screen, untitled dialog holding a three-column grid over the fragment's mixes
 * list. onCreateView wires the adapter's three callbacks (open, add and decrement). It then asks
 * the API for the banner's rows with the current market's id and hands the answer to
 * BannerMixesCallback with this fragment. Cart changes repaint the whole grid, so the quantities
 * shown follow the cart.
 */
package app.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.crm.BrandMarketCache;
import app.ui.adapters.DisplayMode;
import app.ui.adapters.MixAdapter;
import app.ui.binding.BannerFlipbookBinding;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.model.Market;
import com.caltanor.core.orders.model.Banner;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import java.util.ArrayList;

import kotlin.Unit;

import services.ServiceLocator;

/**
 * The products of a banner of the offers home (a "banner_flipbook" banner), full screen: the rows
 * load from the banner, can be added to or taken out of the cart, and a tap opens a product.
 */
public final class BannerFlipbookFragment extends DialogFragment {
    public Banner banner;
    public BannerFlipbookBinding binding;
    /** The rows shown; refilled in place when they arrive. */
    public final ArrayList<Mix> mixes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the untitled
        // full-screen theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BannerFlipbookBinding.inflate(inflater, container);
        binding.closeButton.setOnClickListener(view -> dismiss());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The adapter reads the same mixes list the fragment owns, so refilling that list and
        // notifying the adapter is enough to show new rows.
        binding.recyclerView.setAdapter(new MixAdapter(mixes, DisplayMode.GRID, Category.Companion.getDefault(),
                (mix, position) -> {
                    openProduct((Mix) mix, (Integer) position);
                    return Unit.INSTANCE;
                },
                product -> {
                    // Adding goes through Cart.addProduct, and the grid is redrawn only from the
                    // callback passed to it.
                    Cart.addProduct(Cart.Companion.getInstance(), (Product) product, requireActivity(), null, null, null, () -> {
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }, 0x38);
                    return Unit.INSTANCE;
                },
                product -> {
                    // Decrementing redraws at once, since no callback is passed to
                    // decrementProduct.
                    Cart.decrementProduct(Cart.Companion.getInstance(), (Product) product);
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    return Unit.INSTANCE;
                }));
        Market market = BrandMarketCache.getCurrentMarket();
        // With no current market, or a market without an id, the request still goes out, with an
        // empty market id.
        String marketId = market != null && market.getId() != null ? market.getId() : "";
        // Without a banner no request is made, and the grid stays empty.
        if (banner != null) {
            ServiceLocator.INSTANCE.getApi().loadOrderTracking(banner.getId(), marketId, new BannerMixesCallback(this));
        }
        return binding.root;
    }

    private void openProduct(Mix mix, int position) {
        // One configured brand id opens ProductDetailActivityV2; every other brand opens
        // ProductDetailActivity with the same extras.
        Class<?> detail = AppEnvironment.Companion.getInstance().appConfig.brandId == 349 ? ProductDetailActivityV2.class : ProductDetailActivity.class;
        Intent intent = new Intent(requireActivity(), detail);
        intent.putExtra("mix", mix);
        intent.putExtra("position", position);
        intent.putExtra("category", Category.Companion.getDefault());
        startActivity(intent);
    }
}
