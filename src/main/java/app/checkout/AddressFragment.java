package app.checkout;

/**
 * Address step sheet (reference spot, street, neighbourhood, city and state; AddressFormBuilder):
 * the delivery address sheet under the name its step uses.
 */
public final class AddressFragment extends BottomDialogFragment {
}
