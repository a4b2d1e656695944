/*
 * Writes the tapped installment both to the sheet's selectedInstallment and to the adapter's own
 * selectedInstallment, then redraws the list so the check mark moves. The two fields are separate,
 * so both must be set.
 */
package app.checkout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;

import app.ui.adapters.InstallmentAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An installment picked in the installments sheet becomes its selection and shows checked.
 */
public final class InstallmentClickListener extends Lambda<Unit> implements Function1<PaymentType.Installment, Unit> {
    public final InstallmentsBottomSheet sheet;

    public InstallmentClickListener(InstallmentsBottomSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke(PaymentType.Installment installment) {
        this.sheet.selectedInstallment = installment;
        // A null RecyclerView, or an adapter of another type, still records the choice on the
        // sheet but skips the redraw.
        RecyclerView.Adapter adapter = this.sheet.recyclerView != null ? this.sheet.recyclerView.getAdapter() : null;
        if (adapter instanceof InstallmentAdapter) {
            ((InstallmentAdapter) adapter).selectedInstallment = installment;
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
