/*
 * Zero-argument callback for the chat dialog's confirm button: invoking it hands the captured
 * notification to CoreApplication.handleNotificationOpened, which does the actual chat navigation,
 * and returns Unit.
 */
package com.caltanor.core;

import com.onesignal.OSNotification;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OpenChatAction extends Lambda implements Function0 {
    public final CoreApplication app;
    public final OSNotification notification;

    @Override
    public final Object invoke() {
        String tag = CoreApplication.currentTag;
        this.app.handleNotificationOpened(this.notification);
        return Unit.INSTANCE;
    }

    public OpenChatAction(CoreApplication app, OSNotification notification) {
        super(0);
        this.app = app;
        this.notification = notification;
    }
}
