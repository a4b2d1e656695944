/*
 * Keeps the document dialog's root row, its confirm button and its text field together. The
 * constructor only stores them, and since the root is private, callers reach it only through
 * getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Views of R.layout.document_input_dialog (dialogs.DeliveryTypeDialog).
 */
public final class DocumentInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText documentInput;

  public DocumentInputBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull EditText documentInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.documentInput = documentInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
