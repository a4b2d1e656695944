/*
 * Works like DispatchListener: one class answers many callback interfaces, each instance keeps a
 * kind and a target from the constructor, and each method casts the target to the type it needs.
 * Its paths show in-app notification dialogs for OneSignal, commit keyboard content into a view,
 * replay n8.m_2 entries, evaluate colour transfer curves and handle the older product detail
 * popup. Other paths relay Firebase Auth, App Check and task outcomes. Its switches test kinds 0,
 * 3, 4 and 5, with default branches for the rest.
 */
package app.listeners3;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.NotificationDialogCoroutine;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.onesignal.OSNotification;

import app.crm2.SessionChecker;
import app.ui.binding.ActivityMarketInfoBinding;
import app.listeners2.DialogButtonHandler;
import app.listeners2.DialogClickHandler;
import app.ui.ViewBindings;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import caltanor.fgl.com.maerainha.R;

import org.json.JSONObject;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

import x2.b0_2;

// Shared callback implementation; kind selects which callback an instance serves.
public final class MultiListener implements PopupMenuItemListener, a3.h_2, OnFailureListener, OnSuccessListener, p8.b.a, SuccessContinuation, Continuation, OnCompleteListener, OneSignal.OSNotificationWillShowInForegroundHandler, ub.c_2, PopupMenu.OnMenuItemClickListener, k6.b {
    /**
     * Read by the switches in d, onFailure and onSuccess; methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Its expected type depends on the callback, for example a View for b, a CountDownLatch for
     * then(Task) or a ScheduledFuture for onComplete.
     */
    public final Object target;

