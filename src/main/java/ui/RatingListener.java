package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for an order's rating: null once saved, or the
 * server's message.
 */
public interface RatingListener extends Function1<String, Unit> {
}
