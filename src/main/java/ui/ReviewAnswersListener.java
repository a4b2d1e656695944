package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for the answers to a review questionnaire: null once
 * saved, or the server's message.
 */
public interface ReviewAnswersListener extends Function1<String, Unit> {
}
