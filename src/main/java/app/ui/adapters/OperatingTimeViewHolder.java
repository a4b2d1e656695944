/*
 * Wraps an already inflated time row. The given view must be a CardView containing a
 * scheduleButton TextView, and both are packed into a binding kept on the holder together with the
 * time click function.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.model.OperatingTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

public final class OperatingTimeViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    /**
     * Only stored; nothing in this class invokes it.
     */
    public final Function1<OperatingTime,Unit> onTimeClick;
    public final View rootView;
    public final com.facebook.j0_2 binding;

    static {
        $stable = 0;
    }

    public OperatingTimeViewHolder(View customItemView, Function1<? super OperatingTime, Unit> onTimeClick) {
        super(customItemView);
        Intrinsics.checkNotNullParameter(customItemView, "customItemView");
        this.rootView = customItemView;
        this.onTimeClick = (Function1<OperatingTime, Unit>) onTimeClick;

        // The id is kept so the exception can report the resource name of the missing button.
        int id = R.id.scheduleButton;
        TextView scheduleButton = (TextView) ViewBindings.findChildViewById(customItemView, R.id.scheduleButton);
            if (scheduleButton == null) {
                String resourceName = customItemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

        // A root view that is not a CardView fails here with a ClassCastException.
        com.facebook.j0_2 binding = new com.facebook.j0_2((CardView)customItemView, (CardView)customItemView, scheduleButton, 8);
        this.binding = binding;
    }
}
