package progress;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the progress overlay of the catalog screens (the progress part of products_activity).
 */
public final class ProgressBinding {
    public final ConstraintLayout root;

    public ProgressBinding(ConstraintLayout root) {
        this.root = root;
    }
}
