/*
 * Callback that receives a new DisplayMode; ProductSectionedAdapter implements it.
 */
package app.ui.adapters;

public interface DisplayModeListener {
    void setDisplayMode(DisplayMode displayMode);
}
