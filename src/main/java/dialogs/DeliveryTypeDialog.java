package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.ViewBindings;
import app.ui.binding.DocumentInputBinding;
import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.functions.Function2;
import listeners.MixClickListener;

/**
 * Asks for the customer's CPF or CNPJ when the chosen market restricts its delivery methods by
 * document. The confirm button (MixClickListener, document kind) checks the number and hands it to
 * onDocumentConfirmed with PHYSICAL for a CPF and JURIDICAL for a CNPJ.
 */
public final class DeliveryTypeDialog extends Dialog {
    /** MixClickListener takes every kind above 15 as this dialog's confirm button. */
    private static final int CONFIRM_KIND = 16;

    public final Context hostContext;
    public final Function2 onDocumentConfirmed;
    public DocumentInputBinding binding;

    public DeliveryTypeDialog(Context context, Function2 onDocumentConfirmed) {
        super(context);
        this.hostContext = context;
        this.onDocumentConfirmed = onDocumentConfirmed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.document_input_dialog, null, false);
        int id = R.id.confirmButton;
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
            id = R.id.documentInput;
            EditText documentInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (documentInput != null) {
                this.binding = new DocumentInputBinding((LinearLayout) view, confirmButton, documentInput);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(this.binding.getRoot());
                this.binding.confirmButton.setOnClickListener(new MixClickListener(this, CONFIRM_KIND));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void show() {
        super.show();
        // Transparent, so only the layout's rounded background shows.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
