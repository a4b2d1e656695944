package app.syvenix.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for a product suggestion: null once received, or the
 * server's message.
 */
public interface SuggestionResultListener extends Function1<String, Unit> {
}
