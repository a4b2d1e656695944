/*
 * Checks that a name field holds at least two words. The text is split on single spaces, pieces
 * that are blank after trimming are dropped, and the rest are counted. NameInputBuilder uses it as
 * the assertion on the name input.
 */
package customer.dialog;

import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FullNameValidator extends Lambda<Boolean> implements Function1<EditText, Boolean> {
	public static final FullNameValidator INSTANCE = new FullNameValidator();

	public FullNameValidator() {
		super(1);
	}

	/** Valid when the text holds at least two non-blank words. */
	@Override
	public final Boolean invoke(EditText editText) {
		EditText editText2 = editText;
		Intrinsics.checkNotNullParameter(editText2, "it");
		Editable text = editText2.getText();
		Intrinsics.checkNotNullExpressionValue(text, "it.text");
		// Only the space character separates words. Example: "Ana  Souza" splits into "Ana", ""
		// and "Souza"; the empty piece is dropped, leaving 2, which is valid. "Ana\tSouza" stays a
		// single piece, which is invalid.
		Iterable iterable = (Iterable) kotlin.text.StringsKt.split(text, new String[]{" "}, false, 0);
		ArrayList arrayList = new ArrayList();
		Iterator it = iterable.iterator();
		while (it.hasNext()) {
			Object next = it.next();
			String str = (String) next;
			// Trimming here means a piece made only of other whitespace, such as a tab, is not
			// counted as a word.
			if (kotlin.text.StringsKt.trim(str).toString().length() > 0) {
				arrayList.add(next);
			}
		}
		return Boolean.valueOf(arrayList.size() >= 2);
	}
}
