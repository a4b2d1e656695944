package viewbinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import layouts.TextBinding;
import progress.ProgressBinding;

/**
 * Holds the top bar of the catalog screen of brand 349: toolbar with the cart and sort buttons,
 * the content with the fragment container, and the progress overlay. kind records the layout the
 * binding was made from (1 for this one).
 */
public final class TopBarBinding {
    public final CoordinatorLayout root;
    public final ImageButton cartButton;
    public final ImageButton changeOrderButton;
    public final TextBinding content;
    public final ProgressBinding progress;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final int kind;

    public TopBarBinding(CoordinatorLayout root, ImageButton cartButton, ImageButton changeOrderButton, TextBinding content,
            ProgressBinding progress, Toolbar toolbar, AppBarLayout toolbarLayout, int kind) {
        this.root = root;
        this.cartButton = cartButton;
        this.changeOrderButton = changeOrderButton;
        this.content = content;
        this.progress = progress;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.kind = kind;
    }
}
