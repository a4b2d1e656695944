/*
 * button() puts an Android Button into compose through AndroidView. ButtonFactory creates the view
 * once with white text. ButtonUpdate then sets the text, the enabled state, the tint and the click
 * action each time the content composes. Callers pass only the label, the enabled flag and the
 * action.
 */
package app.compose.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.ContextCompat;

import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The checkout's full-width action button inside compose content, drawn as an Android Button
 * (AndroidView): the app colour when enabled, grey when not.
 */
public final class ViewButtons {
    private ViewButtons() {
    }

    public static void button(Composer composer, String text, boolean enabled, Function0<Unit> onClick) {
        // A null label falls back to "CONTINUAR".
        AndroidView_androidKt.AndroidView(ButtonFactory.INSTANCE, Modifier.Companion,
                new ButtonUpdate(text == null ? "CONTINUAR" : text, enabled, onClick), composer, 0, 0);
    }

    /** Creates the button view. */
    public static final class ButtonFactory extends Lambda<View> implements Function1<Context, View> {
        public static final ButtonFactory INSTANCE = new ButtonFactory();

        public ButtonFactory() {
            super(1);
        }

        @Override
        public View invoke(Context context) {
            Button button = new Button(context);
            // Text colour is set only here at creation. ButtonUpdate never changes it, so it stays
            // white whether the button is enabled or not.
            button.setTextColor(ContextCompat.getColor(context, R.color.white));
            return button;
        }
    }

    /** Applies the text, the enabled state and the click action on every composition. */
    public static final class ButtonUpdate extends Lambda<Unit> implements Function1<View, Unit> {
        public final String text;
        public final boolean enabled;
        public final Function0<Unit> onClick;

        public ButtonUpdate(String text, boolean enabled, Function0<Unit> onClick) {
            super(1);
            this.text = text;
            this.enabled = enabled;
            this.onClick = onClick;
        }

        @Override
        public Unit invoke(View view) {
            Button button = (Button) view;
            button.setText(this.text);
            button.setEnabled(this.enabled);
            // The tint follows the enabled flag: the app colour when enabled, grey when disabled.
            int color = this.enabled ? R.color.app_color : R.color.gray;
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), color)));
            // The listener is replaced on every update, so a tap runs the latest onClick passed
            // in. A disabled Button does not react to taps, so the action runs only while enabled.
            button.setOnClickListener(v -> this.onClick.invoke());
            return Unit.INSTANCE;
        }
    }
}
