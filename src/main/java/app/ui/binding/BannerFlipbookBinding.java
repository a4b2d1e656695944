/*
 * inflate creates the banner page layout and the private constructor looks up its three child
 * views by id. The constructor keeps the root as a FrameLayout. The fields are fixed once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.views.SpinnerView;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds the views of a banner's product page (banner_flipbook_fragment): the close button, the
 * loading spinner (extraView) and the product rows.
 */
public final class BannerFlipbookBinding {
    public final FrameLayout root;
    public final ImageButton closeButton;
    public final SpinnerView extraView;
    public final RecyclerView recyclerView;

    /**
     * The inflated root must be a FrameLayout, or the cast throws. An id missing from the layout
     * leaves its field null without any error here.
     */
    private BannerFlipbookBinding(View view) {
        root = (FrameLayout) view;
        closeButton = view.findViewById(R.id.closeButton);
        // The spinner is found by the id activityIndicator and kept under the name extraView.
        extraView = view.findViewById(R.id.activityIndicator);
        recyclerView = view.findViewById(R.id.productsRecyclerView);
    }

    public static BannerFlipbookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is used only to build the root's LayoutParams, and the view is not added to
        // it here.
        return new BannerFlipbookBinding(inflater.inflate(R.layout.banner_flipbook_fragment, parent, false));
    }
}
