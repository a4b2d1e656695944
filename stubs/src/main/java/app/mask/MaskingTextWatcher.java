package app.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the input-mask library's text listener (RedMadRobot input-mask, not served here),
 * for digit masks such as "[00000]-[000]": inside brackets each 0 or 9 takes one typed digit,
 * characters outside brackets are put in as the digits reach them, and digits past the mask are
 * dropped. Given several formats (the (formats, field) constructor, as for "CPF or CNPJ"), the
 * first one with room for all the typed digits is used. The affine formats and the defaults mask
 * of the library's main constructor are not used; as a focus listener it does nothing (the
 * library autocompletes on focus only when asked to).
 */
public final class MaskingTextWatcher implements TextWatcher, View.OnFocusChangeListener {
    private final List<String> formats;
    private final EditText field;
    private boolean editing;

    public MaskingTextWatcher(String format, List<String> affineFormats, int defaults, EditText field) {
        this.formats = Collections.singletonList(format);
        this.field = field;
    }

    public MaskingTextWatcher(List<String> formats, EditText field) {
        this.formats = formats;
        this.field = field;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editing) {
            return;
        }
        String text = editable.toString();
        String masked = apply(text);
        if (!masked.equals(text)) {
            editing = true;
            field.setText(masked);
            field.setSelection(masked.length());
            editing = false;
        }
    }

    /** The digits of text laid into the format, e.g. "01001000" gives "01001-000". */
    String apply(String text) {
        String digits = text.replaceAll("\\D", "");
        String format = formats.get(formats.size() - 1);
        for (String candidate : formats) {
            if (candidate.replaceAll("[^09]", "").length() >= digits.length()) {
                format = candidate;
                break;
            }
        }
        StringBuilder out = new StringBuilder();
        StringBuilder literals = new StringBuilder();
        int next = 0;
        boolean inSlot = false;
        for (int i = 0; i < format.length() && next < digits.length(); i++) {
            char c = format.charAt(i);
            if (c == '[') {
                inSlot = true;
            } else if (c == ']') {
                inSlot = false;
            } else if (inSlot && (c == '0' || c == '9')) {
                out.append(literals).append(digits.charAt(next++));
                literals.setLength(0);
            } else if (!inSlot) {
                literals.append(c);
            }
        }
        return out.toString();
    }
}
