/*
 * Rows follow the sections in tag order, each giving its header row, if it has one, then its item
 * rows; each method walks the tags to find a row's or view type's section.
 */
package yf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/*
 * Stand-in: the shrinker's name of the sectioned RecyclerView adapter library's
 * SectionedRecyclerViewAdapter (not served here). d = sections by tag in order, e = tag -> first
 * view type of the section (each section owns 6: header 0, item 2), f = section -> its handle,
 * g = view types handed out so far.
 */
public final class d extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;

    public final yh.c_2<a> d = new yh.c_2<>();
    public final HashMap<String, Integer> e = new HashMap<>();
    public final HashMap<a, b> f = new HashMap<>();
    public int g;

    @Override
    public int getItemCount() {
        int count = 0;
        for (String tag : d.b) {
            count += d.a.get(tag).sectionItemsTotal();
        }
        return count;
    }

    /** The section type of a row: VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % 6;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (String tag : d.b) {
            a section = d.a.get(tag);
            int total = section.sectionItemsTotal();
            if (position < start + total) {
                int base = e.get(tag);
                // This stub yields only header and loaded-item types; the library also gives
                // footer, loading, failed and empty types among a section's six.
                return section.hasHeader && position == start ? base + VIEW_TYPE_HEADER : base + VIEW_TYPE_ITEM_LOADED;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (String tag : d.b) {
            int base = e.get(tag);
            if (viewType >= base && viewType < base + 6) {
                a section = d.a.get(tag);
                boolean header = viewType - base == VIEW_TYPE_HEADER;
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
                return header ? section.b(view) : section.c(view);
            }
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (String tag : d.b) {
            a section = d.a.get(tag);
            int total = section.sectionItemsTotal();
            if (position < start + total) {
                int inSection = position - start;
                if (section.hasHeader) {
                    if (inSection == 0) {
                        section.d(holder);
                        return;
                    }
                    inSection--;
                }
                section.e(holder, inSection);
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
