package material;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import backend.BackendResponse;
import graphics.ColorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.UiComposer;
import text.TextFontFamily;
import text.TextWeight;
import ui.UiModifier;

/**
 * Stand-in for compose material's Text (not served) under the name the app's LatoButton calls
 * (material.TextComposables.text, with Text's 17 parameters, the composer, two changed words and the
 * defaults). Inside a button's content (ButtonComposables.button) it is the button's label; else it
 * is drawn as an Android TextView (AndroidView). Applied: the text, colour, size, weight, family,
 * letter spacing and alignment; the other parameters keep the view's own.
 */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, TextWeight fontWeight,
            TextFontFamily fontFamily, long letterSpacing, Object textDecoration, BackendResponse textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1<Object, Unit> onTextLayout, Object style,
            UiComposer composer, int changed, int changed1, int defaults) {
        Label label = new Label(text, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign);
        if (composer instanceof ButtonComposables.LabelComposer) {
            ((ButtonComposables.LabelComposer) composer).label = label;
        } else {
            AndroidView_androidKt.AndroidView(TextFactory.INSTANCE, modifier == null ? Modifier.Companion : modifier.modifier, label,
                    composer.composer, 0, 0);
        }
    }

    /** Creates the text view. */
    public static final class TextFactory extends Lambda<View> implements Function1<Context, View> {
        public static final TextFactory INSTANCE = new TextFactory();

        public TextFactory() {
            super(1);
        }

        @Override
        public View invoke(Context context) {
            return new TextView(context);
        }
    }

    /** A text with its look, applied to a TextView (or a Button). Sizes are TextUnit values (sp or em). */
    public static final class Label extends Lambda<Unit> implements Function1<View, Unit> {
        private static final long SP = 0x1_0000_0000L;
        private static final long EM = 0x2_0000_0000L;

        public final String text;
        public final long color;
        public final long fontSize;
        public final TextWeight fontWeight;
        public final TextFontFamily fontFamily;
        public final long letterSpacing;
        public final BackendResponse textAlign;

        public Label(String text, long color, long fontSize, TextWeight fontWeight, TextFontFamily fontFamily, long letterSpacing,
                BackendResponse textAlign) {
            super(1);
            this.text = text;
            this.color = color;
            this.fontSize = fontSize;
            this.fontWeight = fontWeight;
            this.fontFamily = fontFamily;
            this.letterSpacing = letterSpacing;
            this.textAlign = textAlign;
        }

        @Override
        public Unit invoke(View view) {
            TextView textView = (TextView) view;
            textView.setText(text);
            if (color != ColorUtils.UNSPECIFIED) {
                textView.setTextColor(ColorUtils.argb(color));
            }
            if (unit(fontSize) == SP) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value(fontSize));
            }
            if (fontFamily != null) {
                textView.setTypeface(fontFamily.typeface(view.getContext(), fontWeight, 0));
            }
            float sizeSp = textView.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
            if (unit(letterSpacing) == SP) {
                textView.setLetterSpacing(value(letterSpacing) / sizeSp);
            } else if (unit(letterSpacing) == EM) {
                textView.setLetterSpacing(value(letterSpacing));
            }
            if (textAlign != null) {
                textView.setGravity(textAlign.gravity() | android.view.Gravity.CENTER_VERTICAL);
            }
            return Unit.INSTANCE;
        }

        private static long unit(long textUnit) {
            return textUnit & 0xFF_0000_0000L;
        }

        private static float value(long textUnit) {
            return Float.intBitsToFloat((int) textUnit);
        }
    }
}
