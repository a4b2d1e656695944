package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.listeners.ViewClickDispatcher;
import app.ui.adapters.InstallmentAdapter;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Installments of a card payment (InstallmentAdapter: one locked below its minimum value).
 * Confirming (kind 12 of the click dispatcher) stores the number of parcels, then hands the group
 * and type to callback and runs onFinish.
 */
public final class InstallmentsBottomSheet extends BottomSheetDialogFragment {
    public List<PaymentType.Installment> installments;
    public PaymentTypeGroup paymentTypeGroup;
    public PaymentType paymentType;
    public Function2<? super PaymentTypeGroup, ? super PaymentType, Unit> callback;
    public Function0<Unit> onFinish;
    public PaymentType.Installment selectedInstallment;
    public RecyclerView recyclerView;

    /** The selection callback under the name the confirm click reads. */
    public final Function2<? super PaymentTypeGroup, ? super PaymentType, Unit> getOnPaymentTypeSelected() {
        return this.callback;
    }

    /** The finishing action under the name the confirm click reads. */
    public final Function0<Unit> getOnConfirmed() {
        return this.onFinish;
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.installments_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.installmentsRecyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        this.recyclerView.setAdapter(new InstallmentAdapter(this.installments, new InstallmentClickListener(this)));
        view.findViewById(R.id.installmentsConfirmButton).setOnClickListener(new ViewClickDispatcher(this, 12));
        view.findViewById(R.id.installmentsCloseButton).setOnClickListener(v -> dismiss());
    }
}
