package app.listeners2;

import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless validator, shared through INSTANCE. Returns Boolean true only when the field holds at
 * least two words.
 */
public final class FullNameValidator extends Lambda implements Function1 {

    public static final FullNameValidator INSTANCE = new FullNameValidator();

    public FullNameValidator() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        Intrinsics.checkNotNullParameter(editText, "it");
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "it.text");
        // Valid when the text has at least two non-blank words
        Iterable iterable = (Iterable) kotlin.text.StringsKt.split(text, new String[]{" "}, false, 0);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            boolean z = true;
            if (!hasNext) {
                // Empty text or a single word gives false.
                return Boolean.valueOf(arrayList.size() >= 2);
            }
            Object next = it.next();
            // A piece is kept only when trimmed form is not empty. Pieces are counted without
            // de-duplication, so the same word typed twice still passes.
            if (kotlin.text.StringsKt.trim((String) next).toString().length() <= 0) {
                z = false;
            }
            if (z) {
                arrayList.add(next);
            }
        }
    }
}
