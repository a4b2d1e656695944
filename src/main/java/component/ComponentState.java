package component;

/** The state part of an assembled component. */
public interface ComponentState {
}
