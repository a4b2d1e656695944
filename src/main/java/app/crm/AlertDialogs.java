/*
 * Static helpers that build AndroidX AlertDialogs in the AppCompatAlertDialogStyle theme:
 * two-button confirmations, a yes/no prompt, two text-input dialogs and two list pickers. Most
 * take a Context and cast it to Activity, so a non-Activity context throws ClassCastException,
 * while a null context passes the cast and makes the call do nothing. Button presses reach Kotlin
 * function callbacks through small click-listener classes. The confirmation and input dialogs log
 * their message through AlertMessageLog after showing, printing any exception rather than letting
 * it escape.
 */
package app.crm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AlertDialog;

import app.listeners2.DialogClickHandler;
import base.BaseActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import caltanor.fgl.com.maerainha.R;

/**
 * Alert dialogs; none is shown while the hosting activity is finishing.
 */
public final class AlertDialogs {

    /**
     * Uses the caller's own button labels: onYes is wrapped in CallbackClickListener and onNo in
     * NullSafeClickListener, both given 0 as first argument. The dialog is already on screen
     * before logging, so a logging failure does not affect it.
     */
    public static void showButtons(Context context, String title, String message, String yesText, String noText, Function0 onYes, Function0 onNo) {
        Activity activity = (Activity) context;
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(yesText, new CallbackClickListener(0, onYes));
            builder.setNegativeButton(noText, new NullSafeClickListener(0, onNo));
            builder.create().show();
            try {
                androidx.lifecycle.AlertMessageLog.log(context, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same two-button dialog, under the name the product detail screens call it by.
     */
    public static void show(Context context, String title, String message, String yesText, String noText, Function0 onYes, Function0 onNo) {
        showButtons(context, title, message, yesText, noText, onYes, onNo);
    }

    /**
     * The same two-button dialog, under the name the order detail and catalog screens call it by.
     */
    public static void showTwoButtonDialog(Context context, String title, String message, String yesText, String noText, Function0 onYes, Function0 onNo) {
        showButtons(context, title, message, yesText, noText, onYes, onNo);
    }

    /**
     * The same two-button dialog, under the name the payment and catalog V2 screens call it by.
     */
    public static void showConfirmation(Context context, String title, String message, String yesText, String noText, Function0 onYes, Function0 onNo) {
        showButtons(context, title, message, yesText, noText, onYes, onNo);
    }

    /**
     * Uses the fixed yes and no string resources. Only the positive button gets a callback
     * (CallbackClickListener with 1); the negative button has a null listener, so pressing it just
     * dismisses the dialog.
     */
    public static void showYesNoDialog(Context context, String title, String message, Function0 onYes) {
        Activity activity = (Activity) context;
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.yes, new CallbackClickListener(1, onYes));
            builder.setNegativeButton(R.string.no, null);
            builder.create().show();
            try {
                androidx.lifecycle.AlertMessageLog.log(context, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a BaseActivity directly, so there is no cast and no null branch. The EditText is found
     * by id editDialog in the inflated custom_dialog layout and is prefilled only when initialText
     * is non-null and non-empty. RequiredFieldClickListener receives the field, the callback and
     * the activity.
     */
    public static void showEditTextDialog(BaseActivity activity, String title, String message, String initialText, Function1 onConfirm) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_dialog, null);
        builder.setView(view);
        EditText editText = (EditText) view.findViewById(R.id.editDialog);
        if (initialText != null && initialText.length() > 0) {
            editText.setText(initialText);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirmar, new RequiredFieldClickListener(editText, onConfirm, activity));
        builder.setNegativeButton(R.string.cancelar, null);
        AlertDialog dialog = builder.create();
        // The show listener is attached before show() so it also runs for the first display.
        dialog.setOnShowListener(new ButtonColorListener(activity, dialog));
        dialog.show();
        try {
            androidx.lifecycle.AlertMessageLog.log(activity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-line input variant built on the custom_edit_oneline_cap layout with no prefilled text.
     * The positive button hands the EditText and onYes to DialogClickHandler with 5, and
     * DialogButtonColorizer is set as the show listener before the dialog appears.
     */
    public static void showEditOneLineDialog(Context context, String title, String message, String yesText, String noText, Function1 onYes) {
        Activity activity = (Activity) context;
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.custom_edit_oneline_cap, null);
            builder.setView(view);
            EditText editText = (EditText) view.findViewById(R.id.editDialog);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(yesText, new DialogClickHandler(5, editText, onYes));
            builder.setNegativeButton(noText, null);
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogButtonColorizer(context, dialog));
            dialog.show();
            try {
                androidx.lifecycle.AlertMessageLog.log(context, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each entry is displayed as String.valueOf(item) in a single-choice row, so a null item shows
     * as "null". DialogClickHandler receives the original list and onItemSelected. Because the
     * dialog is cancelable, back or an outside tap closes it without a selection. Unlike the
     * confirmation dialogs, nothing is logged here.
     */
    public static void showSingleChoiceDialog(Context context, String title, List items, Function2 onItemSelected) {
        Activity activity = (Activity) context;
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(title);
            ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
            for (Object item : items) {
                adapter.add(String.valueOf(item));
            }
            builder.setAdapter(adapter, new DialogClickHandler(items, onItemSelected));
            builder.setCancelable(true);
            builder.show();
        }
    }

    /**
     * The rows come only from the caller's SimpleAdapter; items is used only by DialogClickHandler
     * to map the tapped row for onItemSelected.
     */
    public static void showListDialog(Context context, String title, List items, Function2 onItemSelected, SimpleAdapter adapter) {
        Activity activity = (Activity) context;
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(title);
            builder.setAdapter(adapter, new DialogClickHandler(items, onItemSelected));
            builder.setCancelable(true);
            builder.show();
        }
    }
    /** A one-line input dialog (showEditOneLineDialog): onYes gets the typed text. */
    public static void showInput(Context context, String title, String message, String yesText, String noText, Function1 onYes) {
        showEditOneLineDialog(context, title, message, yesText, noText, onYes);
    }
}
