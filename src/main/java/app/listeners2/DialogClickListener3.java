/*
 * A single dialog click listener whose kind field picks one of five behaviours; arg1 and arg2 hold
 * the objects each behaviour needs. Kinds 0 to 2 read the product at the current page of a product
 * detail activity's pager. They send it, as a one-item list, through
 * MarketApi.loadMarketSearchResults with a callback bound to that activity. Kind 3 starts an
 * activity with a stored intent, and any other kind passes an EditText's text to an optional
 * callback. Arrow cases do not fall through, so exactly one branch runs per click.
 */
package app.listeners2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import kotlin.Pair;
import api.MarketApi;
import helpers.CustomerIdProvider;
import services.ServiceLocator;
import app.ui.binding.ActivityMarketInfoBinding;
import app.ui.binding.ProductDetailV2Binding;
import util.MapUtils;
import kotlin.collections.MapsKt;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.products.model.Product;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. arg1 and arg2 must hold the types that branch casts them to,
     * or a ClassCastException is thrown at click time.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DialogClickListener3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServiceLocator arg0 = ServiceLocator.INSTANCE;
        int kind = this.kind;
        Object arg3 = this.arg2;
        Object arg4 = this.arg1;
        switch (kind) {
            case 0 -> {
                // arg1 is the text field and arg2 the ProductDetailActivity; checkNotNullParameter
                // throws NullPointerException if either is null.
                EditText edt = (EditText) arg4;
                ProductDetailActivity this$0 = (ProductDetailActivity) arg3;
                int targetId = ProductDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(edt, "$edt");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String v = kotlin.text.StringsKt.trim(edt.getText().toString()).toString();
                ArrayList productItems = this$0.products;
                ActivityMarketInfoBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The product is the one at the pager's current page, so products must be indexed
                // the same way as the pager's pages.
                Product product = (Product) productItems.get(binding.productPager.getCurrentItem());
                // The amount sent is the cart amount but at least 1: a product with 0 in the cart
                // is sent with 1, and one with 3 is sent with 3.
                List items = MapUtils.singletonList(MapsKt.mapOf(new Pair("product_id", product.getId()), new Pair("amount", Integer.valueOf(Math.max(product.getAmountInCart(), 1)))));
                String d = this$0.resolveMarketId();
                Number c = CustomerIdProvider.getCustomerId(Customer.Companion);
                if (c != null) {
                    // The trimmed input goes in the slot where kind 2 passes a list name, with
                    // null in the list id slot. No request is made when there is no customer id.
                    MarketApi.DefaultImpls.loadMarketSearchResults(arg0.getApi(), d, null, v, c.intValue(), items, false, new ProductListCreatedCallback(this$0), 98);
                }
            }
            // Same steps as kind 0, for ProductDetailActivityV2 with its own binding type and a
            // ProductListCreatedCallbackV2.
            case 1 -> {
                EditText edt2 = (EditText) arg4;
                ProductDetailActivityV2 this$02 = (ProductDetailActivityV2) arg3;
                int targetId2 = ProductDetailActivityV2.defaultIndex;
                Intrinsics.checkNotNullParameter(edt2, "$edt");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String v2 = kotlin.text.StringsKt.trim(edt2.getText().toString()).toString();
                ArrayList productItems2 = this$02.products;
                ProductDetailV2Binding binding2 = this$02.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Product product2 = (Product) productItems2.get(binding2.productPager.getCurrentItem());
                List items2 = MapUtils.singletonList(MapsKt.mapOf(new Pair("product_id", product2.getId()), new Pair("amount", Integer.valueOf(Math.max(product2.getAmountInCart(), 1)))));
                String d2 = this$02.resolveMarketId();
                Number c2 = CustomerIdProvider.getCustomerId(Customer.Companion);
                if (c2 != null) {
                    MarketApi.DefaultImpls.loadMarketSearchResults(arg0.getApi(), d2, null, v2, c2.intValue(), items2, false, new ProductListCreatedCallbackV2(this$02), 98);
                }
            }
            case 2 -> {
                List lists = (List) arg4;
                ProductDetailActivityV2 this$03 = (ProductDetailActivityV2) arg3;
                Intrinsics.checkNotNullParameter(lists, "$lists");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Here the dialog's which argument is the tapped row, used as an index into the
                // lists in arg1, so the dialog's rows must match that list's order.
                ProductList productList = (ProductList) lists.get(i);
                int targetId3 = ProductDetailActivityV2.defaultIndex;
                int id = productList.getId();
                String name = productList.getName();
                String d3 = this$03.resolveMarketId();
                Number c3 = CustomerIdProvider.getCustomerId(Customer.Companion);
                if (c3 != null) {
                    int intValue = c3.intValue();
                    ArrayList productItems3 = this$03.products;
                    ProductDetailV2Binding binding3 = this$03.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Product product3 = (Product) productItems3.get(binding3.productPager.getCurrentItem());
                    List items3 = MapUtils.singletonList(MapsKt.mapOf(new Pair("product_id", product3.getId()), new Pair("amount", Integer.valueOf(Math.max(product3.getAmountInCart(), 1)))));
                    // Unlike kinds 0 and 1, the chosen list's id and name are sent, the final
                    // argument is 96, and ProductAddedToListCallback receives the result.
                    MarketApi.DefaultImpls.loadMarketSearchResults(arg0.getApi(), d3, Integer.valueOf(id), name, intValue, items3, false, new ProductAddedToListCallback(this$03), 96);
                }
            }
            case 3 -> {
                // arg1 is the registration activity and arg2 the intent it launches; the click
                // only starts that intent.
                Context this$04 = (ZoomboxUserRegistrationActivity) arg4;
                Intent $intent = (Intent) arg3;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter($intent, "$intent");
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                this$04.startActivity($intent);
            }
            default -> {
                EditText input = (EditText) arg4;
                Function1 callback = (Function1) arg3;
                // The raw text is passed untrimmed, unlike kinds 0 to 2, and a null callback makes
                // the click do nothing.
                String value = input.getText().toString();
                if (callback != null) {
                    callback.invoke(value);
                }
            }
        }
    }
}
