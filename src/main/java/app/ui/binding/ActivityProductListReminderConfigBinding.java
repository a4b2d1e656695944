/*
 * Inflates the reminder layout and resolves every required view by id exactly once. find throws at
 * the first id the layout lacks. The superclass is handed the custom period container, its input
 * and the unit spinner. This class then fills its own fields, and otherPeriodEditText takes the
 * inherited otherPeriodInput instead of a second lookup. inflate is the only way to build one,
 * since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dpro.widgets.WeekdaysPicker;

import app.databinding.ProductListReminderConfigBinding;
import caltanor.fgl.com.maerainha.R;

/**
 * The views of the list reminder screen (layout activity_product_list_reminder_config). The preset
 * intervals are the radio buttons weekly, biweekly and monthly (7, 15 and 30 days); the custom
 * amount field is otherPeriodEditText, the same view as otherPeriodInput.
 */
public final class ActivityProductListReminderConfigBinding extends ProductListReminderConfigBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final RadioGroup modeRadioGroup;

  @NonNull
  public final RadioButton weekdayModeButton;

  @NonNull
  public final RadioButton periodModeButton;

  @NonNull
  public final WeekdaysPicker weekdaysPicker;

  @NonNull
  public final LinearLayout periodContainer;

  @NonNull
  public final RadioGroup periodRadioGroup;

  @NonNull
  public final RadioButton sevenDaysButton;

  @NonNull
  public final RadioButton fifteenDaysButton;

  @NonNull
  public final RadioButton thirtyDaysButton;

  @NonNull
  public final EditText otherPeriodEditText;

  @NonNull
  public final EditText sendTimeEditText;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so a binding exists only through inflate with this layout; any other root would fail
   * in find.
   */
  private ActivityProductListReminderConfigBinding(@NonNull LinearLayout rootView) {
    // Java requires super to run first, so these three lookups happen in its argument list, before
    // rootView is stored; that is why find is given the rootView parameter directly.
    super(find(rootView, R.id.otherPeriodContainer), find(rootView, R.id.otherPeriodInput),
        find(rootView, R.id.periodUnitSpinner));
    this.rootView = rootView;
    this.labelTextView = find(rootView, R.id.labelTextView);
    this.modeRadioGroup = find(rootView, R.id.modeRadioGroup);
    this.weekdayModeButton = find(rootView, R.id.weekdayModeButton);
    this.periodModeButton = find(rootView, R.id.periodModeButton);
    this.weekdaysPicker = find(rootView, R.id.weekdaysPicker);
    this.periodContainer = find(rootView, R.id.periodContainer);
    this.periodRadioGroup = find(rootView, R.id.periodRadioGroup);
    // Field names and layout ids differ here: the field sevenDaysButton is looked up by the id
    // weekly, and the same holds for the next two fields.
    this.sevenDaysButton = find(rootView, R.id.weekly);
    this.fifteenDaysButton = find(rootView, R.id.biweekly);
    this.thirtyDaysButton = find(rootView, R.id.monthly);
    // Reads the inherited otherPeriodInput rather than looking the id up again, so this field and
    // that name refer to one EditText.
    this.otherPeriodEditText = this.otherPeriodInput;
    this.sendTimeEditText = find(rootView, R.id.sendTimeEditText);
    this.saveButton = find(rootView, R.id.saveButton);
  }

  @NonNull
  public static ActivityProductListReminderConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into LayoutParams.
    // Whoever adds this root to a window or parent supplies them.
    View root = inflater.inflate(R.layout.activity_product_list_reminder_config, null, false);
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException before any
    // lookup runs.
    return new ActivityProductListReminderConfigBinding((LinearLayout) root);
  }

  // A view the layout must have; a missing one fails with its resource name.
  private static <T extends View> T find(View root, int id) {
    // findChildViewById searches below the root's children, so an id set only on the root itself
    // is not found here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName turns the numeric id back into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
