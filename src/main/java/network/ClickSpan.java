package network;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Pair;

/**
 * A link inside a text: the pair's first is the linked words, its second the View.OnClickListener
 * that a tap runs. The link keeps the text's colour, underlined.
 */
public final class ClickSpan extends ClickableSpan {
    public final TextView textView;
    public final Pair pair;

    public ClickSpan(TextView textView, Pair pair) {
        this.textView = textView;
        this.pair = pair;
    }

    @Override
    public void onClick(View widget) {
        ((View.OnClickListener) pair.getSecond()).onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(textView.getCurrentTextColor());
        paint.setUnderlineText(true);
    }
}
