/*
 * Carries the views of the checkout form, each under two names: a generic name and the name the
 * payment screen reads it by, so both sets of callers see the same objects. The constructor takes
 * every view positionally and copies each one into its generic field, then into its alias. Only
 * bindingContent, and so countdownFrame, may be null; every other view is marked required. Nothing
 * here inflates or looks up views, so whoever builds it must find them in the layout first.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.OperatingTimeItemBinding;

public final class CheckoutFormBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The one checkbox behind captureCheckbox and acceptHigherValueCheckbox, so checking it through
   * any of the three names changes it for all of them.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * headerCardView is read as captureUpContainer and headerTitleTextView as cartTotalTextView.
   */
  @NonNull
  public final CardView headerCardView;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * composeView has no alias; only this generic name reaches it.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * May be null, unlike every other view here; countdownFrame copies it, so callers using either
   * name must check for null first.
   */
  @Nullable
  public final OperatingTimeItemBinding bindingContent;

  /**
   * optionsLinearLayout and the three label texts after it are read as couponsContainer,
   * couponsDescriptionTextView, couponsHintTextView and customBagsValueTextView.
   */
  @NonNull
  public final LinearLayout optionsLinearLayout;

  @NonNull
  public final TextView firstLabelTextView;

  @NonNull
  public final TextView secondLabelTextView;

  @NonNull
  public final TextView thirdLabelTextView;

  /**
   * Stored again as deliveryPaymentCheckbox; the delivery payment block runs from this field
   * through secondIconImageView, in the same order as the delivery payment aliases.
   */
  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final TextView firstValueTextView;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ImageView firstIconImageView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView secondIconImageView;

  /**
   * fifthTextView through eighthTextView hold, in order, the delivery tax, discount, friend
   * campaign credit info and friend campaign credit texts.
   */
  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final LinearLayout detailsLinearLayout;

  /**
   * detailsLinearLayout and editButton are read as friendCampaignLinearLayout and infoButton.
   */
  @NonNull
  public final ImageButton editButton;

  /**
   * thirdContainer and inputEditText are the limit input row, read as limitContainer and
   * limitEditText.
   */
  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final EditText inputEditText;

  /**
   * The online payment block mirrors the delivery one: thirdCheckBox, fourthContainer,
   * ninthTextView, fifthContainer, thirdIconImageView, tenthTextView and fourthIconImageView map
   * in the same order to the online payment fields.
   */
  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final ConstraintLayout fourthContainer;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final ConstraintLayout fifthContainer;

  @NonNull
  public final ImageView thirdIconImageView;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final ImageView fourthIconImageView;

  /**
   * Read by callers as orderTotalTextView.
   */
  @NonNull
  public final TextView eleventhTextView;

  /**
   * footerCardView is read as paymentsCardView and footerTextView as serviceTaxTextView.
   */
  @NonNull
  public final CardView footerCardView;

  @NonNull
  public final TextView footerTextView;

  /*
   * The same views under the ids of order_finalization_activity, as the payment screen
   * (LandeTiaActivity) reads them. acceptHigherValueCheckbox is the capture checkbox.
   */
  public final ConstraintLayout root;
  /**
   * Each alias is final and set once from its generic counterpart, so it can't be reassigned and
   * both names always point to the same object.
   */
  public final ImageButton backButton;
  public final CheckBox captureCheckbox;
  public final CheckBox acceptHigherValueCheckbox;
  public final CardView captureUpContainer;
  public final TextView cartTotalTextView;
  public final OperatingTimeItemBinding countdownFrame;
  public final LinearLayout couponsContainer;
  public final TextView couponsDescriptionTextView;
  public final TextView couponsHintTextView;
  public final TextView customBagsValueTextView;
  public final CheckBox deliveryPaymentCheckbox;
  public final ConstraintLayout deliveryPaymentConstraint;
  public final TextView deliveryPaymentMethodDetailText;
  public final ConstraintLayout deliveryPaymentMethodDetailsContainer;
  public final ImageView deliveryPaymentMethodImage;
  public final TextView deliveryPaymentMethodTitle;
  public final ImageView deliveryPaymentTypeImage;
  public final TextView deliveryTaxTextView;
  public final TextView discountTextView;
  public final TextView friendCampaignCreditInfoTextView;
  public final TextView friendCampaignCreditTextView;
  public final LinearLayout friendCampaignLinearLayout;
  public final ImageButton infoButton;
  public final ConstraintLayout limitContainer;
  public final EditText limitEditText;
  public final CheckBox onlinePaymentCheckbox;
  public final ConstraintLayout onlinePaymentConstraint;
  public final TextView onlinePaymentMethodDetailText;
  public final ConstraintLayout onlinePaymentMethodDetailsContainer;
  public final ImageView onlinePaymentMethodImage;
  public final TextView onlinePaymentMethodTitle;
  public final ImageView onlinePaymentTypeImage;
  public final TextView orderTotalTextView;
  public final CardView paymentsCardView;
  public final TextView serviceTaxTextView;

  /**
   * Arguments are positional and many share a type, so swapping two of them compiles cleanly but
   * wires the wrong view under both of its names.
   */
  public CheckoutFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull CheckBox termsCheckBox,
      @NonNull CardView headerCardView, @NonNull TextView headerTitleTextView,
      @NonNull ComposeView composeView, @Nullable OperatingTimeItemBinding bindingContent,
      @NonNull LinearLayout optionsLinearLayout, @NonNull TextView firstLabelTextView,
      @NonNull TextView secondLabelTextView, @NonNull TextView thirdLabelTextView,
      @NonNull CheckBox secondCheckBox, @NonNull ConstraintLayout firstContainer,
      @NonNull TextView firstValueTextView, @NonNull ConstraintLayout secondContainer,
      @NonNull ImageView firstIconImageView, @NonNull TextView fourthTextView,
      @NonNull ImageView secondIconImageView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull LinearLayout detailsLinearLayout,
      @NonNull ImageButton editButton, @NonNull ConstraintLayout thirdContainer,
      @NonNull EditText inputEditText, @NonNull CheckBox thirdCheckBox,
      @NonNull ConstraintLayout fourthContainer, @NonNull TextView ninthTextView,
      @NonNull ConstraintLayout fifthContainer, @NonNull ImageView thirdIconImageView,
      @NonNull TextView tenthTextView, @NonNull ImageView fourthIconImageView,
      @NonNull TextView eleventhTextView, @NonNull CardView footerCardView,
      @NonNull TextView footerTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.termsCheckBox = termsCheckBox;
    this.headerCardView = headerCardView;
    this.headerTitleTextView = headerTitleTextView;
    this.composeView = composeView;
    this.bindingContent = bindingContent;
    this.optionsLinearLayout = optionsLinearLayout;
    this.firstLabelTextView = firstLabelTextView;
    this.secondLabelTextView = secondLabelTextView;
    this.thirdLabelTextView = thirdLabelTextView;
    this.secondCheckBox = secondCheckBox;
    this.firstContainer = firstContainer;
    this.firstValueTextView = firstValueTextView;
    this.secondContainer = secondContainer;
    this.firstIconImageView = firstIconImageView;
    this.fourthTextView = fourthTextView;
    this.secondIconImageView = secondIconImageView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.detailsLinearLayout = detailsLinearLayout;
    this.editButton = editButton;
    this.thirdContainer = thirdContainer;
    this.inputEditText = inputEditText;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthContainer = fourthContainer;
    this.ninthTextView = ninthTextView;
    this.fifthContainer = fifthContainer;
    this.thirdIconImageView = thirdIconImageView;
    this.tenthTextView = tenthTextView;
    this.fourthIconImageView = fourthIconImageView;
    this.eleventhTextView = eleventhTextView;
    this.footerCardView = footerCardView;
    this.footerTextView = footerTextView;
    // Aliases are copied from the parameters after the generic fields are set, so each pair holds
    // one object; only countdownFrame can end up null.
    this.root = rootView;
    this.backButton = closeButton;
    this.captureCheckbox = termsCheckBox;
    this.acceptHigherValueCheckbox = termsCheckBox;
    this.captureUpContainer = headerCardView;
    this.cartTotalTextView = headerTitleTextView;
    this.countdownFrame = bindingContent;
    this.couponsContainer = optionsLinearLayout;
    this.couponsDescriptionTextView = firstLabelTextView;
    this.couponsHintTextView = secondLabelTextView;
    this.customBagsValueTextView = thirdLabelTextView;
    this.deliveryPaymentCheckbox = secondCheckBox;
    this.deliveryPaymentConstraint = firstContainer;
    this.deliveryPaymentMethodDetailText = firstValueTextView;
    this.deliveryPaymentMethodDetailsContainer = secondContainer;
    this.deliveryPaymentMethodImage = firstIconImageView;
    this.deliveryPaymentMethodTitle = fourthTextView;
    this.deliveryPaymentTypeImage = secondIconImageView;
    this.deliveryTaxTextView = fifthTextView;
    this.discountTextView = sixthTextView;
    this.friendCampaignCreditInfoTextView = seventhTextView;
    this.friendCampaignCreditTextView = eighthTextView;
    this.friendCampaignLinearLayout = detailsLinearLayout;
    this.infoButton = editButton;
    this.limitContainer = thirdContainer;
    this.limitEditText = inputEditText;
    this.onlinePaymentCheckbox = thirdCheckBox;
    this.onlinePaymentConstraint = fourthContainer;
    this.onlinePaymentMethodDetailText = ninthTextView;
    this.onlinePaymentMethodDetailsContainer = fifthContainer;
    this.onlinePaymentMethodImage = thirdIconImageView;
    this.onlinePaymentMethodTitle = tenthTextView;
    this.onlinePaymentTypeImage = fourthIconImageView;
    this.orderTotalTextView = eleventhTextView;
    this.paymentsCardView = footerCardView;
    // serviceTaxTextView is the last alias; adding a view means adding a parameter, a generic
    // field and an alias together, or the two name sets drift apart.
    this.serviceTaxTextView = footerTextView;
  }
}
