package com.caltanor.core.orderfinish.activities;

import android.app.Dialog;
import com.caltanor.core.AppEnvironment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.listeners.ViewClickDispatcher;

import base.BaseActivity;

import kotlin.collections.MapsKt;

import callbacks.ClickActionLambda;

import orderfinish.callbacks.AntifraudResultHandler;
import checkout.AntifraudResultHandlerA;
import checkout.OrderAuthorizationCallback;
import orderfinish.callbacks.OrderListUpdatedHandler;
import orderfinish.callbacks.PaymentOptionToggleHandler;
import orderfinish.callbacks.PaymentSelectedHandler;
import orderfinish.callbacks.PaymentSelectedRetryHandler;
import checkout.PaymentTypeObserver;
import checkout.PicPayAuthorizationCallback;
import checkout.ResourceIds;
import checkout.TooManyAttemptsAction;

import com.bumptech.glide.RequestBuilder;
import com.caltanor.core.AppStorage;
import com.caltanor.core.ServiceLocator;
import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.activities.SplashActivity;
import com.caltanor.core.model.BrandCustomer;
import com.caltanor.core.model.CardInfo;
import com.caltanor.core.model.CustomBag;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Discount;
import com.caltanor.core.model.DiscountManager;
import com.caltanor.core.model.FriendCampaignInfo;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.MarketAppInfo;
import com.caltanor.core.model.PagarMeCard;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.model.PicPayUserInfo;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.Client;
import com.caltanor.core.singletons.CurrentOrder;
import com.caltanor.core.views.SpinnerView;

import support.AppConfig;

import app.ui.binding.CheckoutFormBinding2;

import dialogs.CouponBottomSheet;
import app.checkout.PaymentTypeBottomSheet;

import helpers.ActivityNavigator;
import helpers.CustomerIdProvider;
import app.text.PriceFormat;

import network.HtmlFormatter;
import util.MapUtils;

import app.clicks.ActionClickListener;
import app.clicks.MainClickListener;
import app.clicks.SecondaryClickListener;

import app.crm.AlertDialogs;
import app.crm.BrandMarketCache;
import app.crm.CurrencyTextWatcher;
import app.crm.DialogButtonColorizer;
import app.crm.PreferencesStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import json.JsonBuilder;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.DialogClickAdapter;
import orderfinish.callbacks.ViewClickHandler;

import caltanor.fgl.com.maerainha.R;


import org.json.JSONObject;

import app.format.PriceFormatter;

import app.crm2.AnalyticsLogger;
import app.crm2.AntifraudStatusHandler;
import services.CartVerification;
import app.crm2.PixInfoFallbackHandler;
import app.crm2.PixInfoResultHandler;
import app.crm2.RetryCounter;
import services.SessionState;
import app.crm2.StoneApiClient;

import viewmodels.CheckoutValidationCallback;
import landetia.LandeTiaViewModel;
import viewmodels.OrderSubmitTask;

import views.OperatingTimeItemBinding;
import app.ui.ViewBindings;

/**
 * Keeps the view binding, the online payment attempt counter and the anti-fraud client alive
 * across lifecycle callbacks. The view model is created lazily through viewModelLazy, so
 * getViewModel can be called from any callback once the constructor has run. The public static
 * helpers take the activity as an argument so that callers outside the class can drive the same
 * rows and overlays.
 */
public final class LandeTiaActivity extends BaseActivity {
    /**
     * Assigned only in onCreate, after every required child view has been found. Every method
     * reads it through a null check that throws UninitializedPropertyAccessException, so any call
     * that arrives before onCreate has bound the layout fails at once instead of touching views.
     */
    public CheckoutFormBinding2 binding;
    /**
     * Counts card-payment rounds started from finishOrder's callback. It is pre-incremented before
     * it is compared with maxPaymentAttempts. It goes back to 0 after a successful typed-card
     * authorization in payOnline and whenever onCustomerUpdated runs.
     */
    public int paymentAttempts;
    /**
     * Read only by openConfirmation, where it decides whether the confirmation intent carries the
     * UNDER_ANTIFRAUD_ANALISIS extra. It starts out false.
     */
    public boolean awaitingOnlinePayment;
    /**
     * Assigned in onCreate only when the market has an anti-fraud app code. onResume hands it a
     * new session id and onStop changes a field on it; both steps are skipped while it is null.
     */
    public ci.a antiFraudClient;
    /**
     * Built in the constructor with the AndroidX ViewModelLazy arguments in their usual order:
     * class, store producer, factory producer and extras producer. The LandeTiaViewModel instance
     * is only created on the first getValue.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Fixed at 10 in the constructor. Because the counter is incremented before the compare,
     * rounds 1 through 10 go ahead and round 11 shows the too-many-attempts dialog.
     */
    public final int maxPaymentAttempts;

    /**
     * Starts ConfirmationActivity once a payment succeeded without status polling, or after the
     * anti-fraud result comes back. The extra is only added while awaitingOnlinePayment is set.
     */
    public static final void openConfirmation(LandeTiaActivity activity) {
        Intent intent = new Intent(activity, ConfirmationActivity.class);
        if (activity.awaitingOnlinePayment) {
            // marketAppInfos is a Lazy that wraps a MutableLiveData, so two getValue calls are
            // needed to reach the list. Only the codename of the first MarketAppInfo is looked at.
            // Kotlin's first throws on an empty list, so an empty but non-null list ends this call
            // with an exception.
            List list = (List) ((MutableLiveData) activity.getViewModel().marketAppInfos.getValue()).getValue();
            MarketAppInfo info;
            String codename;
            // A null list, a null first element or a null codename all fall back to a blank
            // codename, which leads to the else branch below.
            if (list == null || (info = (MarketAppInfo) kotlin.collections.CollectionsKt.first(list)) == null
                    || (codename = info.getCodename()) == null) {
                codename = "";
            }
            // When the order is under analysis, the extra is the boolean true. Otherwise the same
            // key carries the esperandoPagamentoOnline string. The receiving screen therefore gets
            // either a Boolean or a String under one key, depending on the codename.
            boolean underAnalysis = Intrinsics.areEqual(codename, "order_in_analysis");
            if (underAnalysis) {
                intent.putExtra("UNDER_ANTIFRAUD_ANALISIS", underAnalysis);
            } else {
                intent.putExtra("UNDER_ANTIFRAUD_ANALISIS",
                        activity.getString(R.string.esperandoPagamentoOnline));
            }
        }
        // Nothing here finishes this activity, so it stays on the back stack under the
        // confirmation screen.
        activity.startActivity(intent);
    }

