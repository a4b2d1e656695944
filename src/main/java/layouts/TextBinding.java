package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the content of the catalog screen of brand 349: the section fragment container. kind
 * records the layout the binding was made from (14 for this one).
 */
public final class TextBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;

    public TextBinding(int kind, ConstraintLayout root, FragmentContainerView fragmentContainer) {
        this.kind = kind;
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }
}
