/*
 * Handles layout changes of the view it is registered on. Only when the new bottom edge is above
 * the old one does it post an action to the activity's RecyclerView, to run 100 ms later; every
 * other change is ignored.
 */
package chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatActivityBinding;
import com.caltanor.core.chat.activities.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ChatActivity activity;

    public ChatLayoutChangeListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ChatActivity chatActivity = this.activity;
        // Throws before any other work if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        // The layout got shorter: post a delayed action on the message list
        if (bottom < oldBottom) {
            // binding is a late-set property, so it is read anew on each call and checked before
            // use.
            ChatActivityBinding binding = chatActivity.binding;
            if (binding != null) {
                ((RecyclerView) binding.d).postDelayed(new androidx.activity.b(chatActivity, 8), 100L);
                // Return at once after posting, so only one action is queued per shrinking layout
                // pass.
                return;
            } else {
                // Reached when binding is read before the activity has set it; Kotlin's
                // uninitialized-property error is thrown, and the following throw is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
