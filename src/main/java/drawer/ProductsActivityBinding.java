package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import layouts.ActivityCardsBinding;

/**
 * Holds the views of the catalog screen (products_activity): the drawer, its navigation view and
 * the top bar with the content.
 */
public final class ProductsActivityBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final NavigationView sideNavigationView;
    public final ActivityCardsBinding topBar;

    public ProductsActivityBinding(DrawerLayout root, DrawerLayout drawerLayout, NavigationView sideNavigationView, ActivityCardsBinding topBar) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.sideNavigationView = sideNavigationView;
        this.topBar = topBar;
    }
}