    /**
     * Fills either the online row or the on-delivery row for the chosen group and type. It then
     * copies the view model's selection into CurrentOrder, clears the coupon when the delivery
     * method has a round-trip value, and shows or hides the capture container. numberOfParcels is
     * read before anything changes, so the on-delivery branch can push the stored count back into
     * the view model.
     */
    public static final void showSelectedPayment(LandeTiaActivity activity, PaymentTypeGroup group, PaymentType type) {
        CurrentOrder.Companion companion = CurrentOrder.Companion;
        Integer numberOfParcels = companion.getInstance().getNumberOfParcels();
        // Both Glide requests are built up front but only start loading when into is called.
        // groupImage always loads into one of the two rows. typeImage loads only in the card
        // branch of the online row and always in the on-delivery row.
        RequestBuilder<Drawable> groupImage = com.bumptech.glide.Glide.with(activity).load(group.getImage());
        RequestBuilder<Drawable> typeImage = com.bumptech.glide.Glide.with(activity).load(type.getImage());
        // Online types fill the online row. Every other type goes to the on-delivery row in the
        // outer else branch. Each row's container is made visible (0 is View.VISIBLE) and is not
        // hidden again in this method.
        if (type.isOnlinePayment()) {
            CheckoutFormBinding2 containerBinding = activity.binding;
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View detailsContainer = containerBinding.onlinePaymentMethodDetailsContainer;
            detailsContainer.setVisibility(0);
            CheckoutFormBinding2 limitBinding = activity.binding;
            if (limitBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View limitEditText = limitBinding.limitEditText;
            // The limit text is only recomputed while limitEditText is not GONE (8). Example: an
            // order total of 120.00 and an orderPercentageTotalLimit of 10 give 120.00 * 10 / 100
            // = 12.00, which PriceFormatter then formats for the field.
            if ((limitEditText.getVisibility() == 8 ? 1 : 0) == 0) {
                CheckoutFormBinding2 limitTextBinding = activity.binding;
                if (limitTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String limit = PriceFormatter.format(companion.getInstance().getTotalPrice() * type.getOrderPercentageTotalLimit() / 100);
                limitTextBinding.limitEditText.setText(limit);
            }
            CheckoutFormBinding2 titleBinding = activity.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleBinding.onlinePaymentMethodTitle.setText(group.getDisplayName());
            CheckoutFormBinding2 imageBinding = activity.binding;
            if (imageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            groupImage.into(imageBinding.onlinePaymentMethodImage);
            // The company string decides what detail is shown. For picpay it is the stored cpf.
            // For Pix it is a fixed instruction. Every other online type is treated as a card and
            // shows masked digits.
            boolean isPicPay = Intrinsics.areEqual(type.getCompany(), "picpay");
            String detail = "";
            CheckoutFormBinding2 typeImageBinding;
            View typeImageView;
            if (isPicPay) {
                CheckoutFormBinding2 detailBinding = activity.binding;
                if (detailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PicPayUserInfo picPayUserInfo = companion.getInstance().getPicPayUserInfo();
                if (picPayUserInfo != null) {
                    String cpf = picPayUserInfo.getCpf();
                    if (cpf != null) {
                        detail = cpf;
                    }
                }
                // With no PicPay user info, or no cpf in it, the detail text is left blank. The
                // type image is hidden in this branch either way.
                detailBinding.onlinePaymentMethodDetailText.setText(detail);
                typeImageBinding = activity.binding;
                if (typeImageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                typeImageView = typeImageBinding.onlinePaymentTypeImage;
                typeImageView.setVisibility(8);
            } else if (!type.isPix()) {
                if (!type.isPix()) {
                    String cardText;
                    CheckoutFormBinding2 detailBinding;
                    Integer parcels;
                    StringBuilder builder;
                    // A stone_credit or stone_debit type with a saved card shows that card's last
                    // four digits. Any other company, or a stone type without a saved card, shows
                    // the typed card number instead. In both cases a non-empty installment list
                    // adds the parcel count, e.g. "**** **** **** 1234 | 3x".
                    if (!Intrinsics.areEqual(type.getCompany(), "stone_credit") && !Intrinsics.areEqual(type.getCompany(), "stone_debit")
                            || companion.getInstance().getPagarMeCard() == null) {
                        CardInfo cardInfo = companion.getInstance().getCardInfo();
                        if (cardInfo != null) {
                            String cardNumber = cardInfo.getCardNumber();
                            if (cardNumber != null) {
                                detail = cardNumber;
                            }
                        }
                        // Keeps at most the last four characters, so the substring index never
                        // goes below zero. A 16-digit number keeps its final four digits; a
                        // 3-character value is kept whole; a blank value gives a blank suffix
                        // after the mask.
                        int length = detail.length();
                        String lastDigits = detail.substring(length - (4 > length ? length : 4));
                        cardText = "**** **** **** ".concat(lastDigits);
                        List<PaymentType.Installment> installmentList = type.getInstallmentList();
                        // With no installments the binding is only fetched, and cardText keeps the
                        // mask plus digits without a parcel count.
                        if ((installmentList != null && !((Collection) installmentList).isEmpty() ? 1 : 0) == 0) {
                            detailBinding = activity.binding;
                            if (detailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            detailBinding = activity.binding;
                            if (detailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            parcels = companion.getInstance().getNumberOfParcels();
                            builder = new StringBuilder();
                            // getNumberOfParcels returns an Integer, so a null count is appended
                            // as the text null, e.g. "**** **** **** 1234 | nullx".
                            cardText = builder.append(cardText).append(" | ").append(parcels).append("x").toString();
                        }
                    } else {
                        PagarMeCard pagarMeCard = companion.getInstance().getPagarMeCard();
                        // Reads the saved card again and hands concat its last four digits. This
                        // branch is only reached after the check above found a saved card.
                        cardText = CustomerIdProvider.concat("**** **** **** ", pagarMeCard != null ? pagarMeCard.getLastFourDigits() : null);
                        List<PaymentType.Installment> installmentList = type.getInstallmentList();
                        if ((installmentList != null && !((Collection) installmentList).isEmpty() ? 1 : 0) == 0) {
                            detailBinding = activity.binding;
                            if (detailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            detailBinding = activity.binding;
                            if (detailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            parcels = companion.getInstance().getNumberOfParcels();
                            builder = new StringBuilder();
                            cardText = builder.append(cardText).append(" | ").append(parcels).append("x").toString();
                        }
                    }
                    // One setText covers all four card sub-branches. The type image is then set
                    // back to VISIBLE, undoing the GONE that the picpay and Pix branches set when
                    // one of them was chosen earlier.
                    detailBinding.onlinePaymentMethodDetailText.setText(cardText);
                    CheckoutFormBinding2 visibleImageBinding = activity.binding;
                    if (visibleImageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View visibleImageView = visibleImageBinding.onlinePaymentTypeImage;
                    visibleImageView.setVisibility(0);
                    CheckoutFormBinding2 loadImageBinding = activity.binding;
                    if (loadImageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    typeImage.into(loadImageBinding.onlinePaymentTypeImage);
                }
            } else {
                CheckoutFormBinding2 detailBinding = activity.binding;
                if (detailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Pix shows a fixed two-line instruction to finish the order and then pay through
                // the bank, and it hides the type image.
                detailBinding.onlinePaymentMethodDetailText.setText("Finalize o pedido e depois\npague pelo seu banco");
                typeImageBinding = activity.binding;
                if (typeImageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                typeImageView = typeImageBinding.onlinePaymentTypeImage;
                typeImageView.setVisibility(8);
            }
        } else {
            // On-delivery branch. It fills the delivery row's container, title and both images
            // before choosing the detail text.
            CheckoutFormBinding2 containerBinding = activity.binding;
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View detailsContainer = containerBinding.deliveryPaymentMethodDetailsContainer;
            detailsContainer.setVisibility(0);
            CheckoutFormBinding2 titleBinding = activity.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleBinding.deliveryPaymentMethodTitle.setText(group.getDisplayName());
            CheckoutFormBinding2 typeImageBinding = activity.binding;
            if (typeImageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            typeImage.into(typeImageBinding.deliveryPaymentTypeImage);
            CheckoutFormBinding2 groupImageBinding = activity.binding;
            if (groupImageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            groupImage.into(groupImageBinding.deliveryPaymentMethodImage);
            CheckoutFormBinding2 hiddenImageBinding;
            View deliveryPaymentTypeImage;
            // Non-cash types pick their text by kind. credit shows the display name and the parcel
            // count, e.g. "Card | 2x". Pix shows the name and hides the type image. Anything else
            // shows only the display name.
            if (!Intrinsics.areEqual(type.getCompany(), "cash")) {
                CheckoutFormBinding2 detailBinding;
                String detail;
                if (Intrinsics.areEqual(type.getKind(), "credit")) {
                    detailBinding = activity.binding;
                    if (detailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The parcel count is an Integer, so a null count prints as null inside the
                    // text, the same as in the online card branch.
                    detail = type.getDisplayName() + " | " + companion.getInstance().getNumberOfParcels() + "x";
                    detailBinding.deliveryPaymentMethodDetailText.setText(detail);
                } else if (type.isPix()) {
                    CheckoutFormBinding2 pixBinding = activity.binding;
                    if (pixBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pixBinding.deliveryPaymentMethodDetailText.setText(type.getDisplayName());
                    hiddenImageBinding = activity.binding;
                    if (hiddenImageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    deliveryPaymentTypeImage = hiddenImageBinding.deliveryPaymentTypeImage;
                    deliveryPaymentTypeImage.setVisibility(8);
                } else {
                    detailBinding = activity.binding;
                    if (detailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detail = type.getDisplayName();
                    detailBinding.deliveryPaymentMethodDetailText.setText(detail);
                }
            } else {
                // For cash, a change amount above 0.0 is formatted, put into the changePaymentText
                // resource and rendered through HtmlFormatter.fromHtml; e.g. cash 50.0 gives that
                // resource with 50.0 formatted as a price. A value of 0.0 or less shows
                // naoPrecisa. The type image is hidden in both cases.
                double cash = companion.getInstance().getCash();
                CheckoutFormBinding2 cashBinding = activity.binding;
                CharSequence cashText;
                if (cash > 0.0) {
                    if (cashBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String changeText = activity.getString(R.string.changePaymentText,
                            String.valueOf(PriceFormatter.format(Double.valueOf(companion.getInstance().getCash()))));
                    cashText = HtmlFormatter.fromHtml(changeText);
                } else {
                    if (cashBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cashText = activity.getString(R.string.naoPrecisa);
                }
                cashBinding.deliveryPaymentMethodDetailText.setText(cashText);
                hiddenImageBinding = activity.binding;
                if (hiddenImageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                deliveryPaymentTypeImage = hiddenImageBinding.deliveryPaymentTypeImage;
                deliveryPaymentTypeImage.setVisibility(8);
            }
            // Only the on-delivery path writes the parcel count, read at the start of the method,
            // back into the view model's numberOfParcels LiveData. A null count leaves the
            // LiveData unchanged.
            if (numberOfParcels != null) {
                LandeTiaViewModel viewModel = activity.getViewModel();
                int intValue = numberOfParcels;
                ((MutableLiveData) viewModel.numberOfParcels.getValue()).setValue(intValue);
            }
        }
        // The order takes its type and group from the view model, not from the arguments. The view
        // model's selection must therefore be updated before this method runs, which the bottom
        // sheet listener does before the observers call here.
        companion.getInstance().setPaymentType(activity.getViewModel().getSelectedPaymentType());
        companion.getInstance().setPaymentTypeGroup(activity.getViewModel().getSelectedPaymentTypeGroup());
        // When the delivery method has a round-trip value, applyCoupon(null) runs. It clears the
        // coupon, the friend campaign and the friend discount from the order, and it makes the
        // view model recompute discounts.
        DeliveryMethod deliveryMethod = companion.getInstance().getDeliveryMethod();
        if ((deliveryMethod != null ? deliveryMethod.getRoundTrip() : null) != null) {
            activity.applyCoupon(null);
        }
        CheckoutFormBinding2 captureBinding = activity.binding;
        if (captureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View captureUpContainer = captureBinding.captureUpContainer;
        LandeTiaViewModel viewModel = activity.getViewModel();
        int showCapture;
        // The capture container is shown only when the view model enables capture and the selected
        // online type accepts higher-value capturing. A null selection or a null type hides it. 1
        // ^ showCapture turns 1 into 0, so showCapture 1 gives VISIBLE (0) and 0 gives GONE (8).
        if (Intrinsics.areEqual(viewModel.getCaptureEnabled().getValue(), Boolean.TRUE)) {
            Pair selection = (Pair) viewModel.getSelectedOnlinePayment().getValue();
            PaymentType selectedType;
            int acceptsCapture;
            if (selection != null && (selectedType = (PaymentType) selection.getFirst()) != null && selectedType.getAcceptsHigherValueCapturing()) {
                acceptsCapture = 1;
            } else {
                acceptsCapture = 0;
            }
            if (acceptsCapture != 0) {
                showCapture = 1;
            } else {
                showCapture = 0;
            }
        } else {
            showCapture = 0;
        }
        captureUpContainer.setVisibility((1 ^ showCapture) != 0 ? 8 : 0);
    }

    /**
     * Hides the countdown overlay that payOnline shows before each authorization request. It is
     * called on every failure and before a direct confirmation; it is not called while the
     * anti-fraud status is being checked.
     */
    public static final void hideCountdown(LandeTiaActivity activity) {
        CheckoutFormBinding2 binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View countdownFrame = (FrameLayout) binding.countdownFrame.countdownFrame;
        countdownFrame.setVisibility(8);
    }

    /**
     * Asks the API for the anti-fraud status of the current order id. RetryCounter.retryCount is
     * set to 1 before each new request. AntifraudStatusHandler wraps an AntifraudResultHandler
     * that holds the activity and the same id.
     */
    public static final void checkOrderStatus(LandeTiaActivity activity) {
        int id = CurrentOrder.Companion.getInstance().getId();
        AntifraudResultHandler resultHandler = new AntifraudResultHandler(activity, id);
        RetryCounter.retryCount = 1;
        services.ServiceLocator.Companion.getApi().loadAntifraudStatus(id, new AntifraudStatusHandler(id, resultHandler));
    }

    /**
     * Opens a payment-type bottom sheet listing the given groups. The chosen type and group go
     * into the online or the on-delivery LiveData, depending on the type, and the observers
     * registered in onCreate then render the choice.
     */
    public final void showPaymentTypeSelection(List<PaymentTypeGroup> paymentTypeGroups) {
        PaymentTypeBottomSheet bottomSheet = new PaymentTypeBottomSheet();
        bottomSheet.groups = paymentTypeGroups;
        bottomSheet.fragmentManager = getSupportFragmentManager();
        // The pair is stored as (type, group), with the type first. showSelectedPayment's capture
        // check reads getFirst from the online selection as a PaymentType, so the order inside the
        // pair must stay the same.
        final class PaymentTypeSelectionListener extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                PaymentTypeGroup group = (PaymentTypeGroup) o;
                PaymentType type = (PaymentType) o1;
                boolean onlinePayment = type.isOnlinePayment();
                LandeTiaActivity activity = LandeTiaActivity.this;
                if (onlinePayment) {
                    LandeTiaViewModel viewModel = activity.getViewModel();
                    viewModel.getSelectedOnlinePayment().setValue(new Pair<>(type, group));
                } else {
                    LandeTiaViewModel viewModel = activity.getViewModel();
                    viewModel.getSelectedOnDeliveryPayment().setValue(new Pair<>(type, group));
                }
                return Unit.INSTANCE;
            }

            public PaymentTypeSelectionListener() {
                super(2);
            }
        }
        bottomSheet.onPaymentSelected = new PaymentTypeSelectionListener();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // DialogFragment.show commits a transaction, which would throw once the fragment state has
        // been saved. In that case the sheet is simply not shown and the tap has no effect.
        if (!supportFragmentManager.isStateSaved()) {
            bottomSheet.show(supportFragmentManager, "Payments Bottom Sheet");
        }
    }

    /**
     * Submits the order. A total of zero or less only shows a toast. Otherwise the seven-argument
     * callback is built first and then reached in one of three ways: called directly with all
     * flags false for an unverified customer, handed to CheckoutValidationCallback after the
     * market request, or run by OrderSubmitTask when no payment type is selected.
     */
    public final void finishOrder() {
        CurrentOrder.Companion companion = CurrentOrder.Companion;
        // Example: a cart of 30.00 with a 35.00 discount and no fees makes updateSummary store
        // 30.00 - 35.00 = -5.00 as the total, and the order stops here with the pedidoNegativo
        // toast.
        if (companion.getInstance().getTotalPrice() <= 0.0) {
            Context applicationContext = getApplicationContext();
            // Any toast still shown through ViewBindings.currentToast is cancelled first, so
            // repeated taps replace the message instead of stacking it. 1 is Toast.LENGTH_LONG,
            // and the same text is also written to the debug log.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            ViewBindings.currentToast = Toast.makeText(applicationContext,
                    applicationContext.getString(R.string.pedidoNegativo), 1);
            Log.d("A", applicationContext.getString(R.string.pedidoNegativo));
            Toast shownToast = ViewBindings.currentToast;
            if (shownToast != null) {
                shownToast.show();
            }
            return;
        }
        com.google.gson.internal.b.u(this);
        LandeTiaViewModel viewModel = getViewModel();
        final class OrderSubmitCallback extends Lambda implements Function7 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
                // The arguments arrive in this order: accepted, isPicPay, needsAuthorization,
                // isCardPayment, errorCode, errors, errorMessage. The unverified-customer path
                // passes four false flags and three nulls, which leads to the not-accepted dialog.
                boolean accepted = (Boolean) o;
                boolean isPicPay = (Boolean) o1;
                boolean needsAuthorization = (Boolean) o2;
                boolean isCardPayment = (Boolean) o3;
                Integer errorCode = (Integer) o4;
                List errors = (List) o5;
                String errorMessage = (String) o6;
                // The Dialog held in b.a_4 is dismissed whenever it is showing, before any outcome
                // is handled, so every branch below starts with that dialog gone.
                Dialog loadingDialog = com.google.gson.internal.b.a_4;
                if (loadingDialog != null && (loadingDialog.isShowing() ? 1 : 0) != 0) {
                    Dialog shownDialog = com.google.gson.internal.b.a_4;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                Intent intent = null;
                LandeTiaActivity activity = LandeTiaActivity.this;
                // The labelled block lets a dialog branch jump to the shared return with break
                // result once its alert is logged. If logging fails, the exception is printed and
                // the flow reaches the same return.
                result: {
                    Throwable error;
                    // Not accepted: an alert tells the customer the store cannot take the order
                    // and gives the market's phone number. When no market can be loaded, a null
                    // phone is passed to concat.
                    if (!accepted) {
                        Market market;
                        marketLookup: {
                            // Market lookup used throughout this file. A cached
                            // BrandMarketCache.market is used as is. Otherwise the
                            // CURRENT_MARKET_V20 preference is parsed with Gson and cached. An
                            // empty preference gives null and leaves the cache as it was. A parse
                            // failure clears the cache and falls through to read it, which also
                            // gives null.
                            if (BrandMarketCache.market == null) {
                                try {
                                    PreferencesStore preferences = AppStorage.Companion.getPreferences();
                                    if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                                        market = null;
                                        break marketLookup;
                                    }
                                    String marketJson = preferences.getString("CURRENT_MARKET_V20");
                                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                                    BrandMarketCache.market = market;
                                    break marketLookup;
                                } catch (Exception e) {
                                    BrandMarketCache.market = null;
                                }
                            }
                            market = BrandMarketCache.market;
                        }
                        String message = CustomerIdProvider.concat("Ol\u00e1, seu pedido n\u00e3o p\u00f4de ser atendido pela nossa loja. Ligue para ",
                                market != null ? market.getPhoneNumber() : null, " para mais informa\u00e7\u00f5es.");
                        // The alert is skipped while the activity is finishing. activity is the
                        // enclosing instance, so the null checks never fail.
                        if ((activity == null || !activity.isFinishing() ? 0 : 1) == 0 && activity != null) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                                    R.style.AppCompatAlertDialogStyle);
                            builder.setTitle("Aten\u00e7\u00e3o!");
                            builder.setMessage(message);
                            CustomerIdProvider.showAlert(null, 2, builder, R.string.ok);
                            try {
                                // The message is also passed to AlertMessageLog.log. An exception
                                // there is printed, and the alert that is already shown stays on
                                // screen.
                                androidx.lifecycle.AlertMessageLog.log(activity, message);
                                break result;
                            } catch (Exception e) {
                                error = e;
                            }
                            error.printStackTrace();
                        }
                    } else {
                        AppEnvironment.Companion configHolder = AppEnvironment.Companion;
                        // Accepted with no error message: exactly one path runs, checked in this
                        // order: picpay, needsAuthorization, card payment, and otherwise straight
                        // to ConfirmationActivity.
                        if (errorMessage == null) {
                            // Builds the authorization request from the stored PicPay user data.
                            // Every missing field becomes blank, so none of the buyer entries in
                            // the payment map is null even without PicPay user info.
                            if (isPicPay) {
                                CurrentOrder.Companion orderCompanion = CurrentOrder.Companion;
                                PicPayUserInfo picPayUserInfo = orderCompanion.getInstance().getPicPayUserInfo();
                                String name;
                                if (picPayUserInfo == null || (name = picPayUserInfo.getName()) == null) {
                                    name = "";
                                }
                                String surname;
                                if (picPayUserInfo == null || (surname = picPayUserInfo.getSurname()) == null) {
                                    surname = "";
                                }
                                String cpf;
                                if (picPayUserInfo == null || (cpf = picPayUserInfo.getCpf()) == null) {
                                    cpf = "";
                                }
                                String telephone;
                                if (picPayUserInfo == null || (telephone = picPayUserInfo.getTelephone()) == null) {
                                    telephone = "";
                                }
                                String email;
                                if (picPayUserInfo == null || (email = picPayUserInfo.getEmail()) == null) {
                                    email = "";
                                }
                                // Order id, number and company are read from CurrentOrder at the
                                // moment the callback runs, so they reflect the order that the
                                // submission just produced.
                                int id = orderCompanion.getInstance().getId();
                                String orderNumber = orderCompanion.getInstance().getOrderNumber();
                                String safeOrderNumber = orderNumber == null ? "" : orderNumber;
                                PaymentType paymentType = orderCompanion.getInstance().getPaymentType();
                                String company = paymentType != null ? paymentType.getCompany() : null;
                                Market market;
                                marketLookup: {
                                    if (BrandMarketCache.market == null) {
                                        try {
                                            PreferencesStore preferences = AppStorage.Companion.getPreferences();
                                            if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                                                market = null;
                                                break marketLookup;
                                            }
                                            String marketJson = preferences.getString("CURRENT_MARKET_V20");
                                            market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                                            BrandMarketCache.market = market;
                                            break marketLookup;
                                        } catch (Exception e) {
                                            BrandMarketCache.market = null;
                                        }
                                    }
                                    market = BrandMarketCache.market;
                                }
                                String marketId;
                                // A missing market or market id is sent as a blank market_id
                                // rather than left out of the request.
                                if (market == null || (marketId = market.getId()) == null) {
                                    marketId = "";
                                }
                                // The resulting shape is {market_id, company, order_id, test_mode,
                                // payment:{value_to_authorize, order_number, buyer_first_name,
                                // buyer_last_name, buyer_phone_number, buyer_email,
                                // buyer_document}}. The total is sent as String.valueOf of the
                                // double, so 59.9 becomes "59.9".
                                Pair[] paymentParams = new Pair[7];
                                String totalPrice = String.valueOf(orderCompanion.getInstance().getTotalPrice());
                                paymentParams[0] = new Pair<>("value_to_authorize", totalPrice);
                                paymentParams[1] = new Pair<>("order_number", safeOrderNumber);
                                paymentParams[2] = new Pair<>("buyer_first_name", name);
                                paymentParams[3] = new Pair<>("buyer_last_name", surname);
                                paymentParams[4] = new Pair<>("buyer_phone_number", telephone);
                                paymentParams[5] = new Pair<>("buyer_email", email);
                                paymentParams[6] = new Pair<>("buyer_document", cpf);
                                Map payment = MapUtils.normalize(MapsKt.mapOf(paymentParams));
                                Pair[] parameters = new Pair[5];
                                parameters[0] = new Pair<>("market_id", marketId);
                                parameters[1] = new Pair<>("company", company);
                                Integer orderId = id;
                                parameters[2] = new Pair<>("order_id", orderId);
                                AppConfig appConfig = configHolder.getInstance().appConfig;
                                // checkNotNull throws NullPointerException when AppEnvironment has
                                // no appConfig. That ends the callback before b.u runs or any
                                // request is sent.
                                Intrinsics.checkNotNull(appConfig);
                                Boolean testMode = appConfig.testMode;
                                parameters[3] = new Pair<>("test_mode", testMode);
                                parameters[4] = new Pair<>("payment", payment);
                                Map parameterMap = MapsKt.mapOf(parameters);
                                // org.json's JSONObject turns the map into JSON, and the nested
                                // payment map becomes a nested object under the payment key.
                                String json = new JSONObject(parameterMap).toString();
                                com.google.gson.internal.b.u(activity);
                                // b.u is called with the activity just before the request, in the
                                // same way finishOrder calls it before submitting.
                                // PicPayAuthorizationCallback gets the activity and the order id
                                // to handle the reply.
                                StoneApiClient.authorize(json, new PicPayAuthorizationCallback(activity, id));
                            } else if (needsAuthorization) {
                                CurrentOrder.Companion orderCompanion = CurrentOrder.Companion;
                                String orderNumber = orderCompanion.getInstance().getOrderNumber();
                                double totalPrice = orderCompanion.getInstance().getTotalPrice();
                                int id = orderCompanion.getInstance().getId();
                                PaymentType paymentType = orderCompanion.getInstance().getPaymentType();
                                String company = paymentType != null ? paymentType.getCompany() : null;
                                Market market;
                                // Same cached market lookup, needed here only for market_id. A
                                // missing market again gives a blank id.
                                marketLookup: {
                                    if (BrandMarketCache.market == null) {
                                        try {
                                            PreferencesStore preferences = AppStorage.Companion.getPreferences();
                                            if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                                                market = null;
                                                break marketLookup;
                                            }
                                            String marketJson = preferences.getString("CURRENT_MARKET_V20");
                                            market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                                            BrandMarketCache.market = market;
                                            break marketLookup;
                                        } catch (Exception e) {
                                            BrandMarketCache.market = null;
                                        }
                                    }
                                    market = BrandMarketCache.market;
                                }
                                String marketId;
                                if (market == null || (marketId = market.getId()) == null) {
                                    marketId = "";
                                }
                                Pair[] paymentParams = new Pair[2];
                                String orderNumberText = String.valueOf(orderNumber);
                                paymentParams[0] = new Pair<>("order_number", orderNumberText);
                                String totalPriceText = String.valueOf(totalPrice);
                                paymentParams[1] = new Pair<>("value_to_authorize", totalPriceText);
                                Map payment = MapUtils.normalize(MapsKt.mapOf(paymentParams));
                                Pair[] parameters = new Pair[5];
                                parameters[0] = new Pair<>("market_id", marketId);
                                parameters[1] = new Pair<>("company", company);
                                Integer orderId = id;
                                parameters[2] = new Pair<>("order_id", orderId);
                                AppConfig appConfig = configHolder.getInstance().appConfig;
                                Intrinsics.checkNotNull(appConfig);
                                Boolean testMode = appConfig.testMode;
                                parameters[3] = new Pair<>("test_mode", testMode);
                                parameters[4] = new Pair<>("payment", payment);
                                Map parameterMap = MapsKt.mapOf(parameters);
                                String json = new JSONObject(parameterMap).toString();
                                com.google.gson.internal.b.u(activity);
                                // OrderAuthorizationCallback gets the activity and the order id,
                                // which matches the picpay branch except for the handler type.
                                StoneApiClient.authorize(json, new OrderAuthorizationCallback(activity, id));
                            } else if (isCardPayment) {
                                CurrentOrder.Companion orderCompanion = CurrentOrder.Companion;
                                CardInfo cardInfo = orderCompanion.getInstance().getCardInfo();
                                PagarMeCard pagarMeCard = orderCompanion.getInstance().getPagarMeCard();
                                if (++activity.paymentAttempts <= activity.maxPaymentAttempts) {
                                    // With neither a typed card nor a saved card there is nothing
                                    // to charge, so only the ocorreuErro toast appears (0 is
                                    // Toast.LENGTH_SHORT). The attempt is still counted.
                                    if (cardInfo == null && pagarMeCard == null) {
                                        Context applicationContext = activity.getApplicationContext();
                                        Toast toast = ViewBindings.currentToast;
                                        if (toast != null) {
                                            toast.cancel();
                                        }
                                        ViewBindings.currentToast = null;
                                        ViewBindings.currentToast = Toast.makeText(applicationContext,
                                                applicationContext.getString(R.string.ocorreuErro),
                                                0);
                                        Log.d("A",
                                                applicationContext.getString(R.string.ocorreuErro));
                                        Toast shownToast = ViewBindings.currentToast;
                                        if (shownToast != null) {
                                            shownToast.show();
                                        }
                                    } else {
                                        // payOnline picks the saved-card or the typed-card request
                                        // from the selected company. It shows the countdown
                                        // overlay while the authorization runs.
                                        activity.payOnline();
                                    }
                                } else {
                                    String title = activity.getString(R.string.warning);
                                    String message = activity.getString(R.string.muitasTentativas);
                                    TooManyAttemptsAction action = new TooManyAttemptsAction(activity);
                                    // The too-many-attempts alert is only shown while the activity
                                    // is not finishing. Its message is logged through
                                    // AlertMessageLog, and a logging failure is only printed.
                                    if ((activity.isFinishing() ? 1 : 0) == 0) {
                                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                                                R.style.AppCompatAlertDialogStyle);
                                        builder.setTitle(title);
                                        builder.setMessage(message);
                                        builder.setNeutralButton(R.string.ok, new DialogClickAdapter(action, 2));
                                        builder.create().show();
                                        try {
                                            androidx.lifecycle.AlertMessageLog.log(activity, message);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // Accepted with no online step, such as a payment on delivery: the
                                // confirmation screen opens directly, without the analysis extra.
                                activity.startActivity(new Intent(activity, ConfirmationActivity.class));
                            }
                        } else {
                            // With an error message a redirect is chosen. Code 405 opens
                            // InformationActivity. Code 406 rebuilds the message from the cart
                            // verification errors and opens the cart. Any other code, including
                            // null, keeps the given message and has no redirect intent.
                            int finishing;
                            if (errorCode == null || errorCode.intValue() != 405) {
                                if (errorCode != null && errorCode.intValue() == 406) {
                                    // Example: verification messages "A" and "B" are joined as
                                    // "A\nB" and followed by the notice that the customer will be
                                    // sent back to the cart. An empty list uses
                                    // cart_verification_fail_message instead. The -1 limit means
                                    // joinToString never truncates.
                                    List verificationMessages = CartVerification.buildMessages(errors);
                                    errorMessage = !((Collection) verificationMessages).isEmpty()
                                            ? kotlin.collections.CollectionsKt.joinToString((Iterable) verificationMessages, "\n", "", "", -1, "...", null)
                                            .concat("\n\nVoc\u00ea ser\u00e1 redirecionado \u00e0 tela de carrinho, ap\u00f3s isso tente concluir seu pedido novamente.")
                                            : activity.getString(R.string.cart_verification_fail_message);
                                    finishing = 0;
                                    // CartVerification.verified is cleared before the cart intent
                                    // is built, so the cart is marked unverified when the customer
                                    // gets there.
                                    CartVerification.verified = false;
                                    AppConfig appConfig = configHolder.getInstance().appConfig;
                                    Intrinsics.checkNotNull(appConfig);
                                    // Brand id 349 selects CartActivityV2; every other brand uses
                                    // CartActivity. pagamentoToCarrinho uses the same rule.
                                    Class cartClass = (appConfig.brandId == 349 ? 1 : 0) != 0 ? CartActivityV2.class : CartActivity.class;
                                    intent = new Intent(activity, cartClass);
                                } else {
                                    finishing = 0;
                                }
                            } else {
                                intent = new Intent(activity, InformationActivity.class);
                                finishing = 0;
                            }
                            // RedirectAction is built even when intent is still null, which is the
                            // case for every code other than 405 and 406.
                            RedirectAction redirectAction = new RedirectAction(intent, activity);
                            // finishing is 0 in every branch, so only isFinishing decides whether
                            // the dialog is shown. The OK button runs redirectAction through
                            // DialogClickAdapter.
                            if ((activity != null && activity.isFinishing() ? 1 : finishing) == 0 && activity != null) {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                                        R.style.AppCompatAlertDialogStyle);
                                builder.setTitle("Aten\u00e7\u00e3o!");
                                builder.setMessage(errorMessage);
                                builder.setNeutralButton(R.string.ok, new DialogClickAdapter(redirectAction, 2));
                                builder.create().show();
                                try {
                                    androidx.lifecycle.AlertMessageLog.log(activity, errorMessage);
                                    break result;
                                } catch (Exception e) {
                                    error = e;
                                }
                                error.printStackTrace();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public OrderSubmitCallback() {
                super(7);
            }
        }
        // The callback is created before the guard, so every exit reports through the same
        // routing, including the unverified customer and the OrderSubmitTask path.
        OrderSubmitCallback callback = new OrderSubmitCallback();
        // Ignores the request while a previous submission is still in progress.
        Lazy submitting = viewModel.submitting;
        Object submittingValue = ((MutableLiveData) submitting.getValue()).getValue();
        Boolean trueValue = Boolean.TRUE;
        // Only a value equal to Boolean.TRUE blocks the call. Both null and false let the
        // submission continue.
        if (!Intrinsics.areEqual(submittingValue, trueValue)) {
            Customer customer = Customer.Companion.getCurrent();
            int verified;
            // The customer and its brand customer must both be verified. A null brand customer
            // counts as unverified, and the callback then reports not accepted, which shows the
            // call-the-market dialog.
            if (Intrinsics.areEqual(customer.getVerified(), trueValue)) {
                BrandCustomer brandCustomer = customer.getBrandCustomer();
                if ((brandCustomer != null && brandCustomer.getVerified() ? 1 : 0) != 0) {
                    verified = 1;
                } else {
                    verified = 0;
                }
            } else {
                verified = 0;
            }
            if (verified == 0) {
                Boolean falseValue = Boolean.FALSE;
                callback.invoke(falseValue, falseValue, falseValue, falseValue, null, null, null);
            } else {
                // With no selected type, the market request and the analytics are skipped, and
                // OrderSubmitTask is launched in GlobalScope on the main dispatcher with the same
                // callback.
                PaymentType type = viewModel.getSelectedPaymentType();
                if (type != null) {
                    Client.Companion clientCompanion = Client.Companion;
                    Client client = clientCompanion.getInstance();
                    // The push user id stored in preferences is copied onto the client, which is
                    // then saved before the order is submitted.
                    client.setPushUserId(AppStorage.Companion.getPreferences().getString("PUSH_USER_ID_KEY"));
                    clientCompanion.getInstance();
                    Client.save();
                    companion.getInstance().setPaymentType(type);
                    // Types without installments force the parcel count to 1, so a count left over
                    // from an earlier credit selection is not sent with them.
                    if (!type.hasInstallments()) {
                        companion.getInstance().setNumberOfParcels(1);
                    }
                    // The order gets the anti-fraud session id that onResume last stored. It is
                    // null when no anti-fraud client exists.
                    companion.getInstance().setAntifraudSessionId((String) ((MutableLiveData) viewModel.antifraudSessionId.getValue()).getValue());
                    // With the higher-value capture accepted, the limit typed goes with the order.
                    if (companion.getInstance().getAcceptsHigherValueCapturing()) {
                        // parseCurrency reads back the text of the same field that onCreate gave a
                        // CurrencyTextWatcher.
                        companion.getInstance().setHigherValueLimit(HtmlFormatter.parseCurrency(binding.limitEditText.getText().toString()));
                    }
                    // The total is read once here and reused as the checkout event's price and the
                    // initiated-checkout value, so all three events report the same figure.
                    double totalPrice = companion.getInstance().getTotalPrice();
                    Market market;
                    marketLookup: {
                        if (BrandMarketCache.market == null) {
                            try {
                                PreferencesStore preferences = AppStorage.Companion.getPreferences();
                                if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                                    market = null;
                                    break marketLookup;
                                }
                                String marketJson = preferences.getString("CURRENT_MARKET_V20");
                                market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                                BrandMarketCache.market = market;
                                break marketLookup;
                            } catch (Exception e) {
                                BrandMarketCache.market = null;
                            }
                        }
                        market = BrandMarketCache.market;
                    }
                    String name;
                    // A missing market or market name is sent as a blank Mercado value in all
                    // three event maps.
                    if (market == null || (name = market.getName()) == null) {
                        name = "";
                    }
                    // Three event maps are built from the same market name and cart data. The
                    // first uses fb_ keys, the second af_ keys and the third generic keys. Each
                    // one names platform android and currency BRL.
                    Pair[] facebookParams = new Pair[5];
                    facebookParams[0] = new Pair<>("Mercado", name);
                    facebookParams[1] = new Pair<>("Plataforma", "android");
                    Cart.Companion cartCompanion = Cart.Companion;
                    Integer itemCount = cartCompanion.getInstance().getTotalAmount();
                    facebookParams[2] = new Pair<>("fb_num_items", itemCount);
                    facebookParams[3] = new Pair<>("fb_currency", "BRL");
                    String content = cartCompanion.getInstance().getCartJsonWithQuantities();
                    facebookParams[4] = new Pair<>("fb_content", content);
                    Map facebookMap = MapsKt.mapOf(facebookParams);
                    Pair[] appsFlyerParams = new Pair[6];
                    appsFlyerParams[0] = new Pair<>("Mercado", name);
                    appsFlyerParams[1] = new Pair<>("Plataforma", "android");
                    appsFlyerParams[2] = new Pair<>("af_currency", "BRL");
                    String contentIds = cartCompanion.getInstance().getCartIdsJson();
                    appsFlyerParams[3] = new Pair<>("af_content_id", contentIds);
                    String prices = cartCompanion.getInstance().getPricesJson();
                    appsFlyerParams[4] = new Pair<>("af_price", prices);
                    String quantities = cartCompanion.getInstance().getAmountsJson();
                    appsFlyerParams[5] = new Pair<>("af_quantity", quantities);
                    Map appsFlyerMap = MapsKt.mapOf(appsFlyerParams);
                    Pair[] checkoutParams = new Pair[6];
                    checkoutParams[0] = new Pair<>("Mercado", name);
                    checkoutParams[1] = new Pair<>("Plataforma", "android");
                    checkoutParams[2] = new Pair<>("currency", "BRL");
                    String items = cartCompanion.getInstance().getCartIdsJson();
                    checkoutParams[3] = new Pair<>("items", items);
                    Double price = totalPrice;
                    checkoutParams[4] = new Pair<>("price", price);
                    Integer quantity = cartCompanion.getInstance().getTotalAmount();
                    checkoutParams[5] = new Pair<>("quantity", quantity);
                    Map checkoutMap = MapsKt.mapOf(checkoutParams);
                    // The events are logged before the market request, so they are recorded even
                    // if the later validation rejects the order.
                    AnalyticsLogger.logFacebookEvent(this, "fb_mobile_initiated_checkout", totalPrice, facebookMap);
                    AnalyticsLogger.logEvent("begin_checkout", checkoutMap);
                    AnalyticsLogger.logAppsFlyerEvent(this, "af_initiated_checkout", appsFlyerMap);
                    // The market is looked up again for its id. With no market or id, the id is
                    // the integer 0.
                    Market currentMarket;
                    marketLookup: {
                        if (BrandMarketCache.market == null) {
                            try {
                                PreferencesStore preferences = AppStorage.Companion.getPreferences();
                                if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                                    currentMarket = null;
                                    break marketLookup;
                                }
                                String marketJson = preferences.getString("CURRENT_MARKET_V20");
                                currentMarket = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                                break marketLookup;
                            } catch (Exception e) {
                                BrandMarketCache.market = null;
                            }
                        }
                        currentMarket = BrandMarketCache.market;
                    }
                    Object id;
                    if (currentMarket == null || (id = currentMarket.getId()) == null) {
                        id = 0;
                    }
                    ((MutableLiveData) submitting.getValue()).setValue(Boolean.TRUE);
                    // The id goes through toString and Integer.parseInt for loadMarket.
                    // CheckoutValidationCallback gets the view model, the chosen type and the
                    // routing callback that handles the outcome.
                    services.ServiceLocator.Companion.getApi().loadMarket(Integer.parseInt(id.toString()), new CheckoutValidationCallback(viewModel, type, callback));
                } else {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderSubmitTask(callback, null));
                }
            }
        }
    }

    /**
     * Sends the authorization for the selected online type. A stone_credit or stone_debit type
     * with a saved card posts the card id and CVV. Every other case posts the typed card data and
     * a billing address. Both show the countdown first and, on success, either confirm directly or
     * ask for the anti-fraud status.
     */
    public final void payOnline() {
        Market cachedMarket = BrandMarketCache.market;
        Market market;
        marketLookup: {
            if (cachedMarket == null) {
                try {
                    PreferencesStore preferences = AppStorage.Companion.getPreferences();
                    if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                        market = null;
                        break marketLookup;
                    }
                    String marketJson = preferences.getString("CURRENT_MARKET_V20");
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                    BrandMarketCache.market = market;
                    break marketLookup;
                } catch (Exception e) {
                    BrandMarketCache.market = null;
                }
            }
            market = BrandMarketCache.market;
        }
        // Without an anti-fraud app code the order is confirmed right away instead of polling its status.
        boolean skipStatusCheck;
        if ((market != null ? market.getAntiFraudAppCode() : null) == null) {
            skipStatusCheck = true;
        } else {
            skipStatusCheck = false;
        }
        // The type used to pick the path comes from the view model. The company written into the
        // request is read from CurrentOrder, which finishOrder set from the same selection.
        PaymentType type = getViewModel().getSelectedPaymentType();
        boolean isStoneCredit = Intrinsics.areEqual(type != null ? type.getCompany() : null, "stone_credit");
        AppEnvironment.Companion configHolder = AppEnvironment.Companion;
        // The stoneCard block is left for any company other than stone_credit or stone_debit,
        // which falls through to the typed-card path below.
        stoneCard: {
            if (!isStoneCredit) {
                PaymentType currentType = getViewModel().getSelectedPaymentType();
                if (!Intrinsics.areEqual(currentType != null ? currentType.getCompany() : null, "stone_debit")) {
                    break stoneCard;
                }
            }
            CurrentOrder.Companion companion = CurrentOrder.Companion;
            // A stone type without a saved card also falls through to the typed-card path. With a
            // saved card, the method always returns inside this block.
            if (companion.getInstance().getPagarMeCard() != null) {
                PagarMeCard pagarMeCard = companion.getInstance().getPagarMeCard();
                if (pagarMeCard != null) {
                    CheckoutFormBinding2 countdownBinding = binding;
                    if (countdownBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View countdownFrame = (FrameLayout) countdownBinding.countdownFrame.countdownFrame;
                    // The countdown overlay is shown before the request and stays up until a
                    // callback hides it.
                    countdownFrame.setVisibility(0);
                    String pagarMeCardCvv = companion.getInstance().getPagarMeCardCvv();
                    // A missing CVV is sent as a blank value rather than left out of the payment
                    // map.
                    if (pagarMeCardCvv == null) {
                        pagarMeCardCvv = "";
                    }
                    // The local class can only capture effectively final locals, and
                    // skipStatusCheck is assigned in two branches, so this final copy is what the
                    // callback reads.
                    boolean confirmDirectly = skipStatusCheck;
                    final class CardInfoPaymentCallbackA extends Lambda implements Function2 {
                        @Override
                        public final Object invoke(Object o1, Object o2) {
                            boolean succeeded = (Boolean) o1;
                            String message = (String) o2;
                            LandeTiaActivity activity = LandeTiaActivity.this;
                            // On success with no anti-fraud code, the countdown is hidden and the
                            // confirmation opens. With a code, the countdown stays up while
                            // checkOrderStatus asks for the result. This saved-card callback does
                            // not reset paymentAttempts.
                            if (succeeded) {
                                if (confirmDirectly) {
                                    LandeTiaActivity.hideCountdown(activity);
                                    LandeTiaActivity.openConfirmation(activity);
                                } else {
                                    LandeTiaActivity.checkOrderStatus(activity);
                                }
                            } else {
                                // On failure a retry dialog appears. Its text warns that a new
                                // attempt does not charge again if the payment was already
                                // approved. Retry and Cancel handle the two buttons.
                                LandeTiaActivity.hideCountdown(activity);
                                AlertDialogs.showConfirmation(LandeTiaActivity.this, "Erro",
                                        PriceFormat.join(message,
                                        "\n\nCaso o pagamento j\u00e1 tenha sido aprovado, a nova tentativa N\u00c3O ir\u00e1 gerar nova cobran\u00e7a ao tentar novamente"),
                                        "Tentar novamente", "Voltar",
                                        new Retry(activity),
                                        new Cancel(activity));
                                activity.getViewModel();
                                // The failure is logged with the order id, and a null message is
                                // logged as blank.
                                LandeTiaViewModel.logPaymentError(CurrentOrder.Companion.getInstance().getId(), message == null ? "" : message);
                            }
                            return Unit.INSTANCE;
                        }

                        public CardInfoPaymentCallbackA() {
                            super(2);
                        }
                    }
                    CardInfoPaymentCallbackA paymentCallback = new CardInfoPaymentCallbackA();
                    Market currentMarket;
                    marketLookup: {
                        if (BrandMarketCache.market == null) {
                            try {
                                PreferencesStore preferences = AppStorage.Companion.getPreferences();
                                if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                                    currentMarket = null;
                                    break marketLookup;
                                }
                                String marketJson = preferences.getString("CURRENT_MARKET_V20");
                                currentMarket = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                                BrandMarketCache.market = currentMarket;
                                break marketLookup;
                            } catch (Exception e) {
                                BrandMarketCache.market = null;
                            }
                        }
                        currentMarket = BrandMarketCache.market;
                    }
                    String marketId;
                    if (currentMarket == null || (marketId = currentMarket.getId()) == null) {
                        marketId = "";
                    }
                    CurrentOrder.Companion orderCompanion = CurrentOrder.Companion;
                    PaymentType paymentType = orderCompanion.getInstance().getPaymentType();
                    String company;
                    if (paymentType == null || (company = paymentType.getCompany()) == null) {
                        company = "";
                    }
                    int orderId = orderCompanion.getInstance().getId();
                    String orderNumber = orderCompanion.getInstance().getOrderNumber();
                    if (orderNumber == null) {
                        orderNumber = "";
                    }
                    String totalPrice = String.valueOf(orderCompanion.getInstance().getTotalPrice());
                    // Request shape: payment {card_id, cvv, order_number, value_to_authorize}
                    // inside {order_id, order_number, test_mode, company, market_id, payment,
                    // should_include_on_clearsale=false}.
                    Pair[] paymentParams = new Pair[4];
                    String cardId = pagarMeCard.getId();
                    paymentParams[0] = new Pair<>("card_id", cardId);
                    paymentParams[1] = new Pair<>("cvv", pagarMeCardCvv);
                    paymentParams[2] = new Pair<>("order_number", orderNumber);
                    paymentParams[3] = new Pair<>("value_to_authorize", totalPrice);
                    Map payment = MapUtils.normalize(MapsKt.mutableMapOf(paymentParams));
                    Pair[] parameters = new Pair[7];
                    Integer boxedOrderId = orderId;
                    parameters[0] = new Pair<>("order_id", boxedOrderId);
                    parameters[1] = new Pair<>("order_number", orderNumber);
                    AppConfig appConfig = configHolder.getInstance().appConfig;
                    Intrinsics.checkNotNull(appConfig);
                    Boolean testMode = appConfig.testMode;
                    parameters[2] = new Pair<>("test_mode", testMode);
                    parameters[3] = new Pair<>("company", company);
                    parameters[4] = new Pair<>("market_id", marketId);
                    parameters[5] = new Pair<>("payment", payment);
                    Boolean includeOnClearsale = Boolean.FALSE;
                    parameters[6] = new Pair<>("should_include_on_clearsale", includeOnClearsale);
                    // The JSON goes to StoneApiClient.authorize, with PixInfoResultHandler
                    // wrapping the payment callback.
                    String json = JsonBuilder.toJsonString(MapsKt.mapOf(parameters), "JSONObject(parameters).toString()");
                    StoneApiClient.authorize(json, new PixInfoResultHandler(paymentCallback));
                    return;
                }
                // Returns without a request when the second read of the saved card gives null. The
                // countdown is not shown in that case.
                return;
            }
        }
        // Typed-card path. Without stored CardInfo nothing is sent and the countdown stays hidden,
        // so the card round counted by finishOrder has no visible effect.
        CardInfo cardInfo = CurrentOrder.Companion.getInstance().getCardInfo();
        if (cardInfo != null) {
            CheckoutFormBinding2 countdownBinding = binding;
            if (countdownBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View countdownFrame = (FrameLayout) countdownBinding.countdownFrame.countdownFrame;
            countdownFrame.setVisibility(0);
            boolean confirmDirectly = skipStatusCheck;
            final class CardInfoPaymentCallbackB extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    boolean succeeded = (Boolean) o1;
                    String message = (String) o2;
                    LandeTiaActivity activity = LandeTiaActivity.this;
                    if (succeeded) {
                        // A successful typed-card authorization resets paymentAttempts to 0, which
                        // gives the customer another 10 rounds.
                        activity.paymentAttempts = 0;
                        if (confirmDirectly) {
                            LandeTiaActivity.hideCountdown(activity);
                            LandeTiaActivity.openConfirmation(activity);
                        } else {
                            LandeTiaActivity.checkOrderStatus(activity);
                        }
                    } else {
                        // The failure handling matches the saved-card callback, except that Retry2
                        // handles the retry button.
                        LandeTiaActivity.hideCountdown(activity);
                        AlertDialogs.showConfirmation(LandeTiaActivity.this, "Erro",
                                PriceFormat.join(message,
                                "\n\nCaso o pagamento j\u00e1 tenha sido aprovado, a nova tentativa N\u00c3O ir\u00e1 gerar nova cobran\u00e7a ao tentar novamente"),
                                "Tentar novamente", "Voltar", new Retry2(activity),
                                new Cancel(activity));
                        activity.getViewModel();
                        LandeTiaViewModel.logPaymentError(CurrentOrder.Companion.getInstance().getId(), message == null ? "" : message);
                    }
                    return Unit.INSTANCE;
                }

                public CardInfoPaymentCallbackB() {
                    super(2);
                }
            }
            CardInfoPaymentCallbackB paymentCallback = new CardInfoPaymentCallbackB();
            Market currentMarket;
            marketLookup: {
                if (BrandMarketCache.market == null) {
                    try {
                        PreferencesStore preferences = AppStorage.Companion.getPreferences();
                        if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                            currentMarket = null;
                            break marketLookup;
                        }
                        String marketJson = preferences.getString("CURRENT_MARKET_V20");
                        currentMarket = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                        BrandMarketCache.market = currentMarket;
                        break marketLookup;
                    } catch (Exception e) {
                        BrandMarketCache.market = null;
                    }
                }
                currentMarket = BrandMarketCache.market;
            }
            String marketId;
            if (currentMarket == null || (marketId = currentMarket.getId()) == null) {
                marketId = "";
            }
            CurrentOrder.Companion companion = CurrentOrder.Companion;
            PaymentType paymentType = companion.getInstance().getPaymentType();
            String company;
            if (paymentType == null || (company = paymentType.getCompany()) == null) {
                company = "";
            }
            int orderId = companion.getInstance().getId();
            String orderNumber = companion.getInstance().getOrderNumber();
            String safeOrderNumber = orderNumber == null ? "" : orderNumber;
            String totalPrice = String.valueOf(companion.getInstance().getTotalPrice());
            String clientName = Client.Companion.getInstance().getName();
            // The client's name is sent as client_name. The card holder name is used only when the
            // client has no name.
            String payerName = clientName == null ? cardInfo.getCardHolderName() : clientName;
            Pair[] paymentParams = new Pair[8];
            paymentParams[0] = new Pair<>("client_name", payerName);
            paymentParams[1] = new Pair<>("value_to_authorize", totalPrice);
            String brand = cardInfo.getBrand();
            paymentParams[2] = new Pair<>("brand", brand);
            paymentParams[3] = new Pair<>("order_number", safeOrderNumber);
            String cardHolderBirthDate = cardInfo.getCardHolderBirthDate();
            paymentParams[4] = new Pair<>("card_holder_birth_date", cardHolderBirthDate);
            String cardHolderName = cardInfo.getCardHolderName();
            paymentParams[5] = new Pair<>("card_holder_name", cardHolderName);
            String cardNumber = cardInfo.getCardNumber();
            paymentParams[6] = new Pair<>("card_number", cardNumber);
            // The holder's cpf goes through HtmlFormatter.digitsOnly before it is sent, while the
            // other card fields are sent as stored.
            String cardHolderCpf = HtmlFormatter.digitsOnly(cardInfo.getCardHolderCpf());
            paymentParams[7] = new Pair<>("card_holder_cpf", cardHolderCpf);
            // payment is mutable so that the expiration date and CVV can be added only when
            // present. A null value leaves its key out rather than sending null.
            Map payment = MapsKt.mutableMapOf(paymentParams);
            String syvenixPayFormatterExpirationDate = cardInfo.getSyvenixPayFormatterExpirationDate();
            if (syvenixPayFormatterExpirationDate != null) {
                payment.put("card_expiration_date", syvenixPayFormatterExpirationDate);
            }
            String cvv = cardInfo.getCvv();
            if (cvv != null) {
                payment.put("cvv", cvv);
            }
            Pair[] addressParams = new Pair[9];
            String street = cardInfo.getStreet();
            addressParams[0] = new Pair<>("street", street);
            String number = cardInfo.getNumber();
            addressParams[1] = new Pair<>("number", number);
            String complement = cardInfo.getComplement();
            addressParams[2] = new Pair<>("complement", complement);
            String neighborhood = cardInfo.getNeighborhood();
            addressParams[3] = new Pair<>("neighborhood", neighborhood);
            String city = cardInfo.getCity();
            addressParams[4] = new Pair<>("city", city);
            String state = cardInfo.getState();
            addressParams[5] = new Pair<>("state", state);
            String cep = cardInfo.getCep();
            addressParams[6] = new Pair<>("cep", cep);
            // The country is fixed to Brasil. The other address fields come straight from
            // CardInfo, nulls included.
            addressParams[7] = new Pair<>("country", "Brasil");
            String reference = cardInfo.getReference();
            addressParams[8] = new Pair<>("reference", reference);
            Map address = MapsKt.mapOf(addressParams);
            Pair[] parameters = new Pair[7];
            Integer boxedOrderId = orderId;
            parameters[0] = new Pair<>("order_id", boxedOrderId);
            AppConfig appConfig = configHolder.getInstance().appConfig;
            Intrinsics.checkNotNull(appConfig);
            Boolean testMode = appConfig.testMode;
            parameters[1] = new Pair<>("test_mode", testMode);
            parameters[2] = new Pair<>("company", company);
            parameters[3] = new Pair<>("market_id", marketId);
            Map normalizedPayment = MapUtils.normalize(payment);
            parameters[4] = new Pair<>("payment", normalizedPayment);
            parameters[5] = new Pair<>("address", address);
            // This path sets should_include_on_clearsale to true, while the saved-card path sends
            // false.
            Boolean includeOnClearsale = Boolean.TRUE;
            parameters[6] = new Pair<>("should_include_on_clearsale", includeOnClearsale);
            String json = JsonBuilder.toJsonString(MapsKt.mapOf(parameters), "JSONObject(parameters).toString()");
            // PixInfoFallbackHandler wraps the callback here, whereas the saved-card path uses
            // PixInfoResultHandler.
            StoneApiClient.authorize(json, new PixInfoFallbackHandler(paymentCallback));
        }
    }

    /**
     * Clears every discount source on the order (coupon, friend campaign id, friend code and a
     * friend discount of 0.0) before handing the new code to the view model. Applying one code
     * therefore drops the others. refreshDiscounts recomputes, and passing null only clears.
     */
    public final void applyCoupon(String couponCode) {
        CurrentOrder.Companion companion = CurrentOrder.Companion;
        companion.getInstance().setCouponCode(null);
        companion.getInstance().setFriendCampaignId(null);
        companion.getInstance().setFriendCode(null);
        companion.getInstance().setFriendCampaignDiscount(0.0);
        LandeTiaViewModel viewModel = getViewModel();
        viewModel.couponCode = couponCode;
        viewModel.refreshDiscounts();
    }

    /**
     * Recomputes CurrentOrder's total and fills every summary row. Nothing happens when no market
     * can be loaded. The total is service tax + cart + delivery tax + custom bags - discount.
     */
    public final void updateSummary() {
        Market market;
        marketLookup: {
            if (BrandMarketCache.market == null) {
                try {
                    PreferencesStore preferences = AppStorage.Companion.getPreferences();
                    if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                        market = null;
                        break marketLookup;
                    }
                    String marketJson = preferences.getString("CURRENT_MARKET_V20");
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                    BrandMarketCache.market = market;
                    break marketLookup;
                } catch (Exception e) {
                    BrandMarketCache.market = null;
                }
            }
            market = BrandMarketCache.market;
        }
        if (market != null) {
            DiscountManager manager = (DiscountManager) getViewModel().getDiscountManager().getValue();
            List coupons = (List) getViewModel().getCoupons().getValue();
            CurrentOrder.Companion companion = CurrentOrder.Companion;
            CurrentOrder order = companion.getInstance();
            double deliveryTax = order.getDeliveryTax();
            Double serviceTax = order.getServiceTax();
            // A null service tax counts as 0.0 in the total, although the separate service-fee
            // text below formats the raw value.
            double serviceTaxValue = serviceTax != null ? serviceTax.doubleValue() : 0.0;
            double cartValue = Cart.Companion.getInstance().getTotalPrice();
            double friendCampaignDiscount = order.getFriendCampaignDiscount();
            FriendCampaignInfo info = (FriendCampaignInfo) getViewModel().getFriendCampaignInfo().getValue();
            double credit;
            if (info != null) {
                credit = info.getCredit();
            } else {
                credit = 0.0;
            }
            // campaignDiscount keeps the order's own friend-campaign discount for the display
            // checks below. When that discount is not positive, the discount manager's total is
            // used instead, or 0.0 without one. A positive friend discount therefore takes
            // priority over other discounts.
            double campaignDiscount = friendCampaignDiscount;
            if (!(campaignDiscount > 0.0)) {
                if (manager != null) {
                    Double total = manager.getTotal();
                    if (total != null) {
                        friendCampaignDiscount = total;
                    } else {
                        friendCampaignDiscount = 0.0;
                    }
                } else {
                    friendCampaignDiscount = 0.0;
                }
            }
            CustomBag customBag = companion.getInstance().getCustomBag();
            double customBagsValue;
            if (customBag != null) {
                customBagsValue = customBag.getCustomBagsValue();
            } else {
                customBagsValue = 0.0;
            }
            CustomBag namedCustomBag = companion.getInstance().getCustomBag();
            String name;
            if (namedCustomBag == null || (name = namedCustomBag.getName()) == null) {
                name = "";
            }
            // Example: service 2.00 + cart 100.00 + delivery 8.00 + bags 1.50 - discount 10.00 =
            // 101.50. This is stored as the order total that finishOrder later checks against zero
            // and that the card requests send.
            double total = serviceTaxValue + cartValue + deliveryTax + customBagsValue - friendCampaignDiscount;
            companion.getInstance().setTotalPrice(total);
            // With custom bags, the text is the bag name followed by the formatted bag value.
            // Without bags the view is hidden.
            if (customBagsValue > 0.0) {
                CheckoutFormBinding2 bagBinding = binding;
                if (bagBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CustomBag currentCustomBag = companion.getInstance().getCustomBag();
                String bagText = name + ": "
                        + (currentCustomBag != null ? PriceFormatter.format(Double.valueOf(currentCustomBag.getCustomBagsValue())) : null) + " ";
                bagBinding.customBagsValueTextView.setText(bagText);
            } else {
                CheckoutFormBinding2 bagBinding = binding;
                if (bagBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View customBagsValueTextView = bagBinding.customBagsValueTextView;
                customBagsValueTextView.setVisibility(8);
            }
            CheckoutFormBinding2 feeBinding;
            String deliveryTaxLabel;
            String fee;
            StringBuilder builder;
            String feeText;
            TextView feeView;
            // Markets that sum service and delivery show one combined row, labelled with the
            // delivery tax label. Otherwise, drive-thru with zero delivery shows only the service
            // fee, and every other case shows service and delivery on separate rows.
            if (market.getShouldSumServiceWithDeliveryTax()) {
                CheckoutFormBinding2 deliveryTaxBinding = binding;
                if (deliveryTaxBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View deliveryTaxTextView = deliveryTaxBinding.deliveryTaxTextView;
                deliveryTaxTextView.setVisibility(8);
                feeBinding = binding;
                if (feeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                deliveryTaxLabel = order.getDeliveryTaxLabel();
                fee = PriceFormatter.format(order.getServicePlusDeliveryTaxes());
                builder = new StringBuilder();
                feeText = androidx.fragment.app.n_2.b(builder, deliveryTaxLabel, ": ", fee);
                feeView = feeBinding.serviceTaxTextView;
            } else {
                DeliveryMethod deliveryMethod = order.getDeliveryMethod();
                // This condition is true unless the method is drive-thru and the delivery tax is
                // exactly 0.0; only that case hides the delivery row.
                if ((deliveryMethod != null && deliveryMethod.isDrivethru() ? 1 : 0) == 0
                        || (order.getDeliveryTax() == 0.0 ? 1 : 0) == 0) {
                    CheckoutFormBinding2 serviceTaxBinding = binding;
                    if (serviceTaxBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String serviceFeeLabel = getString(R.string.service_fee);
                    Double currentServiceTax = order.getServiceTax();
                    String serviceFeeText = androidx.activity.result.d.f(serviceFeeLabel, ": ",
                            currentServiceTax != null ? PriceFormatter.format(currentServiceTax) : null);
                    serviceTaxBinding.serviceTaxTextView.setText(serviceFeeText);
                    CheckoutFormBinding2 deliveryTaxBinding = binding;
                    if (deliveryTaxBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    feeText = androidx.activity.result.d.f(order.getDeliveryTaxLabel(), ": ", PriceFormatter.format(order.getDeliveryTax()));
                    feeView = deliveryTaxBinding.deliveryTaxTextView;
                } else {
                    CheckoutFormBinding2 deliveryTaxBinding = binding;
                    if (deliveryTaxBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View deliveryTaxTextView = deliveryTaxBinding.deliveryTaxTextView;
                    deliveryTaxTextView.setVisibility(8);
                    feeBinding = binding;
                    if (feeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    deliveryTaxLabel = getString(R.string.service_fee);
                    Double currentServiceTax = order.getServiceTax();
                    fee = currentServiceTax != null ? PriceFormatter.format(currentServiceTax) : null;
                    builder = new StringBuilder();
                    feeText = androidx.fragment.app.n_2.b(builder, deliveryTaxLabel, ": ", fee);
                    feeView = feeBinding.serviceTaxTextView;
                }
            }
            // A single setText covers all three fee layouts, since each branch only chose the view
            // and the text.
            feeView.setText(feeText);
            CheckoutFormBinding2 cartBinding = binding;
            if (cartBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The cart line shows Cart's own total, before fees and discounts.
            String cartText = CustomerIdProvider.concat("Valor do carrinho: ", PriceFormatter.format(cartValue));
            cartBinding.cartTotalTextView.setText(cartText);
            CheckoutFormBinding2 hiddenDiscountBinding;
            View hiddenDiscountView;
            // Three discount layouts. A positive friend-campaign discount without a friend code is
            // shown as used credit. Otherwise any positive discount appears under the first
            // discount's title, or Desconto. A zero discount hides the discount line.
            if (campaignDiscount > 0.0 && order.getFriendCode() == null) {
                CheckoutFormBinding2 creditBinding = binding;
                if (creditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View friendCampaignCreditTextView = creditBinding.friendCampaignCreditTextView;
                friendCampaignCreditTextView.setVisibility(0);
                CheckoutFormBinding2 creditTextBinding = binding;
                if (creditTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String creditText = CustomerIdProvider.concat("Cr\u00e9dito utilizado: - ", PriceFormatter.format(friendCampaignDiscount));
                creditTextBinding.friendCampaignCreditTextView.setText(creditText);
                hiddenDiscountBinding = binding;
                if (hiddenDiscountBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hiddenDiscountView = hiddenDiscountBinding.discountTextView;
                hiddenDiscountView.setVisibility(8);
            } else if (friendCampaignDiscount > 0.0) {
                CheckoutFormBinding2 creditBinding = binding;
                if (creditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View friendCampaignCreditTextView = creditBinding.friendCampaignCreditTextView;
                friendCampaignCreditTextView.setVisibility(8);
                CheckoutFormBinding2 discountBinding = binding;
                if (discountBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View discountTextView = discountBinding.discountTextView;
                discountTextView.setVisibility(0);
                List<Discount> discounts;
                Discount discount;
                String title;
                // Any null along the chain, whether manager, list, first discount or title, falls
                // back to the Desconto label.
                if (manager == null || (discounts = manager.getDiscounts()) == null
                        || (discount = (Discount) kotlin.collections.CollectionsKt.firstOrNull(discounts)) == null || (title = discount.getTitle()) == null) {
                    title = "Desconto";
                }
                CheckoutFormBinding2 discountTextBinding = binding;
                if (discountTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String discountText = androidx.activity.result.d.f(title, ": - ", PriceFormatter.format(friendCampaignDiscount));
                discountTextBinding.discountTextView.setText(discountText);
            } else {
                hiddenDiscountBinding = binding;
                if (hiddenDiscountBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hiddenDiscountView = hiddenDiscountBinding.discountTextView;
                hiddenDiscountView.setVisibility(8);
            }
            CheckoutFormBinding2 totalBinding = binding;
            if (totalBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String totalText = CustomerIdProvider.concat("Total: ", PriceFormatter.format(total));
            totalBinding.orderTotalTextView.setText(totalText);
            String hint;
            TextView hintView;
            // Coupons row. With at least one coupon and none applied, it invites adding one and
            // shows the count, e.g. 3 coupons give "3 cupom(s) ...". With coupons and one applied,
            // it shows that code upper-cased with Locale.ROOT and a tap hint. With no coupons the
            // row is left as it was.
            if ((coupons != null ? coupons.size() : 0) >= 1 && companion.getInstance().getCouponCode() == null) {
                CheckoutFormBinding2 couponsBinding = binding;
                if (couponsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View couponsContainer = couponsBinding.couponsContainer;
                couponsContainer.setVisibility(0);
                CheckoutFormBinding2 descriptionBinding = binding;
                if (descriptionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String addCoupon = getString(R.string.add_coupon);
                descriptionBinding.couponsDescriptionTextView.setText(addCoupon);
                CheckoutFormBinding2 hintBinding = binding;
                if (hintBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hint = (coupons != null ? coupons.size() : 0) + " cupom(s) dispon\u00edvel(eis)";
                hintView = hintBinding.couponsHintTextView;
                hintView.setText(hint);
            } else if ((coupons != null ? coupons.size() : 0) >= 1) {
                CheckoutFormBinding2 couponsBinding = binding;
                if (couponsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View couponsContainer = couponsBinding.couponsContainer;
                couponsContainer.setVisibility(0);
                CheckoutFormBinding2 descriptionBinding = binding;
                if (descriptionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String couponCode = companion.getInstance().getCouponCode();
                String upperCaseCode;
                if (couponCode == null && (couponCode = companion.getInstance().getFriendCode()) == null) {
                    upperCaseCode = null;
                } else {
                    upperCaseCode = couponCode.toUpperCase(Locale.ROOT);
                }
                descriptionBinding.couponsDescriptionTextView.setText(upperCaseCode);
                CheckoutFormBinding2 hintBinding = binding;
                if (hintBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hintView = hintBinding.couponsHintTextView;
                hint = "Toque para alterar";
                hintView.setText(hint);
            }
            CheckoutFormBinding2 campaignBinding = binding;
            // The friend campaign row shows the available credit when it is positive, e.g. 15.00
            // is formatted and followed by " disponível". A credit of zero, or no campaign info,
            // hides the row.
            if (credit > 0.0) {
                if (campaignBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View friendCampaignLinearLayout = campaignBinding.friendCampaignLinearLayout;
                friendCampaignLinearLayout.setVisibility(0);
                CheckoutFormBinding2 creditInfoBinding = binding;
                if (creditInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String availableText = PriceFormat.join(PriceFormatter.format(credit), " dispon\u00edvel");
                creditInfoBinding.friendCampaignCreditInfoTextView.setText(availableText);
            } else {
                if (campaignBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View friendCampaignLinearLayout = campaignBinding.friendCampaignLinearLayout;
                friendCampaignLinearLayout.setVisibility(8);
            }
        }
    }

    /**
     * Opens a numeric dialog for applying friend campaign credit. Nothing happens without campaign
     * info or while the activity is finishing. The positive button passes the field and
     * LandeTiaActivity$b, built with the info and this activity, to ViewClickHandler.
     */
    public final void applyFriendCampaignCredit(View view) {
        FriendCampaignInfo info = (FriendCampaignInfo) getViewModel().getFriendCampaignInfo().getValue();
        if (info != null) {
            String title = getString(R.string.inserirCreditoCodigoAmigo, info.getTitle());
            String message = getString(R.string.friend_campaign_credits_description,
                    info.showCredit(), PriceFormatter.format(Double.valueOf(info.getCreditLimitPerOrder())));
            String applyLabel = getString(R.string.aplicar);
            FriendCampaignInfo currentInfo = (FriendCampaignInfo) getViewModel().getFriendCampaignInfo().getValue();
            // The field is pre-filled from String.valueOf of the per-order limit as a Double, e.g.
            // 20.0 gives "20.0".
            String limit = String.valueOf(currentInfo != null ? Double.valueOf(currentInfo.getCreditLimitPerOrder()) : null);
            LandeTiaActivity$b onApply = new LandeTiaActivity$b(info, this);
            if ((isFinishing() ? 1 : 0) == 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this,
                        R.style.AppCompatAlertDialogStyle);
                View dialogView = LayoutInflater.from(this)
                        .inflate(R.layout.alert_edit_number, null);
                builder.setView(dialogView);
                TextView editNumberView = (EditText) dialogView.findViewById(R.id.editNumberView);
                if ((limit.length() <= 0 ? 0 : 1) != 0) {
                    editNumberView.setText(limit);
                }
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(applyLabel, new ViewClickHandler(5, editNumberView, onApply));
                builder.setNegativeButton(R.string.cancelar, null);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                // DialogButtonColorizer runs as the show listener, so it sees the dialog's buttons
                // once they exist.
                dialog.setOnShowListener(new DialogButtonColorizer(this, dialog));
                dialog.show();
                try {
                    androidx.lifecycle.AlertMessageLog.log(this, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void changeOnDeliveryPaymentType(View view) {
        // The groups Pair holds the on-delivery groups first and the online groups second. A
        // missing pair or list opens the sheet with an empty list.
        Pair groups = (Pair) getViewModel().getPaymentTypeGroups().getValue();
        List onDeliveryGroups;
        if (groups == null || (onDeliveryGroups = (List) groups.getFirst()) == null) {
            onDeliveryGroups = EmptyList.INSTANCE;
        }
        showPaymentTypeSelection(onDeliveryGroups);
    }

    public final void changeOnlinePaymentType(View view) {
        // Same lookup as for on-delivery payments, but it takes the second list of the pair.
        Pair groups = (Pair) getViewModel().getPaymentTypeGroups().getValue();
        List onlineGroups;
        if (groups == null || (onlineGroups = (List) groups.getSecond()) == null) {
            onlineGroups = EmptyList.INSTANCE;
        }
        showPaymentTypeSelection(onlineGroups);
    }

    /**
     * Logs the payment-info analytics, binds the layout, clears the order's payment choice, starts
     * the anti-fraud client, sets up the capture controls and registers the LiveData observers. A
     * missing view ends it with a NullPointerException that names the first absent id.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Market cachedMarket = BrandMarketCache.market;
        int visible = 0;
        Market market;
        marketLookup: {
            if (cachedMarket == null) {
                try {
                    PreferencesStore preferences = AppStorage.Companion.getPreferences();
                    if ((preferences.getString("CURRENT_MARKET_V20").length() == 0 ? 1 : 0) != 0) {
                        market = null;
                        break marketLookup;
                    }
                    String marketJson = preferences.getString("CURRENT_MARKET_V20");
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                    BrandMarketCache.market = market;
                    break marketLookup;
                } catch (Exception e) {
                    BrandMarketCache.market = null;
                }
            }
            market = BrandMarketCache.market;
        }
        String name;
        if (market == null || (name = market.getName()) == null) {
            name = "";
        }
        // The registration event carries fb_success 1, and the payment-info event is sent both as
        // a generic event and as an af_ event with the same two keys.
        Pair[] registrationParams = new Pair[3];
        registrationParams[0] = new Pair<>("Plataforma", "android");
        Integer success = 1;
        registrationParams[1] = new Pair<>("fb_success", success);
        registrationParams[2] = new Pair<>("Mercado", name);
        Map registrationMap = MapsKt.mapOf(registrationParams);
        Map paymentInfoMap = MapsKt.mapOf(new Pair<>("Plataforma", "android"), new Pair<>("Mercado", name));
        AnalyticsLogger.logEvent("add_payment_info", paymentInfoMap);
        AnalyticsLogger.logAppsFlyerEvent(this, "af_add_payment_info", paymentInfoMap);
        AnalyticsLogger.logFacebookEvent(this, "fb_mobile_complete_registration", null, registrationMap);
        View view = getLayoutInflater()
                .inflate(R.layout.order_finalization_activity, null, false);
        // missingId starts at activityIndicator. Each failed lookup's else branch overwrites it
        // with its own id, and the lookups run in a fixed order, so the message names the first
        // view in that order that is missing.
        int missingId = R.id.activityIndicator;
        // activityIndicator is looked up both at the top of the layout and again inside
        // countdownFrame. A missing one inside the frame throws at once, with its own message.
        if ((SpinnerView) ViewBindings.findChildViewById(view, R.id.activityIndicator) != null) {
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton != null) {
                CheckBox captureCheckbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.captureCheckbox);
                if (captureCheckbox != null) {
                    CardView captureUpContainer = (CardView) ViewBindings.findChildViewById(view, R.id.captureUpContainer);
                    if (captureUpContainer != null) {
                        TextView cartTotalTextView = (TextView) ViewBindings.findChildViewById(view, R.id.cartTotalTextView);
                        if (cartTotalTextView != null) {
                            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view,
                                    R.id.composeView);
                            if (composeView != null) {
                                View countdownView = ViewBindings.findChildViewById(view, R.id.countdownFrame);
                                if (countdownView != null) {
                                    SpinnerView countdownIndicator = (SpinnerView) ViewBindings.findChildViewById(countdownView,
                                            R.id.activityIndicator);
                                    if (countdownIndicator == null) {
                                        String missingMessage = "Missing required view with ID: "
                                                .concat(countdownView.getResources()
                                                .getResourceName(R.id.activityIndicator));
                                        throw new NullPointerException(missingMessage);
                                    }
                                    FrameLayout countdownLayout = (FrameLayout) countdownView;
                                    // The countdown frame gets its own binding, holding the frame
                                    // twice and its spinner. hideCountdown and payOnline reach the
                                    // frame through it.
                                    OperatingTimeItemBinding countdownBinding = new OperatingTimeItemBinding(countdownLayout, countdownIndicator, countdownLayout, 5);
                                    LinearLayout couponsContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.couponsContainer);
                                    if (couponsContainer != null) {
                                        TextView couponsDescriptionTextView = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.couponsDescriptionTextView);
                                        if (couponsDescriptionTextView != null) {
                                            TextView couponsHintTextView = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.couponsHintTextView);
                                            if (couponsHintTextView != null) {
                                                TextView customBagsValueTextView = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.customBagsValueTextView);
                                                if (customBagsValueTextView != null) {
                                                    // Some views, such as deliveryMethodLine,
                                                    // deliveryPaymentText, discountsContainer, the
                                                    // linear layouts, textCapture, titleTextView and
                                                    // topBar, are only checked for presence and are not
                                                    // kept in the binding.
                                                    if (ViewBindings.findChildViewById(view,
                                                            R.id.deliveryMethodLine)
                                                            != null) {
                                                        CheckBox deliveryPaymentCheckbox = (CheckBox) ViewBindings.findChildViewById(view,
                                                                R.id.deliveryPaymentCheckbox);
                                                        if (deliveryPaymentCheckbox != null) {
                                                            ConstraintLayout deliveryPaymentConstraint = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.deliveryPaymentConstraint);
                                                            if (deliveryPaymentConstraint != null) {
                                                                TextView deliveryPaymentMethodDetailText = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.deliveryPaymentMethodDetailText);
                                                                if (deliveryPaymentMethodDetailText != null) {
                                                                    ConstraintLayout deliveryPaymentMethodDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.deliveryPaymentMethodDetailsContainer);
                                                                    if (deliveryPaymentMethodDetailsContainer != null) {
                                                                        ImageView deliveryPaymentMethodImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                                R.id.deliveryPaymentMethodImage);
                                                                        if (deliveryPaymentMethodImage != null) {
                                                                            TextView deliveryPaymentMethodTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.deliveryPaymentMethodTitle);
                                                                            if (deliveryPaymentMethodTitle != null) {
                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.deliveryPaymentText)
                                                                                        != null) {
                                                                                    ImageView deliveryPaymentTypeImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                                            R.id.deliveryPaymentTypeImage);
                                                                                    if (deliveryPaymentTypeImage != null) {
                                                                                        TextView deliveryTaxTextView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.deliveryTaxTextView);
                                                                                        if (deliveryTaxTextView != null) {
                                                                                            TextView discountTextView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.discountTextView);
                                                                                            if (discountTextView != null) {
                                                                                                if ((CardView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.discountsContainer)
                                                                                                        != null) {
                                                                                                TextView friendCampaignCreditInfoTextView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.friendCampaignCreditInfoTextView);
                                                                                                if (friendCampaignCreditInfoTextView != null) {
                                                                                                TextView friendCampaignCreditTextView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.friendCampaignCreditTextView);
                                                                                                if (friendCampaignCreditTextView != null) {
                                                                                                LinearLayout friendCampaignLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.friendCampaignLinearLayout);
                                                                                                if (friendCampaignLinearLayout != null) {
                                                                                                ImageButton infoButton = (ImageButton) ViewBindings.findChildViewById(view,
                                                                                                        R.id.infoButton);
                                                                                                if (infoButton != null) {
                                                                                                ConstraintLayout limitContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.limitContainer);
                                                                                                if (limitContainer != null) {
                                                                                                EditText limitEditText = (EditText) ViewBindings.findChildViewById(view,
                                                                                                        R.id.limitEditText);
                                                                                                if (limitEditText != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.limitTitleTextView)
                                                                                                        != null) {
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.linearLayout)
                                                                                                        != null) {
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.linearLayout4)
                                                                                                        != null) {
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.linearLayout5)
                                                                                                        != null) {
                                                                                                if (ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlineMethodLine)
                                                                                                        != null) {
                                                                                                CheckBox onlinePaymentCheckbox = (CheckBox) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentCheckbox);
                                                                                                if (onlinePaymentCheckbox != null) {
                                                                                                ConstraintLayout onlinePaymentConstraint = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentConstraint);
                                                                                                if (onlinePaymentConstraint != null) {
                                                                                                TextView onlinePaymentMethodDetailText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentMethodDetailText);
                                                                                                if (onlinePaymentMethodDetailText != null) {
                                                                                                ConstraintLayout onlinePaymentMethodDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentMethodDetailsContainer);
                                                                                                if (onlinePaymentMethodDetailsContainer != null) {
                                                                                                ImageView onlinePaymentMethodImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentMethodImage);
                                                                                                if (onlinePaymentMethodImage != null) {
                                                                                                TextView onlinePaymentMethodTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentMethodTitle);
                                                                                                if (onlinePaymentMethodTitle != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentText)
                                                                                                        != null) {
                                                                                                ImageView onlinePaymentTypeImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.onlinePaymentTypeImage);
                                                                                                if (onlinePaymentTypeImage != null) {
                                                                                                TextView orderTotalTextView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.orderTotalTextView);
                                                                                                if (orderTotalTextView != null) {
                                                                                                CardView paymentsCardView = (CardView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.paymentsCardView);
                                                                                                if (paymentsCardView != null) {
                                                                                                TextView serviceTaxTextView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.serviceTaxTextView);
                                                                                                if (serviceTaxTextView != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.textCapture)
                                                                                                        != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.titleTextView)
                                                                                                        != null) {
                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.topBar)
                                                                                                        != null) {
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                // binding is assigned only after every lookup has
                                                                                                // succeeded, so no method ever sees a partly bound
                                                                                                // screen.
                                                                                                binding = new CheckoutFormBinding2(rootLayout, backButton, captureCheckbox, captureUpContainer, cartTotalTextView,
                                                                                                        composeView, countdownBinding, couponsContainer, couponsDescriptionTextView, couponsHintTextView, customBagsValueTextView,
                                                                                                        deliveryPaymentCheckbox, deliveryPaymentConstraint, deliveryPaymentMethodDetailText, deliveryPaymentMethodDetailsContainer, deliveryPaymentMethodImage,
                                                                                                        deliveryPaymentMethodTitle, deliveryPaymentTypeImage, deliveryTaxTextView, discountTextView, friendCampaignCreditInfoTextView,
                                                                                                        friendCampaignCreditTextView, friendCampaignLinearLayout, infoButton, limitContainer, limitEditText,
                                                                                                        onlinePaymentCheckbox, onlinePaymentConstraint, onlinePaymentMethodDetailText, onlinePaymentMethodDetailsContainer, onlinePaymentMethodImage,
                                                                                                        onlinePaymentMethodTitle, onlinePaymentTypeImage, orderTotalTextView, paymentsCardView, serviceTaxTextView);
                                                                                                CheckoutFormBinding2 contentBinding = binding;
                                                                                                if (contentBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                setContentView(contentBinding.root);
                                                                                                // handleInvalidSession runs when the session is not
                                                                                                // valid, and onCreate then carries on with the rest
                                                                                                // of the setup.
                                                                                                if (!SessionState.isValid()) {
                                                                                                handleInvalidSession();
                                                                                                }
                                                                                                CurrentOrder.Companion companion = CurrentOrder.Companion;
                                                                                                // Payment type and group are cleared so that a
                                                                                                // choice from an earlier visit is not carried over.
                                                                                                // updateAppGeneratedToken is then called on the
                                                                                                // order.
                                                                                                companion.getInstance().setPaymentType(null);
                                                                                                companion.getInstance().setPaymentTypeGroup(null);
                                                                                                companion.getInstance().updateAppGeneratedToken();
                                                                                                Market currentMarket;
                                                                                                marketLookup: {
                                                                                                if (BrandMarketCache.market == null) {
                                                                                                try {
                                                                                                PreferencesStore preferences = AppStorage.Companion.getPreferences();
                                                                                                if ((preferences.getString("CURRENT_MARKET_V20").length() == 0
                                                                                                        ? 1 : 0) != 0) {
                                                                                                currentMarket = null;
                                                                                                break marketLookup;
                                                                                                }
                                                                                                String marketJson = preferences.getString("CURRENT_MARKET_V20");
                                                                                                currentMarket = (Market) new com.google.gson.GsonBuilder().create()
                                                                                                        .fromJson(marketJson, Market.class);
                                                                                                BrandMarketCache.market = currentMarket;
                                                                                                break marketLookup;
                                                                                                } catch (Exception e) {
                                                                                                BrandMarketCache.market = null;
                                                                                                }
                                                                                                }
                                                                                                currentMarket = BrandMarketCache.market;
                                                                                                }
                                                                                                antiFraud: {
                                                                                                if (currentMarket != null) {
                                                                                                String antiFraudAppCode = currentMarket.getAntiFraudAppCode();
                                                                                                if (antiFraudAppCode != null) {
                                                                                                ci.a client;
                                                                                                // Locking on the class means the shared ci.a
                                                                                                // instance in ci.a.b is created only once. Later
                                                                                                // calls keep the app code of the market that created
                                                                                                // it, even if another market has a different code.
                                                                                                synchronized (ci.a.class) {
                                                                                                if (ci.a.b == null) {
                                                                                                ci.a.b = new ci.a(antiFraudAppCode);
                                                                                                }
                                                                                                unnamed.p_2 collector = ci.a.b.a;
                                                                                                // Rebinds to the application context and rebuilds its
                                                                                                // list on every onCreate, so nothing held from an
                                                                                                // earlier activity is kept.
                                                                                                collector.b = getApplicationContext();
                                                                                                // Five entries are added in a fixed order. Four of
                                                                                                // them are constructed with the stored application
                                                                                                // context and one without any argument.
                                                                                                ArrayList collectors = collector.d = new ArrayList<>();
                                                                                                Context firstContext = collector.b;
                                                                                                collectors.add(new unnamed.f(firstContext));
                                                                                                ArrayList secondCollectors = collector.d;
                                                                                                Context secondContext = collector.b;
                                                                                                secondCollectors.add(new unnamed.i_2(secondContext));
                                                                                                ArrayList thirdCollectors = collector.d;
                                                                                                Context thirdContext = collector.b;
                                                                                                thirdCollectors.add(new unnamed.c_2(thirdContext));
                                                                                                collector.d.add(new unnamed.h_2());
                                                                                                ArrayList lastCollectors = collector.d;
                                                                                                Context lastContext = collector.b;
                                                                                                lastCollectors.add(new unnamed.a(lastContext));
                                                                                                client = ci.a.b;
                                                                                                }
                                                                                                antiFraudClient = client;
                                                                                                if (client != null) {
                                                                                                Throwable error;
                                                                                                try {
                                                                                                // A failure in b is printed and not rethrown, so the
                                                                                                // screen still opens without it.
                                                                                                client.b();
                                                                                                break antiFraud;
                                                                                                } catch (ei.a e) {
                                                                                                error = e;
                                                                                                } catch (Exception e) {
                                                                                                error = e;
                                                                                                }
                                                                                                error.printStackTrace();
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                CurrentOrder.Companion orderCompanion = CurrentOrder.Companion;
                                                                                                CurrentOrder order = orderCompanion.getInstance();
                                                                                                BrandCustomer brandCustomer = Customer.Companion
                                                                                                        .getCurrent().getBrandCustomer();
                                                                                                // acceptsHigherValueCapturing comes from the brand
                                                                                                // customer, and is false when there is none. That
                                                                                                // value decides whether the limit container shows
                                                                                                // and whether the capture box is checked.
                                                                                                order.setAcceptsHigherValueCapturing(brandCustomer
                                                                                                        != null
                                                                                                        ? brandCustomer.getAcceptsHigherValueCapturing()
                                                                                                        : false);
                                                                                                CheckoutFormBinding2 limitBinding = binding;
                                                                                                if (limitBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                View limitContainerView = limitBinding.limitContainer;
                                                                                                // visible holds 0 (View.VISIBLE), so the container
                                                                                                // shows only when the order accepts higher-value
                                                                                                // capturing and is GONE otherwise.
                                                                                                limitContainerView.setVisibility(!orderCompanion.getInstance()
                                                                                                        .getAcceptsHigherValueCapturing() ? 8
                                                                                                        : visible);
                                                                                                CheckoutFormBinding2 checkboxBinding = binding;
                                                                                                if (checkboxBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                checkboxBinding.captureCheckbox.setChecked(orderCompanion.getInstance()
                                                                                                        .getAcceptsHigherValueCapturing());
                                                                                                CheckoutFormBinding2 checkedBinding = binding;
                                                                                                if (checkedBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                // An unchecked box resets higherValueLimit to 0.0,
                                                                                                // so no limit from an earlier order is sent.
                                                                                                if (!checkedBinding.captureCheckbox.isChecked()) {
                                                                                                orderCompanion.getInstance().setHigherValueLimit(0.0);
                                                                                                }
                                                                                                // Each observer wraps its handler in
                                                                                                // LandeTiaActivity$f and is tied to this activity's
                                                                                                // lifecycle, so LiveData stops delivering updates to
                                                                                                // it once the activity is destroyed.
                                                                                                LiveData discountManagerData = getViewModel().getDiscountManager();
                                                                                                AntifraudResultHandlerA discountManagerObserver = new AntifraudResultHandlerA(this);
                                                                                                discountManagerData.observe(this,
                                                                                                        new LandeTiaActivity$f(discountManagerObserver));
                                                                                                // A refused coupon or friend code shows the server's message.
                                                                                                getViewModel().discountError.observe(this, message -> {
                                                                                                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                                                                                                });
                                                                                                LiveData couponsData = getViewModel().getCoupons();
                                                                                                OrderListUpdatedHandler couponsObserver = new OrderListUpdatedHandler(this);
                                                                                                couponsData.observe(this,
                                                                                                        new LandeTiaActivity$f(couponsObserver));
                                                                                                LiveData captureData = getViewModel().getCaptureEnabled();
                                                                                                PaymentOptionToggleHandler captureObserver = new PaymentOptionToggleHandler(this);
                                                                                                captureData.observe(this,
                                                                                                        new LandeTiaActivity$f(captureObserver));
                                                                                                LiveData onlinePaymentData = getViewModel().getSelectedOnlinePayment();
                                                                                                PaymentSelectedHandler onlinePaymentObserver = new PaymentSelectedHandler(this);
                                                                                                onlinePaymentData.observe(this,
                                                                                                        new LandeTiaActivity$f(onlinePaymentObserver));
                                                                                                LiveData onDeliveryPaymentData = getViewModel().getSelectedOnDeliveryPayment();
                                                                                                PaymentSelectedRetryHandler onDeliveryPaymentObserver = new PaymentSelectedRetryHandler(this);
                                                                                                onDeliveryPaymentData.observe(this,
                                                                                                        new LandeTiaActivity$f(onDeliveryPaymentObserver));
                                                                                                CheckoutFormBinding2 limitTextBinding = binding;
                                                                                                if (limitTextBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                EditText limitText = limitTextBinding.limitEditText;
                                                                                                // The watcher is attached to the same field that
                                                                                                // finishOrder later reads with parseCurrency.
                                                                                                limitText.addTextChangedListener(new CurrencyTextWatcher(limitText));
                                                                                                CheckoutFormBinding2 captureBinding = binding;
                                                                                                if (captureBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                // The capture checkbox and the info button get
                                                                                                // listener objects built from the activity and a
                                                                                                // selector number.
                                                                                                ViewClickDispatcher captureClickListener = new ViewClickDispatcher(this, 6);
                                                                                                captureBinding.captureCheckbox.setOnClickListener(captureClickListener);
                                                                                                CheckoutFormBinding2 infoBinding = binding;
                                                                                                if (infoBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                MainClickListener infoClickListener = new MainClickListener(this, 9);
                                                                                                infoBinding.infoButton.setOnClickListener(infoClickListener);
                                                                                                return;
                                                                                                }
                                                                                                missingId = R.id.topBar;
                                                                                                } else {
                                                                                                missingId = R.id.titleTextView;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.textCapture;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.serviceTaxTextView;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.paymentsCardView;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.orderTotalTextView;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentTypeImage;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentText;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentMethodTitle;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentMethodImage;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentMethodDetailsContainer;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentMethodDetailText;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentConstraint;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlinePaymentCheckbox;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.onlineMethodLine;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.linearLayout5;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.linearLayout4;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.linearLayout;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.limitTitleTextView;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.limitEditText;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.limitContainer;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.infoButton;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.friendCampaignLinearLayout;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.friendCampaignCreditTextView;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.friendCampaignCreditInfoTextView;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.discountsContainer;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.discountTextView;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.deliveryTaxTextView;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.deliveryPaymentTypeImage;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.deliveryPaymentText;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.deliveryPaymentMethodTitle;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.deliveryPaymentMethodImage;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.deliveryPaymentMethodDetailsContainer;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.deliveryPaymentMethodDetailText;
                                                                }
                                                            } else {
                                                                missingId = R.id.deliveryPaymentConstraint;
                                                            }
                                                        } else {
                                                            missingId = R.id.deliveryPaymentCheckbox;
                                                        }
                                                    } else {
                                                        missingId = R.id.deliveryMethodLine;
                                                    }
                                                } else {
                                                    missingId = R.id.customBagsValueTextView;
                                                }
                                            } else {
                                                missingId = R.id.couponsHintTextView;
                                            }
                                        } else {
                                            missingId = R.id.couponsDescriptionTextView;
                                        }
                                    } else {
                                        missingId = R.id.couponsContainer;
                                    }
                                } else {
                                    missingId = R.id.countdownFrame;
                                }
                            } else {
                                missingId = R.id.composeView;
                            }
                        } else {
                            missingId = R.id.cartTotalTextView;
                        }
                    } else {
                        missingId = R.id.captureUpContainer;
                    }
                } else {
                    missingId = R.id.captureCheckbox;
                }
            } else {
                missingId = R.id.backButton;
            }
        }
        // Reached whenever any required view is missing. getResourceName turns the numeric id into
        // its resource name for the message.
        String missingMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(missingMessage);
    }

    /**
     * A VIEW intent that carries data restarts the app at SplashActivity from the application
     * context, with flags 268468224. Any other intent is ignored.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent currentIntent = intent;
        Context applicationContext = getApplicationContext();
        String action = currentIntent.getAction();
        Uri data = currentIntent.getData();
        if (Intrinsics.areEqual("android.intent.action.VIEW", action) && data != null) {
            ActivityNavigator.start(applicationContext, SplashActivity.class, 268468224);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume creates a fresh random UUID session id when an anti-fraud client exists,
        // stores it in the view model and passes it on to the client. Failures are printed and do
        // not stop the resume.
        antiFraud: {
            if (this.antiFraudClient != null) {
                LandeTiaViewModel viewModel = getViewModel();
                ci.a client = this.antiFraudClient;
                String sessionId;
                if (client != null) {
                    sessionId = UUID.randomUUID().toString();
                } else {
                    sessionId = null;
                }
                ((MutableLiveData) viewModel.antifraudSessionId.getValue()).setValue(sessionId);
                Throwable error;
                try {
                    ci.a currentClient = this.antiFraudClient;
                    if (currentClient != null) {
                        currentClient.a((String) ((MutableLiveData) getViewModel().antifraudSessionId.getValue()).getValue());
                    }
                    break antiFraud;
                } catch (ei.b e) {
                    error = e;
                } catch (Exception e) {
                    error = e;
                }
                error.printStackTrace();
            }
        }
        // The wiring below runs only while neither payment group list is available yet, so it does
        // not register duplicate listeners or observers once the groups LiveData holds a list.
        Pair groups = (Pair) getViewModel().getPaymentTypeGroups().getValue();
        if ((groups != null ? (List) groups.getFirst() : null) == null) {
            Pair currentGroups = (Pair) getViewModel().getPaymentTypeGroups().getValue();
            if ((currentGroups != null ? (List) currentGroups.getSecond() : null) == null) {
                CurrentOrder order = CurrentOrder.Companion.getInstance();
                Integer parcels = (Integer) ((MutableLiveData) getViewModel().numberOfParcels.getValue()).getValue();
                // The parcel count from the view model, or 1 when it is unset, goes back onto the
                // order before applyCoupon clears discounts and updateSummary recomputes the
                // total.
                order.setNumberOfParcels(parcels == null ? Integer.valueOf(1) : parcels);
                applyCoupon(null);
                updateSummary();
                CheckoutFormBinding2 onlineBinding = binding;
                if (onlineBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ClickActionLambda onlineClickListener = new ClickActionLambda(this, 7);
                onlineBinding.onlinePaymentConstraint.setOnClickListener(onlineClickListener);
                CheckoutFormBinding2 deliveryBinding = binding;
                if (deliveryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SecondaryClickListener deliveryClickListener = new SecondaryClickListener(this, 8);
                deliveryBinding.deliveryPaymentConstraint.setOnClickListener(deliveryClickListener);
                CheckoutFormBinding2 backBinding = binding;
                if (backBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActionClickListener backClickListener = new ActionClickListener(this, 8);
                backBinding.backButton.setOnClickListener(backClickListener);
                CheckoutFormBinding2 composeBinding = binding;
                if (composeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The Compose content is built with a ResourceIds for this activity and set on the
                // composeView.
                Function2 content = m0.b.c(-1849244005, new ResourceIds(this), true);
                composeBinding.composeView.setContent(content);
                LiveData groupsData = getViewModel().getPaymentTypeGroups();
                PaymentTypeObserver groupsObserver = new PaymentTypeObserver(this);
                groupsData.observe(this, new LandeTiaActivity$f(groupsObserver));
            }
        }
        // The screen view is logged on every resume, whether or not the wiring above ran.
        AnalyticsLogger.logScreen(this, "tela_pagamento");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When a client exists, sets its a.a field to false. onResume then gives the client a new
        // session id on the next visit.
        ci.a client = this.antiFraudClient;
        if (client != null) {
            client.a.a = false;
        }
    }

    /**
     * Opens the cart screen chosen by brand id, with flag 67108864 added. Brand 349 uses
     * CartActivityV2.
     */
    public final void pagamentoToCarrinho(View view) {
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(appConfig);
        Class cartClass = (appConfig.brandId == 349 ? 1 : 0) != 0 ? CartActivityV2.class : CartActivity.class;
        Intent intent = new Intent(this, cartClass);
        intent.addFlags(67108864);
        startActivity(intent);
    }

    /**
     * Without coupons, a text input dialog lets the customer type a code, which goes to
     * applyCoupon. With coupons, a bottom sheet lists them, and once it applies one the callback
     * reapplies the order's coupon code.
     */
    public final void showCouponSelection(View view) {
        List coupons = (List) getViewModel().getCoupons().getValue();
        if (coupons == null) {
            coupons = EmptyList.INSTANCE;
        }
        if (coupons.isEmpty()) {
            final class CouponAppliedA extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    String couponCode = (String) o;
                    LandeTiaActivity.this.applyCoupon(couponCode);
                    return Unit.INSTANCE;
                }

                public CouponAppliedA() {
                    super(1);
                }
            }
            AlertDialogs.showInput(this, getString(R.string.apply_coupon),
                    getString(R.string.apply_coupon_message),
                    getString(R.string.aplicar),
                    getString(R.string.cancelar), new CouponAppliedA());
        } else {
            CouponBottomSheet couponBottomSheet = new CouponBottomSheet();
            couponBottomSheet.coupons = coupons;
            final class CouponAppliedB extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // The code is read from the order before applyCoupon clears it there, so the
                    // value survives in the view model's couponCode for refreshDiscounts.
                    String couponCode = CurrentOrder.Companion.getInstance().getCouponCode();
                    LandeTiaActivity.this.applyCoupon(couponCode);
                    return Unit.INSTANCE;
                }

                public CouponAppliedB() {
                    super(0);
                }
            }
            couponBottomSheet.onCouponApplied = new CouponAppliedB();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // As with the payment sheet, the coupon sheet is skipped once fragment state is saved,
            // because committing then would throw.
            if (!supportFragmentManager.isStateSaved()) {
                couponBottomSheet.show(supportFragmentManager, "Coupon Dialog");
            }
        }
    }

    public LandeTiaActivity() {
        // The three producers each hold this activity, so the view model's store and factory come
        // from it only when the lazy value is first read.
        LandeTiaActivity$i factoryProducer = new LandeTiaActivity$i(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LandeTiaViewModel.class), new LandeTiaActivity$j(this), factoryProducer,
                new LandeTiaActivity$k(this));
        // The attempt limit is the only field set here. paymentAttempts and awaitingOnlinePayment
        // keep their Java defaults, 0 and false.
        maxPaymentAttempts = 10;
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        // Any customer update resets the attempt counter to 0, which restarts the allowance of 10
        // card rounds.
        paymentAttempts = 0;
    }

    public final LandeTiaViewModel getViewModel() {
        // Each call goes through the lazy, so every caller in this file shares one
        // LandeTiaViewModel instance.
        return (LandeTiaViewModel) viewModelLazy.getValue();
    }

    public final void pagamentoToAgendamento(View view) {
        // Opens InformationActivity only when the delivery method has no preparation time, and a
        // null delivery method counts as having none. Otherwise the tap does nothing.
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        if ((deliveryMethod != null ? deliveryMethod.getPreparationTime() : null) == null) {
            Intent intent = new Intent(this, InformationActivity.class);
            intent.addFlags(67108864);
            startActivity(intent);
        }
    }

    public final void pagamentoToInformacoes(View view) {
        // Closes this screen, with no result set and no order state changed.
        finish();
    }
    /** Flags of the screen's click listeners (none). */
    public static final int DEFAULT_ZERO = 0;
    public static final int defaultFlags = 0;

    /** Shows the chosen payment's details (showSelectedPayment). */
    public static final void bindPaymentDetails(LandeTiaActivity activity, PaymentTypeGroup group, PaymentType type) {
        // Passes the same arguments through, so binding must already be set by onCreate, and the
        // view model's selection must already hold the choice.
        showSelectedPayment(activity, group, type);
    }

    /** Hides the card-authorization countdown (hideCountdown). */
    public static final void hideCountdownFrame(LandeTiaActivity activity) {
        // Has the same precondition as hideCountdown: it throws if called before onCreate bound
        // the layout.
        hideCountdown(activity);
    }

    /** Recomputes the order total and the summary lines (updateSummary). */
    public final void refreshOrderTotals() {
        // Recomputes and stores the total even while the summary views are off screen. Nothing
        // happens without a market.
        updateSummary();
    }

    /** Sends the card authorization of the order again (payOnline). */
    public final void finalizeOrder() {
        // Does nothing when no saved stone card and no typed card are stored, and it does not
        // count toward paymentAttempts.
        payOnline();
    }

    /** Leaves the payment screen. */
    public final void reloadOrders() {
        // Only finishes the activity; it reloads nothing.
        finish();
    }

    /** Offers the given payment groups in the payment type sheet (showPaymentTypeSelection). */
    public final void showPaymentTypeSheet(List<PaymentTypeGroup> paymentTypeGroups) {
        // The choice still goes to the online or on-delivery LiveData based on the type picked,
        // not on the list given.
        showPaymentTypeSelection(paymentTypeGroups);
    }
}
