package material;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import graphics.ColorUtils;
import interaction.InteractionTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import layout.Padding;
import layout.RowContent;
import runtime.UiComposer;
import shape.CornerShape;
import ui.UiModifier;

/**
 * Stand-in for compose material's Button (not served) under the name the app's LatoButton calls
 * (material.ButtonComposables.button(onClick, modifier, enabled, interactionSource, elevation,
 * shape, colors, contentPadding, content, composer, changed, defaults)), drawn as an Android Button
 * (AndroidView): the content runs first and its text becomes the button's label; the shape is
 * filled with the colours' background for the enabled state, the padding applied, presses reported
 * to the interaction source, and a click runs onClick while the button is enabled. The elevation is
 * not drawn.
 */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void button(Function0<Unit> onClick, UiModifier modifier, boolean enabled, InteractionTracker interactionSource,
            Object elevation, CornerShape shape, ButtonColorSet colors, Padding contentPadding, Function3 content, UiComposer composer,
            int changed, int defaults) {
        LabelComposer row = new LabelComposer(composer.composer);
        content.invoke(RowContent.INSTANCE, row, 0);
        AndroidView_androidKt.AndroidView(ButtonFactory.INSTANCE, modifier.modifier,
                new ButtonUpdate(onClick, enabled, interactionSource, shape, colors, contentPadding, row.label), composer.composer, 0, 0);
    }

    /** The composer a button's content runs with: the Text in it leaves its label here. */
    public static final class LabelComposer extends UiComposer {
        public TextComposables.Label label;

        public LabelComposer(Composer composer) {
            super(composer);
        }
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
            button.setAllCaps(false);
            return button;
        }
    }

    /** Applies the label, the enabled state, the shape and colours, the padding and the actions on every composition. */
    public static final class ButtonUpdate extends Lambda<Unit> implements Function1<View, Unit> {
        public final Function0<Unit> onClick;
        public final boolean enabled;
        public final InteractionTracker interactionSource;
        public final CornerShape shape;
        public final ButtonColorSet colors;
        public final Padding contentPadding;
        public final TextComposables.Label label;

        public ButtonUpdate(Function0<Unit> onClick, boolean enabled, InteractionTracker interactionSource, CornerShape shape,
                ButtonColorSet colors, Padding contentPadding, TextComposables.Label label) {
            super(1);
            this.onClick = onClick;
            this.enabled = enabled;
            this.interactionSource = interactionSource;
            this.shape = shape;
            this.colors = colors;
            this.contentPadding = contentPadding;
            this.label = label;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public Unit invoke(View view) {
            Button button = (Button) view;
            button.setEnabled(enabled);
            button.setTextColor(ColorUtils.argb(colors.content(enabled)));
            if (label != null) {
                label.invoke(button);
            }
            button.setBackground(shape.filled(ColorUtils.argb(colors.background(enabled))));
            contentPadding.applyTo(button);
            button.setOnClickListener(v -> {
                if (v.isEnabled()) {
                    onClick.invoke();
                }
            });
            button.setOnTouchListener((v, event) -> {
                if (interactionSource != null) {
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_DOWN) {
                        interactionSource.press(true);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        interactionSource.press(false);
                    }
                }
                return false;
            });
            return Unit.INSTANCE;
        }
    }
}
