package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for telling the store the customer arrived: null once
 * told, or the server's message.
 */
public interface ArrivalListener extends Function1<String, Unit> {
}
