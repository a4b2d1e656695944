/*
 * Inflates the notice dialog layout with no parent and checks that its five required views exist
 * before handing back the root and four of them. The scroll view around the description is only
 * checked, not kept, so a layout without it still makes inflate fail with that id in the message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import caltanor.fgl.com.maerainha.R;

public final class NoticeDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.app_notice_dialog, null, false);
    // id is reassigned before every lookup, so the shared message below names the exact view that
    // was not found.
    int id;
    missingId: {
      id = R.id.descriptionScrollView;
      ScrollView descriptionScrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
      if (descriptionScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) ViewBindings.findChildViewById(view, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast expects the top element of
      // app_notice_dialog to be a ConstraintLayout.
      return new NoticeDialogBinding((ConstraintLayout) view, descriptionTextView, imageView,
          logoImageView, okButton);
    }
    // Thrown as a NullPointerException carrying the resource name of the id not found, for example
    // okButton's name when only the button is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Takes ready views and checks nothing, so code that builds it directly must pass the right
   * ones.
   */
  public NoticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull ImageView logoImageView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.logoImageView = logoImageView;
    this.okButton = okButton;
  }

}
