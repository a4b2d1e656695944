package runtime;

import androidx.compose.runtime.State;

/**
 * Stand-in for the compose runtime's State under the name the app's LatoButton reads it
 * (runtime.ValueState): getValue reads the served State, so a composition that reads it is
 * recomposed when it changes.
 */
public final class ValueState<T> {
    public final State<T> state;

    public ValueState(State<T> state) {
        this.state = state;
    }

    public T getValue() {
        return state.getValue();
    }
}
