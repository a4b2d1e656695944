package interaction;

import androidx.compose.runtime.State;

/**
 * Stand-in for compose foundation's MutableInteractionSource (not served) under the name the app's
 * LatoButton passes to its button (interaction.InteractionTracker): the button reports presses with
 * press(true) and press(false), and pressedState() is the served State that holds whether it is
 * pressed.
 */
public interface InteractionTracker {
    void press(boolean pressed);

    State<Boolean> pressedState();
}
