package app.checkout;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Spans of the delivery schedule grid (two columns): a day's header takes the whole row, each time
 * one column.
 */
public final class SectionSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final yf.d adapter;

    public SectionSpanLookup(yf.d adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        return this.adapter.getSectionItemViewType(position) == yf.d.VIEW_TYPE_HEADER ? 2 : 1;
    }
}
