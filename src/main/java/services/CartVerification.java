package services;

import com.caltanor.core.model.CartCheckingProblem;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's verification of the cart. verified is cleared when an order is refused for cart
 * problems (406), so the cart is checked again before the next checkout.
 */
public final class CartVerification {
    public static boolean verified;

    private CartVerification() {
    }

    /** The problems' messages, in order; none for a null list. */
    public static List<String> buildMessages(List<CartCheckingProblem> problems) {
        ArrayList<String> messages = new ArrayList<>();
        if (problems != null) {
            for (CartCheckingProblem problem : problems) {
                messages.add(problem.getErrorMessage());
            }
        }
        return messages;
    }
}
