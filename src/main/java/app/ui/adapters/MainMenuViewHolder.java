/*
 * Holds a main menu card's SchedulerFactory binding and the item click callback, and uses the
 * binding's executorProvider, cast to CardView, as the holder's item view.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.enums.MainMenuItem;

import app.transport.scheduling.SchedulerFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainMenuViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final SchedulerFactory binding;
    public final Function1<MainMenuItem, Unit> onMenuItemClick;

    public MainMenuViewHolder(SchedulerFactory schedulerFactory, Function1<? super MainMenuItem, Unit> function1) {
        super((CardView) schedulerFactory.executorProvider);
        this.binding = schedulerFactory;
        // An unchecked cast narrows the callback so it can be stored as Function1<MainMenuItem,
        // Unit>.
        this.onMenuItemClick = (Function1<MainMenuItem, Unit>) function1;
    }
}
