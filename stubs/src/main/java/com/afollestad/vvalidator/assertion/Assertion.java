package com.afollestad.vvalidator.assertion;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * One check of a view, with the text shown when it fails.
 */
public abstract class Assertion<V extends View, A extends Assertion<V, A>> {
    private String description;
    public List<Function0<Boolean>> conditions;

    public abstract boolean isValid(V view);

    protected abstract String defaultDescription();

    @SuppressWarnings("unchecked")
    public A description(String description) {
        this.description = description;
        return (A) this;
    }

    public String description() {
        return description != null ? description : defaultDescription();
    }

    public boolean isConditionMet() {
        if (conditions != null) {
            for (Function0<Boolean> condition : conditions) {
                if (!condition.invoke()) {
                    return false;
                }
            }
        }
        return true;
    }
}
