package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.ProductsV2Binding;

import com.google.android.material.navigation.NavigationView;

import viewbinding.TopBarBinding;

/**
 * Holds the views of the catalog screen of brand 349 (products_activity_v2): the drawer, its
 * navigation view and the top bar with the content.
 */
public final class ProductsActivityV2Binding extends ProductsV2Binding {
    public ProductsActivityV2Binding(DrawerLayout rootView, DrawerLayout drawerLayout, NavigationView sideNavigationView, TopBarBinding topBar) {
        super(rootView, drawerLayout, sideNavigationView, topBar);
    }
}
