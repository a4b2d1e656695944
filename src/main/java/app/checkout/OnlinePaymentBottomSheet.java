/*
 * Shows a bottom-sheet payment form that takes a card number, expiry, cvv, cpf, birth date and a
 * billing address, and wires masking, prefill and validation onto it. onCreateDialog inflates the
 * layout, checks that every required view exists and builds CheckoutFormBinding from them.
 * getBinding is the single access path to that binding and throws if it was never built. Each
 * onStart picks the address behaviour from the current order's delivery method; only the first
 * time for a given binding does it install masks, register the form fields and clear or prefill
 * the address. The Compose view hosts the payment content and also takes the tap that submits the
 * form, while AddressLookupCallback writes a JSON lookup result into the address fields.
 */
package app.checkout;

import android.app.Dialog;
import com.caltanor.core.AppEnvironment;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.Client;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;

import org.json.JSONObject;

import app.clicks.SecondaryClickListener;
import app.crm.callbacks.ZoomboxCheckListener;
import app.ui.adapters.FocusChangeHandler;
import app.ui.binding.CheckoutFormBinding;
import composeruntime.ComposableLambdas;
import support.AppConfig;
import formdsl.FormDsl;
import app.checkout.FormBuilder;
import forms.SubmitClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.mask.MaskingTextWatcher;
import caltanor.fgl.com.maerainha.R;
import java.util.Collections;

/**
 * Every method reaches the views through getBinding, so none of them can run before onCreateDialog
 * has assigned binding; the binding is rebuilt whenever a new dialog is created.
 */
