package app.checkout;

/**
 * The new card form (OnlinePaymentBottomSheet) under the name part of its field checks use.
 */
public class CheckoutFragment extends OnlinePaymentBottomSheet {
}
