package app.snapshot;

import com.google.firebase.database.DataSnapshot;

/**
 * Stand-in for the flow scope of firebase-database-ktx's snapshots() under the name the merged
 * app.task.TaskRunnable (kind 4) uses: it receives each snapshot. The app never creates that kind.
 */
public interface SnapshotCallback {
    void send(DataSnapshot snapshot);
}
