package com.afollestad.vvalidator.assertion.input;

import android.widget.EditText;

import com.afollestad.vvalidator.assertion.Assertion;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * The EditText assertions used here: not empty, length bounds and a custom matcher.
 */
public final class InputAssertions {
    private InputAssertions() {
    }

    public static final class NotEmptyAssertion extends Assertion<EditText, NotEmptyAssertion> {
        @Override
        public boolean isValid(EditText view) {
            return view.getText().toString().trim().length() > 0;
        }

        @Override
        protected String defaultDescription() {
            return "cannot be empty";
        }
    }

    /**
     * Only atLeast and atMost exist in this stub, while the library's length assertion also offers
     * exactly, lessThan and greaterThan.
     */
    public static final class LengthAssertion extends b5.b {
        private int atLeast = -1;
        private int atMost = -1;

        public LengthAssertion atLeast(int length) {
            atLeast = length;
            return this;
        }

        public LengthAssertion atMost(int length) {
            atMost = length;
            return this;
        }

        @Override
        public LengthAssertion c(int length) {
            return atLeast(length);
        }

        @Override
        public LengthAssertion d(int length) {
            return atMost(length);
        }

        @Override
        public boolean isValid(EditText view) {
            int length = view.getText().length();
            return (atLeast < 0 || length >= atLeast) && (atMost < 0 || length <= atMost);
        }

        @Override
        protected String defaultDescription() {
            if (atLeast >= 0 && atMost >= 0) {
                return "length must be between " + atLeast + " and " + atMost;
            }
            return atLeast >= 0 ? "length must be at least " + atLeast : "length must be at most " + atMost;
        }
    }

    public static final class CustomViewAssertion extends Assertion<EditText, CustomViewAssertion> {
        private final Function1<? super EditText, Boolean> matcher;

        public CustomViewAssertion(String description, Function1<? super EditText, Boolean> matcher) {
            this.matcher = matcher;
            description(description);
        }

        @Override
        public boolean isValid(EditText view) {
            return matcher.invoke(view);
        }

        @Override
        protected String defaultDescription() {
            return "did not pass custom assertion";
        }
    }
}
