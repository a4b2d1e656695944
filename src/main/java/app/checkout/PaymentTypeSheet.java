/*
 * Bottom sheet that lists the types of one payment group. Callers fill group, groups, onSelected
 * and, optionally, fragmentManager before showing it. onViewCreated binds the group's name and
 * hands the types to PaymentTypeAdapter2 with a PaymentTypeSelectionHandler on this sheet. It then
 * starts the compose area on the shared disabled CONTINUAR content.
 */
package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.ui.adapters.PaymentTypeAdapter2;
import app.ui.binding.FormBottomSheetBinding;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Payment type sheet: the payment types of one group (PaymentTypeAdapter2). Picking one
 * (PaymentTypeSelectionHandler) enables "CONTINUAR" (PaymentTypeContent).
 */
public final class PaymentTypeSheet extends BottomSheetDialogFragment {
    public FormBottomSheetBinding binding;
    public PaymentType selectedPaymentType;
    public PaymentTypeGroup group;
    public List<PaymentTypeGroup> groups;
    public Function2<? super PaymentTypeGroup, ? super PaymentType, Unit> onSelected;
    public FragmentManager fragmentManager;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FormBottomSheetBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A manager set by PaymentTypeFlow is kept. A sheet shown without one falls back to its
        // parent's, so later steps always have a manager to show sheets with.
        if (this.fragmentManager == null) {
            this.fragmentManager = getParentFragmentManager();
        }
        ((TextView) this.binding.marketLogo).setText(this.group != null ? this.group.getDisplayName() : null);
        RecyclerView recyclerView = (RecyclerView) this.binding.paymentTypesRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // A null group gives the adapter null and the header null text; nothing here dereferences
        // the group.
        recyclerView.setAdapter(new PaymentTypeAdapter2(this.group != null ? this.group.getPaymentTypes() : null, new PaymentTypeSelectionHandler(this)));
        ((ComposeView) this.binding.composeView).setContent(PaymentTypeSheetContent.content);
        // The action button only closes the sheet and reports no choice.
        this.binding.actionButton.setOnClickListener(v -> dismiss());
    }
}
