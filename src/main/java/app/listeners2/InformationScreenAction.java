/*
 * Composable content lambda for the information screen. It draws one LatoButton in the primary
 * style with 16 sp text, and its click action is an InformationButtonAction for the activity.
 */
package app.listeners2;

import app.compose.buttons.LatoButtonKt;
import app.compose.theme.ButtonStyles;
import androidx.compose.ui.unit.TextUnitKt;

import com.caltanor.core.activities.InformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InformationScreenAction extends Lambda implements Function2 {

    public final InformationActivity activity;

    public InformationScreenAction(InformationActivity informationActivity) {
        super(2);
        this.activity = informationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // If the change flags masked with 11 equal 2 and the composer may skip, nothing is emitted
        // and the group is skipped. Otherwise the button is composed.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LatoButtonKt.LatoButton(true, null, null, ButtonStyles.primary(), TextUnitKt.getSp(16), new InformationButtonAction(this.activity), runtime.UiComposer.of(composer), 27654, 6);
        }
        return Unit.INSTANCE;
    }
}
