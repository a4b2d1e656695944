/*
 * Stateless one-argument function that reads an EditText's current text, passes it through
 * HtmlFormatter.digitsOnly and then TextValues.normalize, and returns that result.
 */
package app.listeners2;

import android.widget.EditText;

import network.HtmlFormatter;
import app.text.TextValues;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextFieldValueExtractor extends Lambda implements Function1 {
    public static final TextFieldValueExtractor INSTANCE = new TextFieldValueExtractor();

    public TextFieldValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        // A null field throws here, before its text is read.
        Intrinsics.checkNotNullParameter(editText, "it");
        return TextValues.normalize(HtmlFormatter.digitsOnly(editText.getText().toString()));
    }
}
