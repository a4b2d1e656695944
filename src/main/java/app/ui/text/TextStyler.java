package app.ui.text;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.List;

/**
 * Styles parts of a text view's current text: labels in bold, the currency sign in a smaller
 * size, struck-out old prices. A part that is not in the text leaves the text unchanged.
 */
public final class TextStyler {

    private TextStyler() {}

    /**
     * Shows part at the given size in sp, e.g. the "R$" of a price.
     */
    public static void applyTextSize(TextView textView, String part, int sizeSp) {
        span(textView, part, new AbsoluteSizeSpan(sizeSp, true));
    }

    public static void strikeThrough(TextView textView, String part) {
        span(textView, part, new StrikethroughSpan());
    }

    /**
     * Puts the label at the start of a line such as "Pedido mínimo: R$ 10,00" in bold.
     */
    public static void styleLabel(TextView textView, String label) {
        span(textView, label, new StyleSpan(Typeface.BOLD));
    }

    public static void styleLabel(TextView textView) {
        styleLabel(textView, textView.getText().toString());
    }

    public static void styleLabelWithColor(TextView textView, String part, int color) {
        span(textView, part, new ForegroundColorSpan(color));
    }

    /**
     * Puts each of the parts in bold, e.g. the amounts inside "Você está levando 2 caixa(s)".
     */
    public static void highlight(TextView textView, List<String> parts) {
        for (String part : parts) {
            span(textView, part, new StyleSpan(Typeface.BOLD));
        }
    }

    /**
     * Sets the text size in sp and puts the parts in bold.
     */
    public static void applyStyle(TextView textView, List<String> boldParts, int sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        highlight(textView, boldParts);
    }

    private static void span(TextView textView, String part, Object style) {
        CharSequence text = textView.getText();
        int start = text.toString().indexOf(part);
        if (part.length() == 0 || start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(style, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
