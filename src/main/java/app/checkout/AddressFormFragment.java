package app.checkout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltanor.core.model.Customer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.AddressFormBinding;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Client data sheet of the checkout details screen: the current customer's name, phone, e-mail and
 * document, to confirm (onConfirm, then disableAddressAction) or to edit (onEdit, then
 * onShowInformationListener). onClosed runs when the sheet closes.
 */
public final class AddressFormFragment extends BottomSheetDialogFragment {
    public AddressFormBinding binding;
    public Function0<Unit> onConfirm;
    public Function0<Unit> onEdit;
    public Function0<Unit> disableAddressAction;
    public Function0<Unit> onShowInformationListener;
    public Function0<Unit> onClosed;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.client_info_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Customer customer = Customer.Companion.getCurrent();
        ((TextView) view.findViewById(R.id.clientInfoTextView)).setText(customer.getName() + "\n" + customer.getPhoneNumber() + "\n"
                + customer.getEmail() + "\n" + customer.getDocument());
        view.findViewById(R.id.clientInfoConfirmButton).setOnClickListener(v -> {
            run(this.onConfirm);
            run(this.disableAddressAction);
            dismiss();
        });
        view.findViewById(R.id.clientInfoEditButton).setOnClickListener(v -> {
            run(this.onEdit);
            run(this.onShowInformationListener);
            dismiss();
        });
    }

    /** The sheet has no address fields of its own to clear; the customer's data is shown again. */
    public final void clearAddressFields() {
        if (getView() != null) {
            onViewCreated(getView(), null);
        }
    }

    private static void run(Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        run(this.onClosed);
    }
}
