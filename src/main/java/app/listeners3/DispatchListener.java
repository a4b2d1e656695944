/*
 * Serves many unrelated callback interfaces from one class. Each instance keeps an int kind and a
 * target object fixed by the constructor, and each callback casts the target to the type it needs,
 * switching on kind where one interface covers several roles. The main paths handle the product
 * screen's navigation drawer and the product detail popup menu, reading login state, the cached
 * market and the shared cart before starting activities or dialogs. Other paths run SQL for the
 * o8.p_2 store, evaluate colour transfer curves, and forward Firebase task and OneSignal results.
 * Callers must pair each kind with a matching target, or a cast throws ClassCastException.
 */
package app.listeners3;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.chat.activities.ChatActivity;
import com.caltanor.core.menu.activities.MarketMenuActivity;
import com.caltanor.core.mercacrm.activities.MercaCRMForYouLoginActivity;
import com.caltanor.core.model.Market;
import com.caltanor.core.products.activities.ProductsActivityV2;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import app.crm.BrandMarketCache;
import app.crm.CrmController;
import app.crm.MixRepository;
import app.crm.PreferencesStore;
import app.crm2.SessionChecker;
import app.listeners2.CancelDialogListener;
import app.listeners2.DialogActionListener;
import app.ui.ViewBindings;

import app.ui.binding.ProductDetailV2Binding;
import app.ui.binding.ProductsV2Binding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import caltanor.fgl.com.maerainha.R;

