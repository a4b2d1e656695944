package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

/**
 * The custom-interval views of the list reminder screen (layout
 * activity_product_list_reminder_config): the box, its amount and its unit. The screen's full
 * binding, ActivityProductListReminderConfigBinding, extends this one.
 */
public class ProductListReminderConfigBinding {
  @NonNull
  public final View otherPeriodContainer;

  @NonNull
  public final EditText otherPeriodInput;

  @NonNull
  public final Spinner periodUnitSpinner;

  protected ProductListReminderConfigBinding(@NonNull View otherPeriodContainer,
      @NonNull EditText otherPeriodInput, @NonNull Spinner periodUnitSpinner) {
    this.otherPeriodContainer = otherPeriodContainer;
    this.otherPeriodInput = otherPeriodInput;
    this.periodUnitSpinner = periodUnitSpinner;
  }
}
