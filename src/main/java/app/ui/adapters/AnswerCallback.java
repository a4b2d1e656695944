package app.ui.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives each answer of the review questionnaire: the question's id and the answer text.
 */
public interface AnswerCallback extends Function2<Integer, String, Unit> {
}
