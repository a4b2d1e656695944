package app.validation;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves: a field
 * error under the name part of the app's code uses; message is its description.
 */
public class FieldError {
    public final String message;

    public FieldError(String message) {
        this.message = message;
    }
}
