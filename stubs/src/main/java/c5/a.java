package c5;

/**
 * Stand-in for vvalidator, which no registry here serves: its field error under the obfuscated
 * name (c5.a) the app's code uses; c is its description.
 */
public class a extends app.validation.FieldError {
    public final String c;

    public a(String description) {
        super(description);
        this.c = description;
    }
}
