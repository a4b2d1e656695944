/*
 * Holds the views of one checkbox list row so an adapter reads them as fields instead of looking
 * them up on every bind. inflate builds it from checkbox_recyclerview_item under a RecyclerView
 * parent, and the second constructor fills the same fields from a button-based row. Each row view
 * is also stored under a second field name. The shared fields are typed View so that both
 * constructors' widgets fit.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import caltanor.fgl.com.maerainha.R;

public final class CheckBoxItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View checkBoxOptions;

  @NonNull
  public final View layout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTextView;

  // The same views under the names the bag rows read them by.
  public final TextView nameTextView;

  public final View checkBox;

  public final View line;

  /**
   * Used by inflate; nameTextView, checkBox and line end up as the same objects as titleTextView,
   * checkBoxOptions and lineView.
   */
  public CheckBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBoxOptions,
      @NonNull ConstraintLayout layout, @NonNull View lineView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkBoxOptions = checkBoxOptions;
    this.layout = layout;
    this.lineView = lineView;
    this.titleTextView = titleTextView;
    this.nameTextView = titleTextView;
    this.checkBox = checkBoxOptions;
    this.line = lineView;
  }

  /**
   * Here checkBox holds an ImageView and layout holds a Button, so callers must check the widget
   * type before casting either field.
   */
  public CheckBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView,
      @NonNull Button layout, @NonNull ImageView checkBoxOptions,
      @NonNull TextView lineView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.layout = layout;
    this.checkBoxOptions = checkBoxOptions;
    this.lineView = lineView;
    this.nameTextView = titleTextView;
    this.checkBox = checkBoxOptions;
    this.line = lineView;
  }

  @NonNull
  public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToRoot is false because the RecyclerView adds the row itself; the parent only supplies
    // the layout params the row's root is measured with.
    View view = inflater.inflate(R.layout.checkbox_recyclerview_item, parent, false);
    int id;
    missingId: {
      id = R.id.checkBoxOptions;
      CheckBox checkBoxOptions = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (checkBoxOptions == null) {
        break missingId;
      }

      // layout and rootView end up as the same root view, cast twice.
      ConstraintLayout layout = (ConstraintLayout) view;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(view, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CheckBoxItemBinding((ConstraintLayout) view, checkBoxOptions, layout, line,
          titleTextView);
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
