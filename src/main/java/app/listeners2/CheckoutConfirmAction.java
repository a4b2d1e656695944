/*
 * Checks the checkout data when the user confirms on the information screen and, if every check
 * passes, stores the delivery window and opens the next activity. The checks run in a fixed order:
 * customer and reference-spot info, client name, CPF or CNPJ document, then a delivery time. The
 * first failure logs, shows a long toast and returns early. Every toast replaces the one tracked
 * in ViewBindings.currentToast, which all branches share. After the checks, CheckoutGate decides
 * between opening LandeTiaActivity with an analytics event and calling onCheckoutBlocked, and the
 * client's phone is filled from the customer record in both cases.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import kotlin.Pair;
import kotlin.Unit;
import app.crm2.AnalyticsLogger;
import app.crm2.CheckoutGate;
import app.helpers.StringHelper;
import app.ui.ViewBindings;
import app.ui.binding.InformationBinding;
import util.MapUtils;
import app.validation.DocumentValidator;
import kotlin.collections.MapsKt;
import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.Client;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class CheckoutConfirmAction extends Lambda implements Function0 {
    public final InformationActivity activity;

    public CheckoutConfirmAction(InformationActivity informationActivity) {
        super(0);
        this.activity = informationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InformationActivity activity = this.activity;
        // Info counts as missing when the current customer is empty, or when the reference spot is
        // null or empty and a non-drive-thru delivery method is set. For example, an empty
        // reference spot with a drive-thru method, or with no method at all, passes.
        boolean missingInfo = Customer.Companion.getCurrent().isEmpty();
        if (!missingInfo) {
            String referenceSpot = ClientAddresss.Companion.getInstance().getReferenceSpot();
            if (referenceSpot == null || referenceSpot.length() == 0) {
                DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
                missingInfo = deliveryMethod != null && !deliveryMethod.isDrivethru();
            }
        }
        if (missingInfo) {
            Log.d("A", "Por favor, preencha as informações.");
            // Cancels any toast still on screen so only one message shows at a time;
            // ViewBindings.currentToast tracks it.
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(activity, "Por favor, preencha as informações.", Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
            return Unit.INSTANCE;
        }
        Client.Companion clientCompanion = Client.Companion;
        String name = clientCompanion.getInstance().getName();
        if (name == null || kotlin.text.StringsKt.isBlank(name)) {
            Log.d("A", "Por favor, confirme suas informações antes de continuar");
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(activity, "Por favor, confirme suas informações antes de continuar", Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
            return Unit.INSTANCE;
        }
        int defaultPosition = InformationActivity.DEFAULT_POSITION;
        String document = StringHelper.normalize(Customer.Companion.getCurrent().getDocument());
        Cart.Companion cartCompanion = Cart.Companion;
        // Wholesale carts need a valid CNPJ and all other carts a valid CPF, checked on the
        // normalized document; the toast names whichever one was expected.
        if (cartCompanion.getInstance().isWholeSaleMode() ? !DocumentValidator.isValidCnpj(document) : !DocumentValidator.isValidCpf(document)) {
            String message;
            if (cartCompanion.getInstance().isWholeSaleMode()) {
                message = "CNPJ Inválido";
            } else {
                message = "CPF Inválido";
            }
            Log.d("A", message);
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
            return Unit.INSTANCE;
        }
        // A time slot is required only when none is selected and the delivery method gives no
        // preparation time; a method with a preparation time skips this check.
        if (activity.selectedOperatingTime == null) {
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            if ((deliveryMethod != null ? deliveryMethod.getPreparationTime() : null) == null) {
                Log.d("A", "Por favor, selecione um horário.");
                Toast previousToast = ViewBindings.currentToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                ViewBindings.currentToast = null;
                Toast toast = Toast.makeText(activity, "Por favor, selecione um horário.", Toast.LENGTH_LONG);
                ViewBindings.currentToast = toast;
                if (toast != null) {
                    toast.show();
                }
                return Unit.INSTANCE;
            }
        }
        CurrentOrder.Companion orderCompanion = CurrentOrder.Companion;
        DeliveryMethod deliveryMethod = orderCompanion.getInstance().getDeliveryMethod();
        // Delivery times are written only for methods without a preparation time, from the
        // selected slot's start and end formatted by MapUtils.formatDate. A missing slot or
        // missing date gives an empty string for that end, so a slot with a start but no end
        // stores (start, "").
        if ((deliveryMethod != null ? deliveryMethod.getPreparationTime() : null) == null) {
            OperatingTime operatingTimestamp = activity.selectedOperatingTime;
            Date startTime;
            String start;
            if (operatingTimestamp != null && (startTime = operatingTimestamp.getStartTime()) != null) {
                start = MapUtils.formatDate(startTime);
            } else {
                start = "";
            }
            OperatingTime endTimestamp = activity.selectedOperatingTime;
            Date endTime;
            String end;
            if (endTimestamp != null && (endTime = endTimestamp.getEndTime()) != null) {
                end = MapUtils.formatDate(endTime);
            } else {
                end = "";
            }
            orderCompanion.getInstance().setDeliveryTimes(start, end);
        }
        if (CheckoutGate.isOpen()) {
            Client client = clientCompanion.getInstance();
            InformationBinding binding = activity.binding;
            // binding is a late-initialized property, and reading it before the activity sets it
            // throws UninitializedPropertyAccessException here.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The comment text is saved on the client before the next screen starts, so it is the
            // input's text at confirm time.
            client.setComment(binding.commentInput.getText().toString());
            activity.startActivity(new Intent(activity, LandeTiaActivity.class));
            String appId = AnalyticsLogger.appId;
            OperatingTime operatingTimestamp = activity.selectedOperatingTime;
            Date startTime = operatingTimestamp != null ? operatingTimestamp.getStartTime() : null;
            OperatingTime endTimestamp = activity.selectedOperatingTime;
            Date endTime = endTimestamp != null ? endTimestamp.getEndTime() : null;
            // The content value comes from d.f, given the start time, ":" and the end time. Each
            // time is formatted by MapUtils.formatTime, or is "" when the slot or time is absent.
            // It is logged as a select_content event with content_type delivery_time.
            String content = androidx.activity.result.d.f(startTime != null ? MapUtils.formatTime(startTime) : "", ":",
                    endTime != null ? MapUtils.formatTime(endTime) : "");
            AnalyticsLogger.logFirebaseEvent("select_content",
                    MapsKt.toMap(MapsKt.mutableMapOf(new Pair<>("Plataforma", "android"), new Pair<>("content", content),
                    new Pair<>("content_type", "delivery_time"))));
        } else {
            // When the gate is closed no next screen is opened; onCheckoutBlocked handles that
            // case, and the phone step below still runs.
            activity.onCheckoutBlocked();
        }
        String phone = clientCompanion.getInstance().getPhone();
        // The phone is filled only if the client has none yet. It comes from the customer's
        // normalized phone number with every "+55" removed case-sensitively, so "+55" followed by
        // digits leaves just the digits.
        if (phone == null || phone.length() == 0) {
            clientCompanion.getInstance().setPhone(kotlin.text.StringsKt.replace(StringHelper.normalize(Customer.Companion.getCurrent().getPhoneNumber()), "+55", "", false));
        }
        return Unit.INSTANCE;
    }
}
