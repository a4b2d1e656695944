package app.validation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves: a form field
 * under the names part of the app's code uses (FormField, whose conditional is addValidator and
 * whose error display is onChange). See stubs/README.md.
 */
public abstract class FieldScope {
    /** Shows the field's errors (view, errors); when set it replaces the field's own display. */
    public Function2 onChange;

    /** The assertions added by builder apply only while condition is true. */
    public abstract void addValidator(Function0 condition, Function1 builder);
}
