/*
 * Keeps the compose area, the list and the confirm button of one screen as fields; the root passed
 * in is not stored, so callers that need it must keep their own reference.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ComposeListBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button confirmButton;

  public ComposeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView,
      @NonNull Button confirmButton) {
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }
}
