package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the outcome of an Izio update: null when it succeeded, otherwise the error.
 */
public interface IzioUpdateCallback extends Function1<String, Unit> {
}
