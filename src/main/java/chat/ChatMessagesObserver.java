/*
 * Acts on each list of chat messages it receives. It makes the RecyclerView held in the activity's
 * binding rebind every row, then scrolls it to the last item. The list's own contents are never
 * read; the item count comes from the adapter.
 */
package chat;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatActivityBinding;
import com.caltanor.core.chat.activities.ChatActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatMessagesObserver extends Lambda implements Function1 {
    public final ChatActivity activity;

    public ChatMessagesObserver(ChatActivity chatActivity) {
        // Arity 1: invoke takes one argument.
        super(1);
        this.activity = chatActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast only checks the type; the list itself is not used below.
        List list = (List) obj;
        ChatActivity chatActivity = this.activity;
        ChatActivityBinding binding = chatActivity.binding;
        // Each read of the late-set binding is checked, and throws Kotlin's uninitialized-property
        // error when the binding is unset.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) binding.d).getAdapter();
        if (adapter != null) {
            // A full refresh is requested before the scroll, so the scroll target uses the
            // adapter's current count.
            adapter.notifyDataSetChanged();
        }
        ChatActivityBinding binding2 = chatActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter2 = ((RecyclerView) binding2.d).getAdapter();
        // With no adapter the count is taken as 0, which skips the scroll.
        int itemCount = adapter2 != null ? adapter2.getItemCount() : 0;
        // Move the list to the last message
        if (itemCount > 0) {
            // With 12 items the list scrolls to position 11; an empty adapter leaves the scroll
            // position as it is.
            ChatActivityBinding binding3 = chatActivity.binding;
            if (binding3 != null) {
                ((RecyclerView) binding3.d).scrollToPosition(itemCount - 1);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
