package com.afollestad.vvalidator;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.afollestad.vvalidator.form.Form;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * Destroys the form when its owner is destroyed.
 */
public final class DestroyLifecycleObserver implements DefaultLifecycleObserver {
    private final Form form;

    public DestroyLifecycleObserver(Form form) {
        this.form = form;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        form.destroy();
    }
}
