/*
 * The two layouts a product list can switch between: grid or list.
 */
package app.ui.adapters;

public enum DisplayMode {
    GRID,
    LIST
}
