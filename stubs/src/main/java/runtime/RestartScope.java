package runtime;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the compose runtime's recompose scope under the name the app's LatoButton gives it
 * (runtime.RestartScope, block in the field updateBlock): it registers with the served
 * ScopeUpdateScope, and when the runtime recomposes the group it calls the block set last with
 * that composer and the changed flags.
 */
public final class RestartScope {
    public Function2<UiComposer, Integer, ?> updateBlock;

    public RestartScope(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            updateBlock.invoke(UiComposer.of(composer), changed);
            return Unit.INSTANCE;
        });
    }
}
