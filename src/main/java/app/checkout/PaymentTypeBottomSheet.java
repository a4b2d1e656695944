package app.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.SecondaryClickListener;
import app.display.ScreenSize;
import app.ui.adapters.PaymentTypeGroupAdapter;
import app.ui.binding.FormBottomSheetBinding;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;

import java.util.List;

import caltanor.fgl.com.maerainha.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bottom sheet that lists payment type groups; the chosen group is kept in selectedGroup.
 */
public final class PaymentTypeBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Assigned only in onCreateDialog. onStart uses it without a null check, so onCreateDialog must run first.
     */
    public FormBottomSheetBinding binding;
    public PaymentTypeGroup selectedGroup;
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Set groups before onStart runs, because the adapter is built from this list there.
     */
    public List<PaymentTypeGroup> groups = kotlin.collections.EmptyList.INSTANCE;
    public Function2<? super PaymentTypeGroup, ? super PaymentType, Unit> onPaymentSelected;

    @Override
    public final void onStart() {
        super.onStart();
        List<PaymentTypeGroup> list = this.groups;
        // Each onStart call builds a new adapter and action, so the list starts fresh each time.
        PaymentGroupSelectedAction action = new PaymentGroupSelectedAction(this);
        PaymentTypeGroupAdapter paymentTypeGroupAdapter = new PaymentTypeGroupAdapter(list, action);
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ((RecyclerView) this.binding.recyclerView).setAdapter(paymentTypeGroupAdapter);
        ((Button) this.binding.actionButton).setOnClickListener(new SecondaryClickListener(this, 12));
        ((ComposeView) this.binding.extraView).setContent(PaymentTypeSheetContent.content);
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        com.google.android.material.bottomsheet.BottomSheetDialog bVar = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(bundle);
        // The size value is read once per onCreateDialog call and handed to the show listener.
        int intValue = ((Number) ScreenSize.getSize(requireActivity()).getSecond()).intValue();
        bVar.setOnShowListener(new BottomSheetShowListener(intValue, this));
        FormBottomSheetBinding inflate = FormBottomSheetBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        bVar.setContentView(inflate.getRoot());
        return bVar;
    }
}
