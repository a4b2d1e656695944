package leaflets;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one flipbook card (flipbook_item): the root (also the click container), the
 * cover image and the name.
 */
public final class FlipbookItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView ivEncartePic;
    public final TextView tvEncarteNome;

    public FlipbookItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView ivEncartePic, TextView tvEncarteNome) {
        this.root = root;
        this.container = container;
        this.ivEncartePic = ivEncartePic;
        this.tvEncarteNome = tvEncarteNome;
    }
}
