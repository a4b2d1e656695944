package b5;

import android.widget.EditText;

import com.afollestad.vvalidator.assertion.Assertion;
import com.afollestad.vvalidator.assertion.input.InputAssertions;

/**
 * Stand-in for vvalidator, which no registry here serves: its length assertion under the
 * obfuscated name (b5.b) the app's code uses: c is atLeast, d atMost, b the description.
 */
public abstract class b extends Assertion<EditText, InputAssertions.LengthAssertion> {
    public abstract InputAssertions.LengthAssertion c(int length);

    public abstract InputAssertions.LengthAssertion d(int length);
}
