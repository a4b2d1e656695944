/*
 * Reformats a Brazilian real amount field as the user types, treating every digit entered as
 * cents. After each edit, afterTextChanged strips the currency symbol, spaces and separators,
 * reads the remaining digits as a whole number, divides it by 100 and writes the pt-BR currency
 * form back with the cursor at the end. Only that method does work; the other two watcher
 * callbacks are empty.
 */
package app.crm;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyTextWatcher implements TextWatcher {
    /**
     * A weak reference, so the watcher does not keep the field alive; once the field is collected,
     * edits are ignored.
     */
    public final WeakReference<EditText> editTextRef;

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // A missing reference or a cleared one both leave editText null, and nothing is done.
        WeakReference<EditText> reference = this.editTextRef;
        EditText editText;
        if (reference != null) {
            editText = reference.get();
        } else {
            editText = null;
        }

        if (editText != null) {
            CharSequence input = editable.toString();
            if (input.length() != 0) {
                // Listener is detached while the formatted text is written back.
                editText.removeTextChangedListener(this);
                // Removes R, $, any whitespace, the no-break space the currency format emits,
                // commas and periods, so only the digits remain.
                Pattern nativePattern = Pattern.compile("[R$\\s\\u00a0,.]");
                Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
                Intrinsics.checkNotNullParameter(input, "input");
                String cleanString = nativePattern.matcher(input).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleanString, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // Text made only of stripped characters, such as the symbol left after deleting
                // every digit, is left as it is, with the listener restored.
                if (cleanString.length() == 0) {
                    editText.addTextChangedListener(this);
                    return;
                }
                // Rounding mode 3 is floor. Example: "R$ 12,345" cleans to "12345", which gives
                // 12345.00 and then 123.45 after the division by 100.
                BigDecimal parsed = (new BigDecimal(cleanString)).setScale(2, 3).divide(new BigDecimal(100), 3);
                Intrinsics.checkNotNullExpressionValue(parsed, "BigDecimal(cleanString).\u2026, BigDecimal.ROUND_FLOOR)");
                String formatted = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(parsed);
                Intrinsics.checkNotNullExpressionValue(formatted, "getCurrencyInstance(Loca\u2026t\", \"BR\")).format(parsed)");
                editText.setText(formatted);
                // Keeps the cursor at the end so the next digit is appended and shifts the value
                // one place left.
                editText.setSelection(formatted.length());
                editText.addTextChangedListener(this);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CurrencyTextWatcher(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }
}
