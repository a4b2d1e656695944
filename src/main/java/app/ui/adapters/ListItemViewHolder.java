/*
 * Holds a list-row binding whose root becomes the item view, plus an items list that starts empty
 * and two MixAdapter references left unset for callers to fill.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import common.ListItemBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public MixAdapter selectedCard;
    public MixAdapter pendingCard;
    public final ListItemBinding binding;
    public final ArrayList items;

    public ListItemViewHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
        this.items = new ArrayList<>();
    }
}
