/*
 * Handles the result of loading the banner's mixes for a BannerFlipbookFragment, with the mix list
 * as the first argument and an error text as the second. A null error replaces the owner's mixes
 * and redraws the list. A non-null error keeps the old mixes and shows a long toast through the
 * shared ViewBindings.currentToast slot. Both paths first hide the spinner and show the list.
 */
package app.checkout;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.text.TextJoiner;
import app.ui.ViewBindings;

import com.caltanor.core.views.SpinnerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerMixesCallback extends Lambda implements Function2 {
    public final BannerFlipbookFragment owner;

    public BannerMixesCallback(BannerFlipbookFragment bannerFlipbookFragment) {
        super(2);
        this.owner = bannerFlipbookFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        List mixes = (List) o;
        String str = (String) o1;
        Intrinsics.checkNotNullParameter(mixes, "mixes");
        SpinnerView spinnerView = (SpinnerView) this.owner.binding.extraView;
        Intrinsics.checkNotNullExpressionValue(spinnerView, "binding.activityIndicator");
        // 8 is View.GONE and 0 below is View.VISIBLE. Both are set before the error check, so the
        // spinner hides and the list shows even when loading failed.
        spinnerView.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) this.owner.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.productsRecyclerView");
        recyclerView.setVisibility(0);
        // A null second argument means success.
        if (str == null) {
            // Clearing first makes this a replacement rather than an append. Duplicates inside
            // mixes are kept as given.
            this.owner.mixes.clear();
            this.owner.mixes.addAll(mixes);
            RecyclerView.Adapter adapter = ((RecyclerView) this.owner.binding.recyclerView).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // On error the earlier mixes are left unchanged. The toast appears only when getActivity() is
            // non-null; otherwise nothing is shown or logged.
            androidx.fragment.app.FragmentActivity h = this.owner.getActivity();
            if (h != null) {
                String m2 = TextJoiner.join("Ocorreram erros ao consultar os produtos do banner (", str, ")");
                Log.d("A", String.valueOf(m2));
                // currentToast is a static slot shared with other screens. Cancelling whatever
                // toast it holds stops messages from queueing behind each other.
                Toast previous = ViewBindings.currentToast;
                if (previous != null) {
                    previous.cancel();
                }
                ViewBindings.currentToast = null;
                // 1 is Toast.LENGTH_LONG. The new toast is stored before it is shown, so the next
                // caller can cancel it.
                Toast toast = Toast.makeText(h, m2, 1);
                ViewBindings.currentToast = toast;
                if (toast != null) {
                    toast.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
