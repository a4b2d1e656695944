/*
 * Reports a choice on a radio group for one review question. When the checked button changes, it
 * passes the question's id and the checked button's visible text to the callback.
 */
package app.ui.adapters;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerListener implements RadioGroup.OnCheckedChangeListener {
   public final Function2 updateAswersCallback;
   public final CustomReviewQuestion question;

   public QuestionAnswerListener(CustomReviewQuestion question, Function2 updateAswersCallback) {
      this.updateAswersCallback = updateAswersCallback;
      this.question = question;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      Function2 updateAswersCallback = this.updateAswersCallback;
      // Throws if the callback or question was null at construction; nothing is sent in that case.
      Intrinsics.checkNotNullParameter(updateAswersCallback, "$updateAswersCallback");
      CustomReviewQuestion question = this.question;
      Intrinsics.checkNotNullParameter(question, "$question");
      TextView checkedButton = (RadioButton) group.findViewById(checkedId);
      // The answer sent is the button's label, not its view id, so renaming a label changes the
      // answer passed on.
      updateAswersCallback.invoke(question.getId(), checkedButton.getText().toString());
   }
}
