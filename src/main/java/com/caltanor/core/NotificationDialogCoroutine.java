/*
 * Coroutine body run for a received notification that shows it inside the app instead of routing
 * it at once. With a tracked current activity it shows a dialog: chat messages offer a button
 * leading to the chat unless the user is already in ChatActivity, and other messages get an OK
 * button unless the text contains "Pix". The button's action hands the notification to
 * CoreApplication.handleNotificationOpened. With no tracked activity it routes the notification
 * right away.
 */
package com.caltanor.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.AlertMessageLog;


import app.listeners2.DialogClickListener2;
import app.text.matcher.TextMatcher;

import com.caltanor.core.chat.activities.ChatActivity;
import com.onesignal.OSNotification;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import caltanor.fgl.com.maerainha.R;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Holds the five captured values; create copies them into a fresh instance bound to a new
 * completion.
 */
@DebugMetadata(c = "com.caltanor.core.CoreApplication$handleReceivedNotification$1", f = "CoreApplication.kt", l = {}, m = "invokeSuspend")
public final class NotificationDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String messageType;
    public final String title;
    public final String message;
    public final CoreApplication app;
    public final OSNotification notification;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body on a fresh instance; invokeSuspend has no suspension point, so it finishes
        // within this call.
        return ((NotificationDialogCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Activity activity = CoreApplication.activityTracker.currentActivity;
        OSNotification notification = this.notification;
        CoreApplication app = this.app;
        // Stays null only when no activity is tracked; that null is what selects direct routing at
        // the end.
        Unit handled = null;
        if (activity != null) {
            boolean isChat = Intrinsics.areEqual(messageType, "chat_message");
            String title = this.title;
            String message = this.message;
            if (isChat) {
                // Already in a ChatActivity: no dialog is shown, and the notification is treated
                // as handled.
                if (!(activity instanceof ChatActivity)) {
                    OpenChatAction openChat = new OpenChatAction(app, notification);
                    // A dialog is not shown on a finishing activity; the notification is still
                    // counted as handled and goes nowhere.
                    if (!activity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton("Ir para o chat", new DialogClickListener2(openChat, 2));
                        builder.setNegativeButton("Fechar", null);
                        builder.create().show();
                        try {
                            // A failure here is printed and swallowed, leaving the dialog that is
                            // already shown in place.
                            AlertMessageLog.log(activity, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Throws if message is null, before the text check.
                Intrinsics.checkNotNullExpressionValue(message, "message");
                // Messages containing "Pix" get no dialog but still count as handled, so they are
                // not routed either.
                if (!TextMatcher.contains(message, "Pix")) {
                    ReopenNotificationAction reopen = new ReopenNotificationAction(app, notification);
                    if (!activity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.ok, new DialogClickListener2(reopen, 2));
                        builder.create().show();
                        try {
                            AlertMessageLog.log(activity, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            handled = Unit.INSTANCE;
        }

        if (handled == null) {
            app.handleNotificationOpened(notification);
        }

        return Unit.INSTANCE;
    }

    public NotificationDialogCoroutine(String messageType, String title, String message, CoreApplication app, OSNotification notification,
            Continuation<? super NotificationDialogCoroutine> completion) {
        super(2, (Continuation) completion);
        this.messageType = messageType;
        this.title = title;
        this.message = message;
        this.app = app;
        this.notification = notification;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NotificationDialogCoroutine(messageType, title, message, app, notification,
                (Continuation) completion);
    }
}
