package tooltip;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the Tooltip library (com.tooltip; not served here), called members only: a Builder
 * whose settings the app's code writes as fields (the shrinker inlined the library's setters) and
 * show(), which opens the text in a popup next to the anchor view.
 */
public final class Tooltip {
    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        TextView textView = new TextView(builder.anchor.getContext());
        textView.setText(builder.text);
        if (builder.textColor != null) {
            textView.setTextColor(builder.textColor);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        textView.setMaxWidth(builder.maxWidth);
        int padding = (int) (8 * builder.anchor.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(builder.backgroundColor);
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        if (builder.dismissOnClick) {
            textView.setOnClickListener(view -> popup.dismiss());
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static final class Builder {
        final View anchor;
        public CharSequence text;
        public ColorStateList textColor;
        public int backgroundColor;
        public int gravity = Gravity.BOTTOM;
        public int maxWidth = Integer.MAX_VALUE;
        public float textSize = 14.0f;
        public boolean dismissOnClick;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            // The popup always opens as a drop-down below the anchor, where there is room, and
            // gravity only aligns it along the anchor's edge; in the library, gravity chooses
            // which side of the anchor the tooltip appears on.
            tooltip.popup.showAsDropDown(anchor, 0, 0, gravity);
            return tooltip;
        }
    }
}
