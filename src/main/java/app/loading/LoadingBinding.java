package app.loading;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * One binding class for layouts that have a root and two views; kind says which layout
 * (4: progress_dialog, with the progress bar and the message in that order).
 */
public final class LoadingBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public final int kind;

  public LoadingBinding(@NonNull ViewGroup root, @NonNull View firstView, @NonNull View secondView,
      int kind) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.kind = kind;
  }

  @NonNull
  public ViewGroup getRoot() {
    return root;
  }
}
