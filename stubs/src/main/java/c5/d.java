package c5;

import app.validation.FieldScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for vvalidator, which no registry here serves: its form field under the obfuscated
 * name (c5.d) the app's code uses: b(condition, builder) is conditional, e the error display
 * (view, errors).
 */
public abstract class d extends FieldScope {
    public Function2 e;

    /** The assertions added by builder apply only while condition is true. */
    public abstract void b(Function0 condition, Function1 builder);

    @Override
    public void addValidator(Function0 condition, Function1 builder) {
        b(condition, builder);
    }
}
