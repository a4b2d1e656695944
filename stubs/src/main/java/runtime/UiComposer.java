package runtime;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for the compose runtime's Composer under the name the app's LatoButton takes it
 * (runtime.UiComposer): it holds the served androidx.compose.runtime.Composer that the compose view
 * passes to the composable, and forwards every call to it. Callers that hold the served Composer
 * hand it over with {@link #of}.
 */
public abstract class UiComposer {
    public final Composer composer;

    protected UiComposer(Composer composer) {
        this.composer = composer;
    }

    public static UiComposer of(Composer composer) {
        return new UiComposerImpl(composer);
    }

    public UiComposerImpl startRestartGroup(int key) {
        return new UiComposerImpl(composer.startRestartGroup(key));
    }

    public boolean isSkipping() {
        return composer.getSkipping();
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }

    /** Composer.Companion: EMPTY is what an unwritten remembered slot holds (Composer.Empty). */
    public static final class Companion {
        public static final Object EMPTY = Composer.Companion.getEmpty();

        private Companion() {
        }
    }
}
