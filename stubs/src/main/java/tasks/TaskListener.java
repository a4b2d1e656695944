package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for the Play core task library (not served here): a success listener waiting on an
 * UpdateTask, and the executor it is called on.
 */
public final class TaskListener {
    private final TaskExecutor executor;
    private final OnSuccessListener listener;

    public TaskListener(TaskExecutor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(Object result) {
        executor.execute(() -> listener.onSuccess(result));
    }
}
