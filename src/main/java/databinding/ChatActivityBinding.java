/*
 * Inflates the chat layout and wraps its root and four inner views in one object. a(inflater)
 * inflates with no parent and attachToRoot false, so the returned root stays detached until the
 * caller sets it as content; it then finds each child by id and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import caltanor.fgl.com.maerainha.R;

/**
 * The chat screen's view binding (chat_activity):
 * a = root, b = message field, c = send button, d = the message list, e = title.
 */
public final class ChatActivityBinding {
    public final LinearLayout a;
    public final EditText b;
    public final Button c;
    public final RecyclerView d;
    public final TextView e;

    public ChatActivityBinding(LinearLayout a, EditText b, Button c, RecyclerView d, TextView e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static ChatActivityBinding a(LayoutInflater inflater) {
        // With a null parent, the root's own layout parameters are not resolved against any
        // container.
        View view = inflater.inflate(R.layout.chat_activity, null, false);
        return new ChatActivityBinding((LinearLayout) view, view.findViewById(R.id.messageEditText), view.findViewById(R.id.sendButton),
                view.findViewById(R.id.messagesRecyclerView), view.findViewById(R.id.titleTextView));
    }
}
