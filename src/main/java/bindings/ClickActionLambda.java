/*
 * Bundles one layout's views as final fields, each set once by the constructor, so code handling
 * the screen reaches every view directly instead of looking it up by id.
 */
package bindings;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the privacy screen's views (privacy_activity): back button, menu list and toolbar.
 */
public final class ClickActionLambda {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final AppBarLayout toolbarLayout;

    /**
     * Takes the views in the order the fields are declared; nothing here checks any of them for
     * null.
     */
    public ClickActionLambda(ConstraintLayout root, ImageButton backButton, RecyclerView recyclerView, AppBarLayout toolbarLayout) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }
}
