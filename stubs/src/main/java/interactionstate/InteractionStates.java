package interactionstate;

import interaction.InteractionTracker;
import runtime.UiComposer;
import runtime.ValueState;

/**
 * Stand-in for compose foundation's collectIsPressedAsState (not served) under the name the app's
 * LatoButton calls (interactionstate.InteractionStates.collectPressedState(source, composer,
 * changed)): whether the source's button is pressed, as a state that recomposes its reader.
 */
public final class InteractionStates {
    private InteractionStates() {
    }

    public static ValueState<Boolean> collectPressedState(InteractionTracker source, UiComposer composer, int changed) {
        return new ValueState<>(source.pressedState());
    }
}
