/*
 * Lays out its views in code: a vertical layout with the prompt, a date field wrapped by binding,
 * and a Cancel/Confirm row. Neither button dismisses the dialog. Because back presses and outside
 * taps are also disabled, the two callbacks are the only way it ends.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import network.HtmlFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Asks the customer's birth date (dd/MM/yyyy) before an adult-only category opens. Confirming a
 * valid date hands the dialog and the date to onSubmit; cancelling hands the dialog to onConfirm.
 * Both callers dismiss the dialog themselves.
 */
public final class BirthDatePickerDialog extends Dialog {
    public static final int defaultFlags = 0;
    /**
     * Receives the dialog and the raw typed text, only after that text has passed
     * HtmlFormatter.isValid.
     */
    public final Function2<? super BirthDatePickerDialog, ? super String, ?> onSubmit;
    /**
     * Called by the Cancel button, with only the dialog.
     */
    public final Function1<? super BirthDatePickerDialog, ?> onConfirm;
    public EditText editText;
    /** The date field as MainClickListener (kind 12) reads it. */
    public binding.CardItemBinding binding;

    public BirthDatePickerDialog(Context context, Function2<? super BirthDatePickerDialog, ? super String, ?> onSubmit,
            Function1<? super BirthDatePickerDialog, ?> onConfirm) {
        super(context);
        this.onSubmit = onSubmit;
        this.onConfirm = onConfirm;
        // Back presses and outside taps do not close the dialog, so one of the two buttons must be
        // used.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Converts 16 dp of padding to pixels by screen density; at density 2.0 that is 32 px, and
        // at 1.5 it is 24 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("Esta categoria \u00e9 restrita a maiores de 18 anos. Informe sua data de nascimento:");
        layout.addView(title);
        editText = new EditText(context);
        // binding wraps this same EditText, so reading the date through it or through editText
        // gives the same text.
        binding = new binding.CardItemBinding(editText);
        editText.setHint("dd/mm/aaaa");
        // Requests a date-style keyboard but does not enforce the dd/mm/aaaa format; the check on
        // confirm does that.
        editText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        layout.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("Cancelar");
        cancel.setOnClickListener(view -> onConfirm.invoke(this));
        Button ok = new Button(context);
        ok.setText("Confirmar");
        ok.setOnClickListener(view -> {
            String date = editText.getText().toString();
            // Only a complete, existing date is taken; otherwise the dialog waits.
            if (date.length() > 0 && HtmlFormatter.isValid(date)) {
                onSubmit.invoke(this, date);
            } else {
                // An empty or invalid entry only marks the field; nothing is handed on and the
                // dialog stays open.
                editText.setError("Data inv\u00e1lida");
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        layout.addView(buttons);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
