package app.ui.binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import viewbinding.TopBarBinding;

/**
 * The views of the catalog screen of brand 349 (products_activity_v2) as its drawer listener sees
 * them; the screen itself holds them as databinding.ProductsActivityV2Binding.
 */
public class ProductsV2Binding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final NavigationView sideNavigationView;
    public final TopBarBinding topBar;

    public ProductsV2Binding(DrawerLayout rootView, DrawerLayout drawerLayout, NavigationView sideNavigationView, TopBarBinding topBar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.sideNavigationView = sideNavigationView;
        this.topBar = topBar;
    }
}
