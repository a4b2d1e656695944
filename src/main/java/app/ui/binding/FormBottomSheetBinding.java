/*
 * One binding type serves six different layouts. Each constructor stores its root and six child
 * views into the same generic fields and records which layout it came from in variant. Because the
 * widgets differ per layout, most fields are typed View and their names rarely match what they
 * hold, so callers must know the variant before casting. inflate builds variant 1 from the payment
 * type sheet and bind builds variant 3 from an already inflated drawer header; the other variants
 * can only be made by calling their constructors directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.caltanor.core.views.SpinnerView;

import androidx.viewbinding.ViewBindings;

import caltanor.fgl.com.maerainha.R;

public final class FormBottomSheetBinding {
  // Which of the layouts this binding was built from.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * The one child field typed TextView; every constructor passes a TextView here, though in
   * variant 1 it holds the view with id subtitle.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View subtitleTextView;

  @NonNull
  public final View refuseButton;

  @NonNull
  public final View marketNameTextView;

  @NonNull
  public final View marketLogo;

  @NonNull
  public final View topContainer;

  /**
   * The drawer header's views (variant 3) under the names the catalog screen of brand 349 uses:
   * logo, delivery method name, CEP line, "touch to change" hint and the delivery method row.
   */
  public View marketLogoImageView;
  public View deliveryMethodNameTextView;
  public View clientCepTextView;
  public View touchToChangeTextView;
  public View changeDeliveryLayout;

  /**
   * The payment type sheet's views (variant 1, form_bottom_sheet_fragment) under the names the
   * sheets use: the groups' (or types') list, the compose confirm area and the close button.
   */
  public View recyclerView;
  public View paymentTypesRecyclerView;
  public View extraView;
  public View composeView;
  public View actionButton;

  /**
   * Built by bind: the hint text lands in titleTextView, the CEP text in subtitleTextView, the
   * delivery method row in refuseButton, the method name in marketNameTextView and the text found
   * by id market_name_text_view in topContainer.
   */
  public FormBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull TextView subtitleTextView,
      @NonNull LinearLayout refuseButton, @NonNull TextView marketNameTextView,
      @NonNull ImageView marketLogo, @NonNull TextView topContainer) {
    this.variant = 3;
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.refuseButton = refuseButton;
    this.marketNameTextView = marketNameTextView;
    this.marketLogo = marketLogo;
    this.topContainer = topContainer;
    this.marketLogoImageView = marketLogo;
    this.deliveryMethodNameTextView = marketNameTextView;
    this.clientCepTextView = subtitleTextView;
    this.touchToChangeTextView = titleTextView;
    this.changeDeliveryLayout = refuseButton;
  }

  /**
   * Variant 4 has a RelativeLayout root, with a toolbar in marketLogo, an app bar in topContainer
   * and an EditText in subtitleTextView; no alias is set.
   */
  public FormBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton marketNameTextView, @NonNull EditText subtitleTextView,
      @NonNull Button refuseButton, @NonNull TextView titleTextView, @NonNull Toolbar marketLogo,
      @NonNull AppBarLayout topContainer) {
    this.variant = 4;
    this.rootView = rootView;
    this.marketNameTextView = marketNameTextView;
    this.subtitleTextView = subtitleTextView;
    this.refuseButton = refuseButton;
    this.titleTextView = titleTextView;
    this.marketLogo = marketLogo;
    this.topContainer = topContainer;
  }

  /**
   * Variant 2 puts a CheckBox in subtitleTextView and an image in marketNameTextView; no alias is
   * set.
   */
  public FormBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox subtitleTextView, @NonNull ConstraintLayout marketLogo,
      @NonNull LinearLayout refuseButton, @NonNull AppCompatImageView marketNameTextView,
      @NonNull TextView titleTextView, @NonNull TextView topContainer) {
    this.variant = 2;
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.marketLogo = marketLogo;
    this.refuseButton = refuseButton;
    this.marketNameTextView = marketNameTextView;
    this.titleTextView = titleTextView;
    this.topContainer = topContainer;
  }

  /**
   * Built by inflate; the arguments are positional, so the view with id title ends up in
   * marketLogo and the one with id topContainer in marketNameTextView.
   */
  public FormBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView subtitleTextView, @NonNull RecyclerView topContainer,
      @NonNull Button refuseButton, @NonNull TextView titleTextView, @NonNull TextView marketLogo,
      @NonNull LinearLayout marketNameTextView) {
    this.variant = 1;
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.topContainer = topContainer;
    this.refuseButton = refuseButton;
    this.titleTextView = titleTextView;
    this.marketLogo = marketLogo;
    this.marketNameTextView = marketNameTextView;
    this.recyclerView = topContainer;
    this.paymentTypesRecyclerView = topContainer;
    this.extraView = subtitleTextView;
    this.composeView = subtitleTextView;
    this.actionButton = refuseButton;
  }

  /**
   * Variant 0 holds a SpinnerView, a list in topContainer and an ImageButton in
   * marketNameTextView; no alias is set.
   */
  public FormBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerView subtitleTextView, @NonNull ImageView marketLogo,
      @NonNull Button refuseButton, @NonNull ImageButton marketNameTextView,
      @NonNull RecyclerView topContainer, @NonNull TextView titleTextView) {
    this.variant = 0;
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.marketLogo = marketLogo;
    this.refuseButton = refuseButton;
    this.marketNameTextView = marketNameTextView;
    this.topContainer = topContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Variant 5 has two TabLayouts, in marketLogo and refuseButton, and a ConstraintLayout in
   * marketNameTextView.
   */
  public FormBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerView subtitleTextView, @NonNull TabLayout marketLogo,
      @NonNull TextView titleTextView, @NonNull TabLayout refuseButton,
      @NonNull RecyclerView topContainer, @NonNull ConstraintLayout marketNameTextView) {
    this.variant = 5;
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.marketLogo = marketLogo;
    this.titleTextView = titleTextView;
    this.refuseButton = refuseButton;
    this.topContainer = topContainer;
    this.marketNameTextView = marketNameTextView;
  }

  /** The root view, whatever its type. */
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public ViewGroup getRoot() {
    // Variants 0, 1, 2 and 5 take a ConstraintLayout root, variant 3 a LinearLayout and variant 4
    // a RelativeLayout, so the default branch returns the root uncast.
    switch (this.variant) {
      case 0: {
        return (ConstraintLayout) rootView;
      }
      case 1: {
        return (ConstraintLayout) rootView;
      }
      case 2: {
        return (ConstraintLayout) rootView;
      }
      default: {
        return rootView;
      }
    }
  }

  @NonNull
  public static FormBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped, so the container the caller
    // adds the view to decides its size.
    View view = inflater.inflate(R.layout.form_bottom_sheet_fragment, null, false);
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first view
    // not found for the message below.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.recycler_view_payment;
      RecyclerView recyclerViewPayment = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.refuseButton;
      Button refuseButton = (Button) ViewBindings.findChildViewById(view, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; casting the root expects the top element of
      // form_bottom_sheet_fragment to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new FormBottomSheetBinding((ConstraintLayout) view, composeView, recyclerViewPayment,
          refuseButton, subtitle, title, topContainer);
    }
    // The message carries the resource name of the id not found; the failure is a
    // NullPointerException, so callers catching other exception types will not see it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_delivery_method_hint_text_view;
      TextView changeDeliveryMethodHintTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryMethodHintTextView == null) {
        break missingId;
      }

      id = R.id.client_cep_text_view;
      TextView clientCepTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clientCepTextView == null) {
        break missingId;
      }

      id = R.id.delivery_method_linear_layout;
      LinearLayout deliveryMethodLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodLinearLayout == null) {
        break missingId;
      }

      id = R.id.delivery_method_name_text_view;
      TextView deliveryMethodNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodNameTextView == null) {
        break missingId;
      }

      id = R.id.market_logo;
      ImageView marketLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (marketLogo == null) {
        break missingId;
      }

      id = R.id.market_name_text_view;
      TextView marketNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (marketNameTextView == null) {
        break missingId;
      }

      // Passes the market_name_text_view text last, so it is stored in topContainer rather than in
      // marketNameTextView.
      return new FormBottomSheetBinding((LinearLayout) rootView, changeDeliveryMethodHintTextView,
          clientCepTextView, deliveryMethodLinearLayout, deliveryMethodNameTextView, marketLogo,
          marketNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
