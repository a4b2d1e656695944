package component;

import provision.ValueProvider;

/**
 * A component built from its settings, state and runtime, with two parts that are only made when
 * first asked for.
 */
public final class AssembledComponent {
    public final ComponentSettings settings;
    public final ValueProvider firstLazy;
    public final ValueProvider secondLazy;
    public final ComponentState state;
    public final ComponentRuntime runtime;

    public AssembledComponent(ComponentSettings settings, ValueProvider firstLazy, ValueProvider secondLazy, ComponentState state, ComponentRuntime runtime) {
        this.settings = settings;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.state = state;
        this.runtime = runtime;
    }
}
