package com.afollestad.vvalidator.assertion;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * One check of a view, with the text shown when it fails.
 */
public abstract class Assertion<V extends View, A extends Assertion<V, A>> {
    /** The description, under the obfuscated field name the app's code sets (b). */
    public String b;
    /** The description, under the renamed field name part of the app's code sets (text). */
    public String text;
    public List<Function0<Boolean>> conditions;

    public abstract boolean isValid(V view);

    protected abstract String defaultDescription();

    @SuppressWarnings("unchecked")
    public A description(String description) {
        this.b = description;
        return (A) this;
    }

    public String description() {
        return b != null ? b : text != null ? text : defaultDescription();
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
