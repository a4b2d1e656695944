package app.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

/**
 * Stand-in for the input-mask library's text listener (RedMadRobot input-mask, not served here),
 * for digit masks such as "[00000]-[000]": inside brackets each 0 or 9 takes one typed digit,
 * characters outside brackets are put in as the digits reach them, and digits past the mask are
 * dropped. The other formats and the defaults mask of the library's constructor are not used.
 */
public final class MaskingTextWatcher implements TextWatcher {
    private final String format;
    private final EditText field;
    private boolean editing;

    public MaskingTextWatcher(String format, List<String> affineFormats, int defaults, EditText field) {
        this.format = format;
        this.field = field;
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
