package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import caltanor.fgl.com.maerainha.R;

/** Customer 1 at market 1 with scheduled delivery (method 11) to Sé and three bags of rice in the
 * cart: where the cart's continue leaves the customer; and the payment screen's steps from there. */
public final class Checkout {
    private Checkout() {
    }

    public static void ready() throws Exception {
        SignedIn.customer1();
        cartAndAddress();
    }

    /** Scheduled delivery to Sé and three bags of rice in the cart, for the customer signed in. */
    public static void cartAndAddress() throws Exception {
        Gson gson = new Gson();
        String methods = SignedIn.call("GET", "/mapp/v2/markets/1/delivery_methods", null);
        CurrentOrder.Companion.getInstance().setDeliveryMethod(gson.fromJson(
                JsonParser.parseString(methods).getAsJsonArray().get(0), DeliveryMethod.class));
        ClientAddresss address = ClientAddresss.Companion.getInstance();
        address.setCep("01001-000");
        address.setNeighborhoodId(1);
        address.setNeighborhood("Sé");
        address.setStreet("Praça da Sé");
        address.setNumber("100");
        address.setReferenceSpot("Em frente à catedral");
        address.setCity("São Paulo");
        address.setState("SP");
        Cart cart = Cart.getInstance();
        cart.clearCart();
        cart.changeProductAmount(gson.fromJson("{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80}",
                Product.class), 3, false, null, null, null);
    }

    /** Empties the cart and clears what the checkout put on the current order. */
    public static void done() {
        Cart.getInstance().clearCart();
        CurrentOrder order = CurrentOrder.Companion.getInstance();
        order.setDeliveryMethod(null);
        order.setPaymentType(null);
        order.setCouponCode(null);
        order.setCustomBag(null);
        order.setMissingItemsOptionId(null);
        order.setPagarMeCard(null);
        order.setPagarMeCardCvv(null);
        order.setCardInfo(null);
        order.setPixInfo(null);
    }

    /** The payment screen opened on the ready checkout, once its payment groups are known. */
    public static LandeTiaActivity paymentScreen() throws Exception {
        ready();
        return openPayment();
    }

    /** The payment screen, once its payment groups are known. */
    public static LandeTiaActivity openPayment() {
        LandeTiaActivity activity = Robolectric.buildActivity(LandeTiaActivity.class).setup().get();
        Screens.settleUntil(() -> activity.getViewModel().getPaymentTypeGroups().getValue() != null, 5000);
        return activity;
    }

    /** Taps the sheet's row with the text given, then its button with the text given. */
    public static void choose(View sheet, String row, String button) {
        Screens.row(sheet, row).performClick();
        Screens.settle(200);
        Screens.withText(sheet, button).performClick();
    }

    /** From the payment screen's box (online or on delivery): the payment group, then its type. */
    public static void payment(LandeTiaActivity activity, int box, String group, String type) {
        activity.findViewById(box).performClick();
        choose(Screens.sheet(activity, "Payments Bottom Sheet"), group, "CONTINUAR");
        choose(Screens.sheet(activity, "Payment types bottom sheet"), type, "CONTINUAR");
    }

    /** An order placed from the ready checkout, paid by debit on delivery; the confirmation screen it opens. */
    public static ConfirmationActivity placed() throws Exception {
        ready();
        return placeOnDelivery();
    }

    /** The cart placed from the payment screen, paid by debit on delivery; the confirmation screen it opens. */
    public static ConfirmationActivity placeOnDelivery() {
        LandeTiaActivity activity = openPayment();
        payment(activity, R.id.deliveryPaymentConstraint, "Pagar na entrega", "Débito na entrega");
        Screens.settle(300);
        Screens.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return Robolectric.buildActivity(ConfirmationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** The payment screen with an app card type ("Crédito pelo app", ...) and, in the card sheet once
     * the saved card •••• 1111 is listed, the row given (a card, or a new one). */
    public static LandeTiaActivity appCard(String type, String row) throws Exception {
        LandeTiaActivity activity = paymentScreen();
        payment(activity, R.id.onlinePaymentConstraint, "Pagar pelo app", type);
        View cards = Screens.sheet(activity, "Card payment bottom sheet");
        Screens.settleUntil(() -> Screens.withText(cards, "•••• 1111") != null, 5000);
        choose(cards, row, "CONTINUAR");
        return activity;
    }
}