// Shared callback implementation; kind selects which callback an instance serves.
public final class DispatchListener implements PopupMenuItemListener, OnSuccessListener, m7.c_2, OnFailureListener, o8.p_2.a, y2.d, SuccessContinuation, Deferred.DeferredHandler, Continuation, OnCompleteListener, OneSignal.OSNotificationOpenedHandler, ub.c_2, PopupMenu.OnMenuItemClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Chosen at construction and read by the switches in a, d, onFailure and onSuccess; methods
     * without a switch ignore it.
     */
    public final int kind;
    /**
     * The object each callback acts on; its expected runtime type depends on the method and kind,
     * such as ProductsActivityV2 for drawer selection or a Map for the cursor-grouping branch of
     * a.
     */
    public final Object target;

    /**
     * Maps drawer item ids to actions. The id -10 shows favourites, 0 shows the default category,
     * 999999 opens chat or asks for login, and 1112233 opens the market menu. Any other id is
     * looked up in MixRepository.categories. Every path that returns closes the drawers and
     * reports the item as handled, even when no category matched.
     */
    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Category category;
        ProductsActivityV2 productsActivityV2 = (ProductsActivityV2) this.target;
        int offersCategoryId = ProductsActivityV2.OFFERS_CATEGORY_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productsActivityV2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
        int itemId = menuItem.getItemId();
        if (itemId != -10) {
            if (itemId != 0) {
                if (itemId == 999999) {
                    if (SessionChecker.isUserLoggedIn()) {
                        // The market is parsed from preferences only while the cache is empty, so
                        // later selections reuse the parsed object.
                        if (BrandMarketCache.market == null) {
                            try {
                                String tag = CoreApplication.TAG;
                                PreferencesStore database = CoreApplication.serviceLocator.getDatabase();
                                // An empty stored value leaves the cache unset
                                if (database.getString("CURRENT_MARKET_V20").length() != 0) {
                                    Market.Companion companion = Market.Companion;
                                    BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(database.getString("CURRENT_MARKET_V20"), Market.class);
                                }
                            } catch (Exception e) {
                                BrandMarketCache.market = null;
                            }
                        }
                        Market market = BrandMarketCache.market;
                        // With no cached market the chat still starts, with an empty market_id
                        // extra instead of null.
                        String id2 = market != null ? market.getId() : null;
                        if (id2 == null) {
                            id2 = "";
                        }
                        Intent intent = new Intent(productsActivityV2, ChatActivity.class);
                        intent.putExtra("market_id", id2);
                        productsActivityV2.startActivity(intent);
                    } else {
                        productsActivityV2.requestLogin();
                    }
                } else if (itemId != 1112233) {
                    // A linear search returns the first category whose id equals the item id; with
                    // no match, category stays null and only the drawers are closed.
                    Iterator it = ((Iterable) MixRepository.categories).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((Category) next).getId() == itemId) {
                                category = (Category) next;
                                break;
                            }
                        } else {
                            category = null;
                            break;
                        }
                    }
                    Category category2 = category;
                    if (category2 != null) {
                        // Category -5 depends on the IS_CRM_LOGGED flag. Without it, the CRM login
                        // screen is launched through crmLoginLauncher and the section is not
                        // shown.
                        if (category2.getId() == -5) {
                            String tag = CoreApplication.TAG;
                            if (!CoreApplication.serviceLocator.getDatabase().getBoolean("IS_CRM_LOGGED")) {
                                Intent intent2 = new Intent(productsActivityV2, MercaCRMForYouLoginActivity.class);
                                productsActivityV2.crmLoginLauncher.launch(intent2);
                            } else {
                                productsActivityV2.showSection(category2);
                                productsActivityV2.getViewModel().selectCategory(category2);
                            }
                        } else {
                            productsActivityV2.showSection(category2);
                            productsActivityV2.getViewModel().selectCategory(category2);
                        }
                    }
                } else {
                    productsActivityV2.startActivity(new Intent(productsActivityV2, MarketMenuActivity.class));
                }
            } else {
                // Item 0 resets to the default category; the CRM refresh runs only when the cached
                // brand has the CRM module.
                category = Category.Companion.getDefault();
                productsActivityV2.showSection(category);
                productsActivityV2.getViewModel().selectCategory(category);
                if (BrandMarketCache.hasBrandModule(com.caltanor.core.model.brand.Module.CRM)) {
                    CrmController.INSTANCE.refresh();
                }
            }
        } else {
            category = Category.Companion.getFavorites();
            productsActivityV2.showSection(category);
            productsActivityV2.getViewModel().selectCategory(category);
        }
        ProductsV2Binding productsBinding = productsActivityV2.binding;
        // The binding must be set before any drawer item is handled; otherwise
        // throwUninitializedPropertyAccessException throws instead of the method returning.
        if (productsBinding != null) {
            ((DrawerLayout) productsBinding.rootView).closeDrawers();
            return true;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Runs SQL work for the o8.p_2 store. Kind 6 receives a SQLiteDatabase and updates it, and
     * every other kind receives a Cursor and fills the Map target; both return null.
     */
    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 6:
                o8.p_2 store = (o8.p_2) obj2;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                e8.b encoding = o8.p_2.t;
                store.getClass();
                // Dropped-event rows are deleted first and the metrics upload time is stamped
                // second, both on the database passed in; the new time is store.b.a() concatenated
                // into the SQL text.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute();
                return null;
            default:
                Map map = (Map) obj2;
                Cursor cursor = (Cursor) obj;
                e8.b encoding2 = o8.p_2.t;

                // Rows are grouped by the long in column 0: the first row for a key creates its
                // HashSet and later rows add to it. For rows (7,x,y), (7,z,w) and (9,p,q), key 7
                // ends with two entries and key 9 with one. An empty cursor leaves the map
                // untouched.
                while (cursor.moveToNext()) {
                    long rowId = cursor.getLong(0);
                    // The long key is autoboxed, so both the lookup and the put use a Long.
                    Set set = (Set) map.get(rowId);
                    if (set == null) {
                        set = new HashSet();
                        map.put(rowId, set);
                    }
                    set.add(new o8.p_2.b(cursor.getString(1), cursor.getString(2)));
                }
                return null;
        }
    }

    /**
     * For kind 0 the target is an Rgb, and every other kind treats it as CurveParameters.
     */
    @Override
    public final double d(double value) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Rgb rgb = (Rgb) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rgb, "this$0");
                // coerceIn clamps the raw value to minValue..maxValue before
                // inputTransfer runs. This is the reverse of MultiListener.d, which applies it
                // after outputTransfer.
                return rgb.inputTransfer.d(kotlin.ranges.RangesKt.coerceIn(value, rgb.minValue, rgb.maxValue));
            default:
                CurveParameters parameters = (CurveParameters) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "$function");
                // Piecewise curve: at or above e the result is (b*value + c)^a + f, and below e it
                // is d*value + g. With a=2, b=1, c=0, f=0.1 and e=0.5, an input of 0.6 gives 0.36
                // + 0.1 = 0.46. With d=0.5 and g=0.01, an input of 0.2 gives 0.11. A NaN input
                // fails the comparison and takes the linear branch.
                return value >= parameters.e ? Math.pow((parameters.b * value) + parameters.c, parameters.a) + parameters.f : (parameters.d * value) + parameters.g;
        }
    }

    @Override
    public final void i() {
        int ignored = j7.c_2.u0;
        ((j7.c_2) this.target).j0();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Crashlytics' own race continuation; the library runs it from its own code.
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Firebase Messaging's own completion callback; the library runs it from its own code.
        throw new UnsupportedOperationException();
    }

    /**
     * Kind 4 hands the exception to a p7.d target and every other kind to a q7.b target; in both
     * branches it first goes through e7.g_2.a before reaching i.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                ((p7.d) obj).i(e7.g_2.a(exc));
                return;
            default:
                ((q7.b) obj).i(e7.g_2.a(exc));
                return;
        }
    }

    /**
     * Handles the product detail popup. addLista loads the customer's lists or asks for login,
     * addPref opens the preference dialog for the product on screen, and any other item returns
     * false so the menu treats it as unhandled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProductDetailActivityV2 productDetailActivityV2 = (ProductDetailActivityV2) this.target;
        int defaultIndex = ProductDetailActivityV2.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailActivityV2, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId != R.string.addLista) {
            if (itemId != R.string.addPref) {
                return false;
            }
            ArrayList products = productDetailActivityV2.products;
            ProductDetailV2Binding detailBinding = productDetailActivityV2.binding;
            if (detailBinding != null) {
                // The product comes from the pager's current page, so products and the pager must
                // stay in step or get throws IndexOutOfBoundsException.
                Product product = (Product) products.get(detailBinding.viewPager.getCurrentItem());
                // Preferences can be edited only for a product already in the cart. The dialog
                // starts from the cart's saved value, and DialogActionListener receives the same
                // EditText and product to apply the confirmed text.
                if (product.getAmountInCart() > 0) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(productDetailActivityV2, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.preferences);
                    EditText editText = new EditText(productDetailActivityV2);
                    editText.setInputType(131073);
                    editText.setText(Cart.Companion.getInstance().getPreferenceValue(product));
                    builder.setView(editText);
                    builder.setPositiveButton(R.string.confirmar, new DialogActionListener(editText, product));
                    builder.setNegativeButton(R.string.cancelar, new CancelDialogListener());
                    builder.show();
                } else {
                    // The previous shared toast is cancelled and replaced, so repeated taps show
                    // one message instead of a queue.
                    Toast toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    ViewBindings.currentToast = Toast.makeText(productDetailActivityV2, productDetailActivityV2.getString(R.string.erroProdutoPrecisaConstarCarrinho), 0);
                    Log.d("A", productDetailActivityV2.getString(R.string.erroProdutoPrecisaConstarCarrinho));
                    Toast toast2 = ViewBindings.currentToast;
                    if (toast2 != null) {
                        toast2.show();
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (SessionChecker.isUserLoggedIn()) {
            productDetailActivityV2.loadCustomerLists();
        } else {
            productDetailActivityV2.requestLogin();
        }
        return true;
    }

    /**
     * Kind 2 turns an AuthResult into an e7.h_2 built from the credential's provider and the
     * user's email, and kind 12 throws. Every other kind passes the result unchanged to a Kotlin
     * function target.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                f7.r_2 handler = (f7.r_2) obj2;
                AuthResult authResult = (AuthResult) obj;
                String providerId = authResult.getCredential().getProvider();
                FirebaseUser firebaseUser = authResult.getUser();
                e7.h_2 user = new e7.h_2(providerId, firebaseUser.getEmail(), null, null, null);
                handler.l(new d7.f.b(user).a(), authResult);
                return;
            case 12:
                // Firebase Messaging's own topics sync; the library runs it from its own code.
                throw new UnsupportedOperationException();
            default:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) obj2;
                boolean isActive = AddressActivity.initialized;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Crashlytics' own native component hand-over; the library runs it from its own code.
        throw new UnsupportedOperationException();
    }

    /**
     * The target and the result, cast to ac.c_2, go to the static PlayIntegrityAppCheckProvider.d,
     * and its Task becomes this continuation's result.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return PlayIntegrityAppCheckProvider.d((PlayIntegrityAppCheckProvider) this.target, (ac.c_2) obj);
    }

    /**
     * Only the notification inside the opened result reaches the CoreApplication target; the rest
     * of the result is not passed on.
     */
    @Override // com.onesignal.OneSignal.OSNotificationOpenedHandler
    public final void notificationOpened(OSNotificationOpenedResult result) {
        ((CoreApplication) this.target).handleNotificationOpened(result.getNotification());
    }

    /**
     * No checks are made here; a target whose type does not match the kind fails only later, when
     * a callback casts it.
     */
    public DispatchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