public class OnlinePaymentBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int STABLE = 0;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Takes a String and a FragmentManager and returns Unit; this file neither assigns nor invokes
     * it, so its value comes from code holding this fragment.
     */
    public Function2<? super String, ? super androidx.fragment.app.FragmentManager, Unit> callback;
    /**
     * In this file it is assigned only in onCreateDialog, so it is null until the dialog is first
     * created; read it through getBinding, which turns that null into a named exception.
     */
    public CheckoutFormBinding binding;
    /**
     * Remembers which binding the one-time setup in onStart last ran against; it is compared by
     * identity, so a newly created dialog with a fresh binding counts as a first start again.
     */
    private CheckoutFormBinding preparedBinding;

    /**
     * Runs on every start of the fragment, including when the user returns to it, so each step
     * below either tolerates repetition or is gated by firstStart.
     */
    @Override
    public final void onStart() {
        // The base DialogFragment.onStart shows the dialog, so the configuration below runs on a
        // dialog that is already on screen.
        super.onStart();
        // Masks, validators and the prefilled or cleared fields are set up once per binding; a
        // later onStart (the user comes back) keeps what was typed.
        boolean firstStart = preparedBinding != getBinding();
        // Stored right after the comparison so the next onStart with the same binding sees
        // firstStart as false.
        preparedBinding = getBinding();
        // Set on every start; setOnClickListener replaces the previous listener, so repeated
        // starts do not stack handlers.
        getBinding().refuseButton.setOnClickListener(new SecondaryClickListener(this, 11));

        // A null delivery method counts as not drive-thru at this point, so the switch branch
        // below runs for it.
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        boolean isDrivethru = (deliveryMethod != null && deliveryMethod.isDrivethru());

        if (isDrivethru) {
            Switch switchButton = getBinding().switchButton;
            // Throws a NullPointerException with the quoted text if the switch field is null.
            Intrinsics.checkNotNullExpressionValue(switchButton, "binding.switchButton");
            // 8 is View.GONE: the switch is removed from the layout, so a drive-thru order cannot
            // toggle the address section off.
            switchButton.setVisibility(8);

            if (firstStart) {
                // Emptied only on the first start for this binding, so address text entered before
                // leaving and returning survives. This happens before setupInputMasks, so no
                // masking watcher sees the clearing.
                clearAddressFields();
            }

            LinearLayout linearLayout = getBinding().addressInfoLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.addressInfoLayout");
            // 0 is View.VISIBLE; for drive-thru the address block is forced on, whatever state the
            // hidden switch was in.
            linearLayout.setVisibility(0);
        } else {
            // Only non-drive-thru orders get the switch listener; the listener receives this
            // fragment.
            getBinding().switchButton.setOnCheckedChangeListener(new ZoomboxCheckListener(this, 1));
        }

        ComposeView composeView = getBinding().composeView;
        // The content is reset on every start with a lambda that captures this fragment. The same
        // composeView later gets the submit click listener in setupFormValidation, so the payment
        // content and the submit action share one view.
        composeView.setContent(ComposableLambdas.lambdaInstance(-1073904884, new PaymentCardContent(this), true));

        if (firstStart) {
            // Masks go in before the form registration, so the cpf and birth-date prefills made
            // inside setupInputMasks are already in their fields when setupFormValidation
            // registers them.
            setupInputMasks();
            // Gated by firstStart because a second call would register the fields on another form
            // builder and replace the composeView click listener with one bound to that builder.
            setupFormValidation();
        }

        // The delivery method is read again from the order singleton instead of reusing the
        // earlier value.
        DeliveryMethod dm = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        // Unlike the check at the top, null counts as drive-thru here; with no delivery method the
        // switch listener is attached but the saved address is not prefilled.
        boolean isDrivethru2 = (dm == null || dm.isDrivethru());
        if (!isDrivethru2 && firstStart) {
            // Runs after setupInputMasks, so the saved cep value reaches the cep masking watcher
            // when it is set.
            fillAddressFields();
        }
    }

    /**
     * Builds the dialog and its binding in one pass; onStart depends on this having run, because
     * getBinding throws otherwise.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is what makes this cast
        // hold.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The show listener receives this fragment and is attached before any content is set.
        dialog.setOnShowListener(new DialogShowListener(this, 1));

        // Inflated with no parent and attachToRoot false; the root is handed to the dialog later
        // through setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.online_payment_form_bottomsheet, null, false);
        // id always holds the view about to be looked up, so when any lookup returns null the
        // exception at the end names that view. For example, if streetText is absent the chain
        // stops with id equal to R.id.streetText.
        int id = R.id.addressInfoLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.addressInfoLayout);
        if (linearLayout != null) {
            id = R.id.billingTitle;
            // Some views, such as this title, the container layouts, complementText, numberText
            // and referenceText, are only checked for presence and are not passed to the binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.billingTitle)) != null) {
                id = R.id.birthDateEditText;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.birthDateEditText);
                if (textInputEditText != null) {
                    id = R.id.birthDateText;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.birthDateText);
                    if (textInputLayout != null) {
                        id = R.id.cardInfoScrollView;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.cardInfoScrollView);
                        if (scrollView != null) {
                            id = R.id.cardNumberContainer;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cardNumberContainer)) != null) {
                                id = R.id.cardNumberEditText;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.cardNumberEditText);
                                if (textInputEditText2 != null) {
                                    id = R.id.cardNumberText;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.cardNumberText);
                                    if (textInputLayout2 != null) {
                                        id = R.id.cepEditText;
                                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.cepEditText);
                                        if (textInputEditText3 != null) {
                                            id = R.id.cepText;
                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.cepText);
                                            if (textInputLayout3 != null) {
                                                id = R.id.cityEditText;
                                                TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.cityEditText);
                                                if (textInputEditText4 != null) {
                                                    id = R.id.cityStateContainer;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cityStateContainer)) != null) {
                                                        id = R.id.cityText;
                                                        TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.cityText);
                                                        if (textInputLayout4 != null) {
                                                            id = R.id.complementEditText;
                                                            TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.complementEditText);
                                                            if (textInputEditText5 != null) {
                                                                id = R.id.complementText;
                                                                if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.complementText)) != null) {
                                                                    id = R.id.composeView;
                                                                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.composeView);
                                                                    if (composeView != null) {
                                                                        id = R.id.cpfEditText;
                                                                        TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.cpfEditText);
                                                                        if (textInputEditText6 != null) {
                                                                            id = R.id.cpfText;
                                                                            TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.cpfText);
                                                                            if (textInputLayout5 != null) {
                                                                                id = R.id.cvvEditText;
                                                                                TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.cvvEditText);
                                                                                if (textInputEditText7 != null) {
                                                                                    id = R.id.cvvText;
                                                                                    TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.cvvText);
                                                                                    if (textInputLayout6 != null) {
                                                                                        id = R.id.expirationDateCvvContainer;
                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.expirationDateCvvContainer);
                                                                                        if (linearLayout2 != null) {
                                                                                            id = R.id.expirationDateEditText;
                                                                                            TextInputEditText textInputEditText8 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.expirationDateEditText);
                                                                                            if (textInputEditText8 != null) {
                                                                                                id = R.id.expirationDateText;
                                                                                                TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.expirationDateText);
                                                                                                if (textInputLayout7 != null) {
                                                                                                    id = R.id.nameContainer;
                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.nameContainer)) != null) {
                                                                                                        id = R.id.nameEditText;
                                                                                                        TextInputEditText textInputEditText9 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.nameEditText);
                                                                                                        if (textInputEditText9 != null) {
                                                                                                            id = R.id.nameText;
                                                                                                            TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.nameText);
                                                                                                            if (textInputLayout8 != null) {
                                                                                                                id = R.id.neighborhoodEditText;
                                                                                                                TextInputEditText textInputEditText10 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.neighborhoodEditText);
                                                                                                                if (textInputEditText10 != null) {
                                                                                                                    id = R.id.neighborhoodText;
                                                                                                                    TextInputLayout textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.neighborhoodText);
                                                                                                                    if (textInputLayout9 != null) {
                                                                                                                        id = R.id.numberComplementContainer;
                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.numberComplementContainer)) != null) {
                                                                                                                            id = R.id.numberEditText;
                                                                                                                            TextInputEditText textInputEditText11 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.numberEditText);
                                                                                                                            if (textInputEditText11 != null) {
                                                                                                                                id = R.id.numberText;
                                                                                                                                if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.numberText)) != null) {
                                                                                                                                    id = R.id.referenceEditText;
                                                                                                                                    TextInputEditText textInputEditText12 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.referenceEditText);
                                                                                                                                    if (textInputEditText12 != null) {
                                                                                                                                        id = R.id.referenceText;
                                                                                                                                        if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.referenceText)) != null) {
                                                                                                                                            id = R.id.refuseButton;
                                                                                                                                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.refuseButton);
                                                                                                                                            if (button != null) {
                                                                                                                                                id = R.id.stateEditText;
                                                                                                                                                TextInputEditText textInputEditText13 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.stateEditText);
                                                                                                                                                if (textInputEditText13 != null) {
                                                                                                                                                    id = R.id.stateText;
                                                                                                                                                    TextInputLayout textInputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.stateText);
                                                                                                                                                    if (textInputLayout10 != null) {
                                                                                                                                                        id = R.id.streetEditText;
                                                                                                                                                        TextInputEditText textInputEditText14 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.streetEditText);
                                                                                                                                                        if (textInputEditText14 != null) {
                                                                                                                                                            id = R.id.streetText;
                                                                                                                                                            TextInputLayout textInputLayout11 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.streetText);
                                                                                                                                                            if (textInputLayout11 != null) {
                                                                                                                                                                id = R.id.subtitle;
                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.subtitle)) != null) {
                                                                                                                                                                    id = R.id.switchButton;
                                                                                                                                                                    Switch switchButton2 = (Switch) ViewBindings.findChildViewById(inflate, R.id.switchButton);
                                                                                                                                                                    if (switchButton2 != null) {
                                                                                                                                                                        id = R.id.title;
                                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                                                                                                                                                            id = R.id.topContainer;
                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.topContainer)) != null) {
                                                                                                                                                                                // The argument order must match the
                                                                                                                                                                                // CheckoutFormBinding constructor, and the inflated
                                                                                                                                                                                // root must be a ConstraintLayout or the cast throws
                                                                                                                                                                                // ClassCastException. Each call creates a new
                                                                                                                                                                                // binding object, which is what makes onStart treat
                                                                                                                                                                                // a recreated dialog as a first start.
                                                                                                                                                                                this.binding = new CheckoutFormBinding((ConstraintLayout) inflate, linearLayout, textInputEditText, textInputLayout, scrollView, textInputEditText2, textInputLayout2, textInputEditText3, textInputLayout3, textInputEditText4, textInputLayout4, textInputEditText5, composeView, textInputEditText6, textInputLayout5, textInputEditText7, textInputLayout6, linearLayout2, textInputEditText8, textInputLayout7, textInputEditText9, textInputLayout8, textInputEditText10, textInputLayout9, textInputEditText11, textInputEditText12, button, textInputEditText13, textInputLayout10, textInputEditText14, textInputLayout11, switchButton2);
                                                                                                                                                                                // The dialog shows the inflated root; the binding's
                                                                                                                                                                                // views are the ones on screen.
                                                                                                                                                                                dialog.setContentView(getBinding().root);
                                                                                                                                                                                // Reached only when every lookup above returned a
                                                                                                                                                                                // view.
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final int getTheme() {
        // Applies the bottom-sheet dialog style resource to the dialog this fragment creates.
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * Attaches a masking watcher and a key listener to five inputs and prefills two of them.
     * onStart calls it once per binding because addTextChangedListener adds rather than replaces,
     * so a second call would give each field a second watcher.
     */
    public void setupInputMasks() {
        TextInputEditText cardNumberEditText = getBinding().cardNumberEditText;
        // Throws a NullPointerException with the quoted text if the view is null; the same guard
        // repeats for each field below.
        Intrinsics.checkNotNullExpressionValue(cardNumberEditText, "binding.cardNumberEditText");
        // One empty list is shared by all five watchers as their second argument.
        java.util.List<String> affineFormats = Collections.emptyList();
        // The pattern has sixteen digit slots in four groups of four, separated by spaces.
        getBinding().cardNumberEditText.addTextChangedListener(new MaskingTextWatcher("[0000] [0000] [0000] [0000]", affineFormats, 1, cardNumberEditText));
        // Accepts digits plus the space that the card pattern uses as its separator.
        getBinding().cardNumberEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));

        TextInputEditText expirationDateEditText = getBinding().expirationDateEditText;
        Intrinsics.checkNotNullExpressionValue(expirationDateEditText, "binding.expirationDateEditText");
        // Four digit slots in two pairs split by a slash; the key listener below allows digits,
        // space and slash.
        getBinding().expirationDateEditText.addTextChangedListener(new MaskingTextWatcher("[00]/[00]", affineFormats, 1, expirationDateEditText));
        getBinding().expirationDateEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789 /"));

        TextInputEditText cpfEditText = getBinding().cpfEditText;
        Intrinsics.checkNotNullExpressionValue(cpfEditText, "binding.cpfEditText");
        // Eleven digit slots grouped three, three, three and two, with dots and a dash; the key
        // listener allows those separators plus digits and space.
        getBinding().cpfEditText.addTextChangedListener(new MaskingTextWatcher("[000].[000].[000]-[00]", affineFormats, 1, cpfEditText));
        getBinding().cpfEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789 -."));
        // The watcher is added before this setText, so the stored document text is delivered to it
        // the same way typed input is.
        getBinding().cpfEditText.setText(Client.Companion.getInstance().getDocument());

        TextInputEditText birthDateEditText = getBinding().birthDateEditText;
        Intrinsics.checkNotNullExpressionValue(birthDateEditText, "binding.birthDateEditText");
        // Eight digit slots grouped two, two and four, separated by slashes.
        getBinding().birthDateEditText.addTextChangedListener(new MaskingTextWatcher("[00]/[00]/[0000]", affineFormats, 1, birthDateEditText));
        getBinding().birthDateEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789 /"));
        // Prefilled from the current customer, again after the watcher is in place so the value
        // passes through it.
        getBinding().birthDateEditText.setText(Customer.Companion.getCurrent().getBirthDate());

        TextInputEditText cepEditText = getBinding().cepEditText;
        Intrinsics.checkNotNullExpressionValue(cepEditText, "binding.cepEditText");
        // Eight digit slots, five then three around a dash.
        getBinding().cepEditText.addTextChangedListener(new MaskingTextWatcher("[00000]-[000]", affineFormats, 1, cepEditText));
        getBinding().cepEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789 -"));
        // The focus handler receives this fragment; cep is the only field in this method that gets
        // a focus listener.
        getBinding().cepEditText.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
    }

    /**
     * Registers thirteen inputs on a form built through FormDsl and binds submission to the
     * Compose view; it runs once per binding, after setupInputMasks.
     */
    public void setupFormValidation() {
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        // Throws a NullPointerException if the environment has no config yet, so the config must
        // be loaded before the sheet first starts.
        Intrinsics.checkNotNull(appConfig);
        // Read once and captured by the lambda; a later change to the config does not affect a
        // form that is already registered.
        final boolean strictCardValidation = appConfig.strictCardValidation;

        FormDsl.form(this, new Function1() {
            @Override
            public Object invoke(Object obj) {
                // The builder object that FormDsl passes in; every input below is registered on
                // it, and the submit listener is tied to it.
                FormBuilder form = (FormBuilder) obj;
                Intrinsics.checkNotNullParameter(form, "$this$form");

                TextInputEditText editText = getBinding().nameEditText;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.nameEditText");
                // Each input call passes the field, null, false and a setup object built with this
                // fragment; only the setup class changes from field to field.
                form.input(editText, null, false, new CardNameFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText2 = getBinding().cardNumberEditText;
                Intrinsics.checkNotNullExpressionValue(editText2, "binding.cardNumberEditText");
                // strictCardValidation reaches only the card number setup and the cvv setup.
                form.input(editText2, null, false, new CardNumberFieldBuilder(OnlinePaymentBottomSheet.this, strictCardValidation));

                TextInputEditText editText3 = getBinding().expirationDateEditText;
                Intrinsics.checkNotNullExpressionValue(editText3, "binding.expirationDateEditText");
                form.input(editText3, null, false, new ExpirationDateFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText4 = getBinding().cvvEditText;
                Intrinsics.checkNotNullExpressionValue(editText4, "binding.cvvEditText");
                form.input(editText4, null, false, new OptionsRatingViewHolder(OnlinePaymentBottomSheet.this, strictCardValidation));

                TextInputEditText editText5 = getBinding().cpfEditText;
                Intrinsics.checkNotNullExpressionValue(editText5, "binding.cpfEditText");
                form.input(editText5, null, false, new CpfFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText6 = getBinding().birthDateEditText;
                Intrinsics.checkNotNullExpressionValue(editText6, "binding.birthDateEditText");
                form.input(editText6, null, false, new BirthDateFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText7 = getBinding().cepEditText;
                Intrinsics.checkNotNullExpressionValue(editText7, "binding.cepEditText");
                // Registration goes card fields, then cpf and birth date, then address fields.
                // complementEditText is not registered; only clearAddressFields and
                // fillAddressFields touch it.
                form.input(editText7, null, false, new CardHolderFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText8 = getBinding().streetEditText;
                Intrinsics.checkNotNullExpressionValue(editText8, "binding.streetEditText");
                form.input(editText8, null, false, new StreetFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText9 = getBinding().numberEditText;
                Intrinsics.checkNotNullExpressionValue(editText9, "binding.numberEditText");
                form.input(editText9, null, false, new NumberFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText10 = getBinding().referenceEditText;
                Intrinsics.checkNotNullExpressionValue(editText10, "binding.referenceEditText");
                form.input(editText10, null, false, new ReferenceFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText11 = getBinding().neighborhoodEditText;
                Intrinsics.checkNotNullExpressionValue(editText11, "binding.neighborhoodEditText");
                form.input(editText11, null, false, new FormFieldSetup(OnlinePaymentBottomSheet.this));

                TextInputEditText editText12 = getBinding().cityEditText;
                Intrinsics.checkNotNullExpressionValue(editText12, "binding.cityEditText");
                form.input(editText12, null, false, new MixViewHolder(OnlinePaymentBottomSheet.this));

                TextInputEditText editText13 = getBinding().stateEditText;
                Intrinsics.checkNotNullExpressionValue(editText13, "binding.stateEditText");
                form.input(editText13, null, false, new FieldSetup2(OnlinePaymentBottomSheet.this));

                ComposeView composeView = getBinding().composeView;
                Intrinsics.checkNotNullExpressionValue(composeView, "binding.composeView");
                // Tapping the Compose view passes this form and the submit action to
                // SubmitClickListener; no other view in this file starts a submission.
                composeView.setOnClickListener(new SubmitClickListener(form, new CardSubmitAction2(OnlinePaymentBottomSheet.this)));
                // Function1 requires a returned object; Unit.INSTANCE is Kotlin's no-value result.
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Empties all eight address inputs, complement included. In this file it runs only for
     * drive-thru orders on the first start for a binding, before any masking watchers are
     * attached.
     */
    public final void clearAddressFields() {
        getBinding().cepEditText.setText("");
        getBinding().streetEditText.setText("");
        getBinding().numberEditText.setText("");
        getBinding().complementEditText.setText("");
        getBinding().referenceEditText.setText("");
        getBinding().neighborhoodEditText.setText("");
        getBinding().cityEditText.setText("");
        getBinding().stateEditText.setText("");
    }

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException naming binding
     * when onCreateDialog has not set it.
     */
    public final CheckoutFormBinding getBinding() {
        CheckoutFormBinding checkoutFormBinding = this.binding;
        if (checkoutFormBinding != null) {
            return checkoutFormBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above always throws; it only satisfies the compiler's
        // need for a return or throw.
        throw null;
    }

    /**
     * Copies eight address values from the ClientAddresss singleton, fetching the instance again
     * for each field. If a getter returns null, that field ends up empty, since TextView treats
     * null text as empty.
     */
    public final void fillAddressFields() {
        getBinding().cepEditText.setText(ClientAddresss.Companion.getInstance().getCep());
        getBinding().streetEditText.setText(ClientAddresss.Companion.getInstance().getStreet());
        getBinding().numberEditText.setText(ClientAddresss.Companion.getInstance().getNumber());
        getBinding().complementEditText.setText(ClientAddresss.Companion.getInstance().getComplement());
        getBinding().referenceEditText.setText(ClientAddresss.Companion.getInstance().getReferenceSpot());
        getBinding().neighborhoodEditText.setText(ClientAddresss.Companion.getInstance().getNeighborhood());
        getBinding().cityEditText.setText(ClientAddresss.Companion.getInstance().getCity());
        getBinding().stateEditText.setText(ClientAddresss.Companion.getInstance().getState());
    }

    // --- Inner classes ---

    // Dismisses the loading dialog and fills the address fields from a postal-code lookup result.
    public static final class AddressLookupCallback extends Lambda implements Function1 {
        /**
         * Fragment whose binding receives the lookup result; getBinding throws if that fragment's
         * dialog was never created.
         */
        public final OnlinePaymentBottomSheet owner;

        public AddressLookupCallback(OnlinePaymentBottomSheet owner) {
            // Arity 1 for Kotlin's Lambda base class: invoke takes one argument.
            super(1);
            this.owner = owner;
        }

        @Override
        public Object invoke(Object obj) {
            // A null response is allowed; each field below then gets null text, which leaves it
            // empty.
            JSONObject response = (JSONObject) obj;
            // Read from a static field of type Dialog; together with the isShowing test, dismiss
            // is called only on a dialog that exists and is showing.
            Dialog dialog = com.google.gson.internal.b.a_4;
            if (dialog != null && (!dialog.isShowing() ? 0 : 1) != 0) {
                // Read from the static field again before dismissing, and checked for null again.
                Dialog dialog2 = com.google.gson.internal.b.a_4;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }

            // optString returns an empty string for a missing key. For example, a response holding
            // only uf fills state and sets street, neighborhood and city to empty text, while cep,
            // number, complement and reference keep whatever they had.
            owner.getBinding().streetEditText.setText(response != null ? response.optString("logradouro") : null);
            owner.getBinding().neighborhoodEditText.setText(response != null ? response.optString("bairro") : null);
            owner.getBinding().cityEditText.setText(response != null ? response.optString("localidade") : null);
            owner.getBinding().stateEditText.setText(response != null ? response.optString("uf") : null);
            // The field updates are the whole effect; Unit.INSTANCE is returned because Function1
            // needs an object.
            return Unit.INSTANCE;
        }
    }
}
