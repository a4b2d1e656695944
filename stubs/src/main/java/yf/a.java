package yf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in: the shrinker's name of the sectioned RecyclerView adapter library's Section (not served
 * here). a() = number of content items, b(view) = header holder, c(view) = item holder,
 * d(holder) = bind the header, e(holder, position) = bind an item.
 */
public abstract class a {
    public final int itemResourceId;
    public final int headerResourceId;
    public final boolean hasHeader;

    public a(c_2 parameters) {
        this.itemResourceId = parameters.itemResourceId;
        this.headerResourceId = parameters.headerResourceId;
        this.hasHeader = parameters.headerResourceId != 0;
    }

    public abstract int a();

    public RecyclerView.ViewHolder b(View view) {
        throw new UnsupportedOperationException("You need to implement b() if you set a header layout");
    }

    public abstract RecyclerView.ViewHolder c(View view);

    public void d(RecyclerView.ViewHolder holder) {
    }

    public abstract void e(RecyclerView.ViewHolder holder, int position);

    /** Rows of the section: its header, if any, and its items. */
    public final int sectionItemsTotal() {
        return a() + (hasHeader ? 1 : 0);
    }
}
