package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Stand-in for the compose runtime's ComposerImpl under the name the app's LatoButton uses for its
 * restart group (runtime.UiComposerImpl): the group, slot and change calls of the served Composer.
 * nextSlot/updateValue are rememberedValue/updateRememberedValue, end(false) ends a replaceable
 * group and end(true) a node.
 */
public final class UiComposerImpl extends UiComposer {
    public UiComposerImpl(Composer composer) {
        super(composer);
    }

    public boolean changed(boolean value) {
        return composer.changed(value);
    }

    public boolean changed(long value) {
        return composer.changed(value);
    }

    public boolean changed(Object value) {
        return composer.changed(value);
    }

    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    public void startReplaceableGroup(int key) {
        composer.startReplaceableGroup(key);
    }

    public Object nextSlot() {
        return composer.rememberedValue();
    }

    public void updateValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public void end(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }

    /** The group's recompose scope, or null when the group needs none (nothing it read can change). */
    public RestartScope endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        return scope == null ? null : new RestartScope(scope);
    }
}
