package component;

/** The runtime part of an assembled component. */
public interface ComponentRuntime {
}
