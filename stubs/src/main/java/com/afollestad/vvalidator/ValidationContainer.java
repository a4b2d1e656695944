package com.afollestad.vvalidator;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * Where a form finds its views by id.
 */
public abstract class ValidationContainer {
    private final Context context;

    public ValidationContainer(Context context) {
        this.context = context;
    }

    public abstract <T extends View> T findViewById(int id);

    /** The view with this id, or IllegalStateException naming the id when it is absent. */
    public <T extends View> T getViewOrThrow(int id) {
        T view = findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Unable to find a view by ID " + getFieldName(id) + " in the container.");
        }
        return view;
    }

    public String getFieldName(int id) {
        return id == 0 ? "(no ID)" : context.getResources().getResourceEntryName(id);
    }
}
