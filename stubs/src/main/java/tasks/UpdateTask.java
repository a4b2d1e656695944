package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play core task library (not served here): the result of an update request.
 * Callers add listeners to the queue and call notifyListeners; once the task is complete each
 * queued listener gets the result once.
 */
public final class UpdateTask {
    public final List<TaskListener> listeners = new ArrayList<>();
    private Object result;
    private boolean complete;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
        notifyListeners();
    }

    public void notifyListeners() {
        if (!complete) {
            return;
        }
        for (TaskListener listener : new ArrayList<>(listeners)) {
            listener.onComplete(result);
        }
        listeners.clear();
    }
}
