/*
 * Saves a newly typed card, then reopens the card payment sheet. invoke receives the card JSON and
 * a fragment manager, starts the request and hands the old fragment and the manager to
 * CardCreated. When the answer arrives, CardCreated closes the waiting dialog. It then either
 * shows the error or builds a fresh CardPaymentFragment that carries the old one's group, groups,
 * type and confirm callback.
 */
package app.checkout;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.caltanor.core.model.PixInfo;

import app.crm2.StoneApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A new card typed from the card payment sheet: the billing service saves it (StoneApiClient),
 * then the card payment sheet opens again to pick it. A refusal shows the service's message.
 */
public final class OnlinePaymentCallback extends Lambda<Unit> implements Function2<String, FragmentManager, Unit> {
    public final CardPaymentFragment fragment;

    public OnlinePaymentCallback(CardPaymentFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String json, FragmentManager fragmentManager) {
        com.google.gson.internal.b.u(this.fragment.requireActivity());
        StoneApiClient.authorize(json, new CardCreated(this.fragment, fragmentManager));
        return Unit.INSTANCE;
    }

    /** Answer of the card creation. */
    public static final class CardCreated extends Lambda<Unit> implements Function3<String, PixInfo, String, Unit> {
        public final CardPaymentFragment fragment;
        public final FragmentManager fragmentManager;

        public CardCreated(CardPaymentFragment fragment, FragmentManager fragmentManager) {
            super(3);
            this.fragment = fragment;
            this.fragmentManager = fragmentManager;
        }

        @Override
        public final Unit invoke(String picPayUrl, PixInfo pixInfo, String error) {
            // The dialog is read from a static field and closed before either branch, so it goes
            // away on success and on error alike.
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (error != null) {
                // The fragment may have been detached by the time the answer arrives. With no
                // context there is nowhere to show the toast, so the error is dropped.
                if (this.fragment.getContext() != null) {
                    Toast.makeText(this.fragment.getContext(), error, Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            }
            CardPaymentFragment sheet = new CardPaymentFragment();
            sheet.paymentGroup = this.fragment.paymentGroup;
            sheet.paymentGroups = this.fragment.paymentGroups;
            sheet.paymentType = this.fragment.paymentType;
            sheet.onConfirm = this.fragment.onConfirm;
            sheet.fragmentManager = this.fragmentManager;
            // DialogFragment.show commits a transaction, which throws once the manager's state is
            // saved. In that case the reopened sheet is skipped.
            if (!this.fragmentManager.isStateSaved()) {
                sheet.show(this.fragmentManager, "Card payment bottom sheet");
            }
            return Unit.INSTANCE;
        }
    }
}
