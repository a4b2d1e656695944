package layouts;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import panels.ProductsContentBinding;
import progress.ProgressBinding;

/**
 * Holds the catalog screen's top bar (the topBar part of products_activity): toolbar, content with
 * the fragment container and cart button, and the progress overlay. kind records the layout the
 * binding was made from (2 for this one).
 */
public final class ActivityCardsBinding {
    public final CoordinatorLayout root;
    public final ProductsContentBinding content;
    public final ProgressBinding progress;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final int kind;

    public ActivityCardsBinding(CoordinatorLayout root, ProductsContentBinding content, ProgressBinding progress, Toolbar toolbar,
            AppBarLayout toolbarLayout, int kind) {
        this.root = root;
        this.content = content;
        this.progress = progress;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.kind = kind;
    }
}
