package testsupport;

import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

/** Customer 1 at market 1 with scheduled delivery (method 11) to Sé and three bags of rice in the
 * cart: where the cart's continue leaves the customer. */
public final class Checkout {
    private Checkout() {
    }

    public static void ready() throws Exception {
        SignedIn.customer1();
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

    /** The shown view whose text is the one given (a button, a row's label), or null. */
    public static android.view.View withText(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The root view of the dialog fragment shown under the tag given. */
    public static android.view.View sheet(androidx.fragment.app.FragmentActivity activity, String tag) {
        Screens.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000);
        Screens.settle(100);
        return ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().getWindow().getDecorView();
    }

    /** The list row that holds the shown text given. */
    public static android.view.View row(android.view.View root, String text) {
        android.view.View view = withText(root, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }
}
