package interaction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/**
 * Stand-in for compose foundation's MutableInteractionSource implementation (not served): the
 * pressed flag in a served MutableState, so what reads it is recomposed when a press starts or ends.
 */
public final class InteractionTrackerImpl implements InteractionTracker {
    private final MutableState<Boolean> pressed = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public void press(boolean pressed) {
        this.pressed.setValue(pressed);
    }

    @Override
    public State<Boolean> pressedState() {
        return pressed;
    }
}