    /**
     * The coroutine is launched only when the notification's additional data has isAppInFocus set
     * to true. It runs NotificationDialogCoroutine on the main dispatcher with the type, title and
     * body. Missing data or a false flag means nothing happens.
     */
    public final void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
        CoreApplication coreApplication = (CoreApplication) this.target;
        String tag = CoreApplication.TAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreApplication, "this$0");
        OSNotification notification = event.getNotification();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notification, "it.notification");
        JSONObject additionalData = notification.getAdditionalData();
        if (additionalData != null) {
            if (additionalData.optBoolean("isAppInFocus")) {
                String title = notification.getTitle();
                String body = notification.getBody();
                JSONObject data = notification.getAdditionalData();
                String type = data == null ? null : data.optString("type");
                GlobalScope scope = GlobalScope.INSTANCE;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                // GlobalScope is not cancelled with any activity, so the dialog coroutine is not
                // tied to the lifetime of a screen.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotificationDialogCoroutine(type, title, body, coreApplication, notification, null));
            }
        }
    }

    /**
     * Commits keyboard content into the View target. It returns true unless the permission step
     * fails or b0_2.l returns a non-null value.
     */
    public final boolean b(a3.l_2 inputContent, int flags, Bundle bundle) {
        x2.c_2.b builder;
        View view = (View) this.target;
        boolean result = true;
        // On API 25 and later, with bit 1 of flags set, the content's d() call must succeed before
        // anything is inserted. The log text names this requestPermission, and a failure returns
        // false at once.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContent.a_4.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContent.a_4.b();
            // The caller's bundle is copied instead of being modified, and a null bundle is
            // replaced by an empty one, before the InputContentInfo is attached under the androidx
            // extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        a3.l_2.c_2 content = inputContent.a_4;
        ClipData clipData = new ClipData(content.a(), new ClipData.Item(content.c()));
        // API 31 and later build the payload with x2.c_2.a and earlier levels with x2.c_2.c_3;
        // both receive the same ClipData and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new x2.c_2.a(clipData, 2);
        } else {
            builder = new x2.c_2.c_3(clipData, 2);
        }
        builder.c(content.e());
        builder.b(bundle);
        // Only a null return from b0_2.l keeps result true; any other return makes the method
        // report false.
        if (b0_2.l(view, builder.a()) != null) {
            result = false;
        }
        return result;
    }

    /**
     * Passes every entry from owner.b.H() to owner.c.a with the argument 1, in iteration order,
     * and returns null. An empty collection makes no calls.
     */
    @Override
    public final Object c() {
        n8.m_2 owner = (n8.m_2) this.target;
        for (h8.m_2 entry : owner.b.H()) {
            owner.c.a(entry, 1);
        }
        return null;
    }

    @Override
    public final double d(double value) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Rgb rgb = (Rgb) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rgb, "this$0");
                // For kind 0, outputTransfer runs first, and its output goes to coerceIn with the
                // colour space's minValue and maxValue. DispatchListener.d uses the opposite order.
                return kotlin.ranges.RangesKt.coerceIn(rgb.outputTransfer.d(value), rgb.minValue, rgb.maxValue);
            default:
                CurveParameters parameters = (CurveParameters) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "$function");
                // This is the same curve as DispatchListener's default branch but without the
                // offsets f and g: at or above e the result is (b*value + c)^a, and below e it is
                // d*value. With a=2, b=1, c=0, d=0.5 and e=0.5, an input of 0.6 gives 0.36 and an
                // input of 0.4 gives 0.2.
                if (value >= parameters.e) {
                    return Math.pow((parameters.b * value) + parameters.c, parameters.a);
                }
                return value * parameters.d;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Crashlytics' await continuation: releases the waiting latch once the task ends.
        ((CountDownLatch) this.target).countDown(); return null;
    }

    /**
     * Cancels the scheduled future once the task completes, whether it succeeded or failed.
     * Passing false lets a run already in progress finish instead of interrupting it.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    /**
     * Kinds 3 and 5 send the wrapped exception to f7.a and p7.f targets, and every other kind
     * sends it to a q7.d target.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                ((f7.a) obj).i(e7.g_2.a(exc));
                return;
            case 5:
                ((p7.f) obj).i(e7.g_2.a(exc));
                return;
            default:
                ((q7.d) obj).i(e7.g_2.a(exc));
                return;
        }
    }

    /**
     * Same item handling as DispatchListener's popup, but for ProductDetailActivity: addLista
     * loads product lists after a login check, addPref edits cart preferences, and other ids
     * return false.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
        int defaultIndex = ProductDetailActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailActivity, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.string.addLista) {
            if (SessionChecker.isUserLoggedIn()) {
                productDetailActivity.loadProductLists();
            } else {
                productDetailActivity.requestLogin();
            }
        } else if (itemId == R.string.addPref) {
            ArrayList products = productDetailActivity.products;
            ActivityMarketInfoBinding activityMarketInfoBinding = productDetailActivity.binding;
            if (activityMarketInfoBinding != null) {
                // The product comes from the pager's current page. The preference dialog appears
                // only when the product is in the cart, and DialogClickHandler kind 1 gets the
                // EditText and product for the confirm button.
                Product product = (Product) products.get(activityMarketInfoBinding.viewPager.getCurrentItem());
                if (product.getAmountInCart() > 0) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(productDetailActivity, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.preferences);
                    EditText editText = new EditText(productDetailActivity);
                    editText.setInputType(131073);
                    editText.setText(Cart.Companion.getInstance().getPreferenceValue(product));
                    builder.setView(editText);
                    builder.setPositiveButton(R.string.confirmar, new DialogClickHandler(1, editText, product));
                    builder.setNegativeButton(R.string.cancelar, new DialogButtonHandler(2));
                    builder.show();
                } else {
                    // The shared toast is cancelled and replaced, so quick repeats do not queue
                    // messages.
                    Toast toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    ViewBindings.currentToast = Toast.makeText(productDetailActivity, productDetailActivity.getString(R.string.erroProdutoPrecisaConstarCarrinho), 0);
                    Log.d("A", productDetailActivity.getString(R.string.erroProdutoPrecisaConstarCarrinho));
                    Toast toast2 = ViewBindings.currentToast;
                    if (toast2 != null) {
                        toast2.show();
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // Kind 4 records the sign-in under the fixed provider emailLink. Unlike
            // DispatchListener kind 2, it also passes the user's display name and photo URL.
            case 4:
                p7.d handler = (p7.d) obj2;
                AuthResult authResult = (AuthResult) obj;
                FirebaseUser firebaseUser = authResult.getUser();
                e7.h_2 user = new e7.h_2("emailLink", firebaseUser.getEmail(), null, firebaseUser.getDisplayName(), firebaseUser.getPhotoUrl());
                handler.l(new d7.f.b(user).a(), authResult);
                return;
            // Any other kind forwards the result unchanged to the Kotlin function held as target.
            default:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) obj2;
                boolean isActive = AddressActivity.initialized;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }

    /**
     * Delegates to the static DefaultFirebaseAppCheck.d with the target and the token, and returns
     * its Task as the next step of the chain.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return DefaultFirebaseAppCheck.d((DefaultFirebaseAppCheck) this.target, (AppCheckToken) obj);
    }

    /**
     * Stores kind and target without checks; a mismatched target fails only when a callback casts
     * it.
     */
    public MultiListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
