/*
 * Bottom sheet that shows a saved card (masked number, credit or debit label, brand icon) next to
 * a CVV field with refuse and alter buttons. onCreateDialog inflates cvv_bottom_sheet and builds
 * the binding by hand. onStart, which the fragment lifecycle calls after the dialog exists,
 * attaches the CVV watcher and the button listeners and fills the card details from card.
 * onDismiss runs onDismissCallback after the normal dismissal. Callers set card, fragmentManager
 * and onDismissCallback before the sheet starts, since onStart reads them.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PagarMeCard;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import app.ui.binding.SearchBinding;
import app.feedback.DispatchingClickListener;
import java.util.List;
import app.listeners.ViewClickDispatcher;
import caltanor.fgl.com.maerainha.R;

public final class CvvBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
   public static final int DEFAULT_VALUE = 0;
   public List<PaymentTypeGroup> paymentTypeGroups;
   public PaymentTypeGroup selectedGroup;
   public PaymentType selectedPaymentType;
   public kotlin.jvm.functions.Function2<? super PaymentTypeGroup, ? super PaymentType, kotlin.Unit> onConfirm;
   public kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback;
   /**
    * Set in onCreateDialog; every later read checks it and throws an uninitialized property error
    * while it is still null.
    */
   public SearchBinding binding;
   /**
    * Last binding that received a CvvTextWatcher, compared by reference in onStart.
    */
   private SearchBinding watchedBinding;
   /**
    * Optional; when null, onStart gives the alter button no click listener.
    */
   public androidx.fragment.app.FragmentManager fragmentManager;
   /**
    * Card to show; when null, onStart leaves the card number, description and icon views as
    * inflated.
    */
   public PagarMeCard card;

   @Override
   public final int getTheme() {
      // Applies AppBottomSheetDialogTheme to the dialog this fragment creates.
      return R.style.AppBottomSheetDialogTheme;
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      // The base class builds the bottom sheet dialog; only its content is replaced here.
      Dialog dialog = super.onCreateDialog(bundle);
      // Inflated with no parent, so the view gets no layout params from a container before it
      // becomes the dialog content.
      View view = getLayoutInflater().inflate(R.layout.cvv_bottom_sheet, null, false);
      // Bind the required views, reporting the first one that is missing
      int missingId = R.id.alterButton;
      Button alterButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.alterButton);
      if (alterButton != null) {
         missingId = R.id.cardContainer;
         ConstraintLayout cardContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardContainer);
         if (cardContainer != null) {
            missingId = R.id.cardNumberValue;
            TextView cardNumberValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardNumberValue);
            if (cardNumberValue != null) {
               missingId = R.id.composeView;
               ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.composeView);
               if (composeView != null) {
                  missingId = R.id.cvvEditText;
                  EditText cvvEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cvvEditText);
                  if (cvvEditText != null) {
                     missingId = R.id.descriptionTextView;
                     TextView descriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.descriptionTextView);
                     if (descriptionTextView != null) {
                        missingId = R.id.paymentTypeImageView;
                        ImageView paymentTypeImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.paymentTypeImageView);
                        if (paymentTypeImageView != null) {
                           missingId = R.id.refuseButton;
                           Button refuseButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refuseButton);
                           if (refuseButton != null) {
                              missingId = R.id.subtitle;
                              // subtitle, title and topContainer must exist, but they are not kept
                              // in the binding.
                              if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle) != null) {
                                 missingId = R.id.title;
                                 if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                                    missingId = R.id.topCardContainer;
                                    LinearLayout topCardContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.topCardContainer);
                                    if (topCardContainer != null) {
                                       missingId = R.id.topContainer;
                                       if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.topContainer) != null) {
                                          // The root is cast to ConstraintLayout, so the layout's
                                          // top element must be one.
                                          ConstraintLayout root = (ConstraintLayout) view;
                                          this.binding = new SearchBinding(root, alterButton, cardContainer, cardNumberValue, composeView, cvvEditText, descriptionTextView, paymentTypeImageView, refuseButton, topCardContainer);
                                          // Only reached when all twelve lookups find a view; the
                                          // root then becomes the dialog's content.
                                          dialog.setContentView(root);
                                          return dialog;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if cvvEditText is absent, missingId still holds R.id.cvvEditText when the
      // chain stops, and its resource name ends the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onStart() {
      super.onStart();
      SearchBinding binding = this.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      TextView cvvEditText = binding.cvvEditText;
      // The watcher is added once per binding, so a later onStart does not stack another.
      if (watchedBinding != binding) {
         watchedBinding = binding;
         cvvEditText.addTextChangedListener(new CvvTextWatcher(this));
      }
      binding = this.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // This listener is set again on every start; setOnClickListener replaces the previous one,
      // so listeners do not pile up.
      binding.refuseButton.setOnClickListener(new ViewClickDispatcher(this, 10));
      androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
      if (fragmentManager != null) {
         binding = this.binding;
         if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Gets the fragment manager captured above, so a later change to the field does not reach
         // this listener.
         binding.alterButton.setOnClickListener(new DispatchingClickListener(10, this, fragmentManager));
      }

      PagarMeCard card = this.card;
      if (card != null) {
         binding = this.binding;
         if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         String currentTag = CoreApplication.currentTag;
         // card_digits formats the card's last four digits into the number label.
         String digits = CoreApplication.Companion.getContext().getString(R.string.card_digits, card.getLastFourDigits());
         binding.cardNumberValue.setText(digits);
         binding = this.binding;
         if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         String typeDescription;
         // areEqual accepts null, so a null type, or any type other than exactly "credit", shows
         // the debit text.
         if (kotlin.jvm.internal.Intrinsics.areEqual(card.getType(), "credit")) {
            typeDescription = "Cartão de Crédito";
         } else {
            typeDescription = "Cartão de Débito";
         }

         binding.descriptionTextView.setText(typeDescription);
         Context context;
         com.bumptech.glide.RequestBuilder<Drawable> request;
         // Brand names must match exactly, case included; any other brand loads ic_card_no_brand.
         // The brand must be non-null, because a switch on a String throws NullPointerException
         // for null.
         switch (card.getBrand()) {
            case "Maestro":
               context = CoreApplication.Companion.getContext();
               request = com.bumptech.glide.Glide.with(context).load(R.drawable.ic_card_brand_maestro);
               break;
            case "Mastercard":
               context = CoreApplication.Companion.getContext();
               request = com.bumptech.glide.Glide.with(context).load(R.drawable.ic_card_brand_mastercard);
               break;
            case "Elo":
               context = CoreApplication.Companion.getContext();
               request = com.bumptech.glide.Glide.with(context).load(R.drawable.ic_card_brand_elo);
               break;
            case "Amex":
               context = CoreApplication.Companion.getContext();
               request = com.bumptech.glide.Glide.with(context).load(R.drawable.ic_card_brand_amex);
               break;
            case "Visa":
               context = CoreApplication.Companion.getContext();
               request = com.bumptech.glide.Glide.with(context).load(R.drawable.ic_card_brand_visa);
               break;
            default:
               context = CoreApplication.Companion.getContext();
               request = com.bumptech.glide.Glide.with(context).load(R.drawable.ic_card_no_brand);
               break;
         }

         binding = this.binding;
         if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Glide loads the chosen drawable into the brand image view asynchronously.
         request.into(binding.paymentTypeImageView);
      }
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // The callback runs after the base dismissal, and only if one was set.
      super.onDismiss(dialog);
      kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onDismissCallback;
      if (callback != null) {
         callback.invoke();
      }
   }
}
