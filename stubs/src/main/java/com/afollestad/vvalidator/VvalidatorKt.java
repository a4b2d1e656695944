package com.afollestad.vvalidator;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.vvalidator.form.Form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * The form builders for an activity and a fragment; the form is destroyed with its owner.
 */
public final class VvalidatorKt {
    private VvalidatorKt() {
    }

    public static Form form(final FragmentActivity activity, Function1<? super Form, Unit> builder) {
        Form form = new Form(new ValidationContainer(activity) {
            @Override
            public <T extends View> T findViewById(int id) {
                return activity.findViewById(id);
            }
        });
        builder.invoke(form);
        activity.getLifecycle().addObserver(new DestroyLifecycleObserver(form));
        return form;
    }

    public static Form form(final Fragment fragment, Function1<? super Form, Unit> builder) {
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Fragment is not attached.");
        }
        Form form = new Form(new ValidationContainer(fragment.getActivity()) {
            @Override
            public <T extends View> T findViewById(int id) {
                View root = fragment.getView();
                return root == null ? null : root.findViewById(id);
            }
        });
        builder.invoke(form);
        fragment.getLifecycle().addObserver(new DestroyLifecycleObserver(form));
        return form;
    }
}
