package component;

/** The settings part of an assembled component. */
public interface ComponentSettings {
}
