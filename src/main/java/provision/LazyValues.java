package provision;

/**
 * A value that is asked of its provider once, at the first provide(), and kept.
 */
public final class LazyValues implements ValueProvider {
    public final ValueProvider source;
    public Object value;
    public boolean provided;

    public LazyValues(ValueProvider source) {
        this.source = source;
    }

    public static LazyValues wrap(ValueProvider source) {
        return new LazyValues(source);
    }

    @Override
    public synchronized Object provide() {
        if (!provided) {
            value = source.provide();
            provided = true;
        }
        return value;
    }
}
