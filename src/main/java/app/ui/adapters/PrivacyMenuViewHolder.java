/*
 * Holds one privacy menu row: the binding, whose b field cast to CardView becomes the holder's
 * item view, and the click callback given by the adapter. VIEW_TYPE is a fixed 0.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.enums.PrivacyMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyMenuViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final com.facebook.j0_2 binding;
    public final Function1<PrivacyMenuItem, Unit> onItemClick;

    public PrivacyMenuViewHolder(com.facebook.j0_2 viewBinding, Function1<? super PrivacyMenuItem, Unit> function1) {
        super((CardView) viewBinding.b);
        this.binding = viewBinding;
        this.onItemClick = (Function1<PrivacyMenuItem, Unit>) function1;
    }
}
