package app.labels;

import android.widget.TextView;

/**
 * A view binding the shrinker merged across layouts whose root is one TextView, such as the chat's
 * day header (chat_header). kind is the merged class's layout code and is not read.
 */
public final class TextBinding {
    public final TextView root;
    public final TextView textView;

    public TextBinding(int kind, TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
