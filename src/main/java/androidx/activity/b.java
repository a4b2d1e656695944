package androidx.activity;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.chat.activities.ChatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delayed work posted by the app that the shrinker placed in this package; kind picks the work.
 * 3: writes the app's startup profile on a background thread (target is a Context).
 * 8: scrolls the chat's message list to its last message (target is a ChatActivity).
 */
public final class b implements Runnable {
    private final Object target;
    private final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Context context = (Context) target;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> ProfileInstaller.writeProfile(context));
                executor.shutdown();
                return;
            }
            default: {
                RecyclerView messages = (RecyclerView) ((ChatActivity) target).binding.d;
                RecyclerView.Adapter adapter = messages.getAdapter();
                int count = adapter != null ? adapter.getItemCount() : 0;
                if (count > 0) {
                    messages.scrollToPosition(count - 1);
                }
            }
        }
    }
}
