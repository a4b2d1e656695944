package com.google.firebase.database.ktx;

import app.snapshot.SnapshotCallback;
import com.google.firebase.database.DataSnapshot;

/**
 * Stand-in for firebase-database-ktx's snapshots() value listener under its compiled name, with
 * the step the merged app.task.TaskRunnable (kind 4) calls: a(scope, snapshot) sends the snapshot
 * to the flow. The app never creates that kind.
 */
public final class DatabaseKt$snapshots$1$listener$1 {
    private DatabaseKt$snapshots$1$listener$1() {
    }

    public static void a(SnapshotCallback scope, DataSnapshot snapshot) {
        scope.send(snapshot);
    }
}
