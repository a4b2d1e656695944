package com.caltanor.core.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for removing a saved card: null once removed, or the
 * server's message.
 */
public interface CardRemovalListener extends Function1<String, Unit> {
}
