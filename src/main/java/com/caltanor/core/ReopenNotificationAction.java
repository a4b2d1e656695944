/*
 * Zero-argument callback for the OK button of the non-chat notification dialog: invoking it passes
 * the captured notification to CoreApplication.handleNotificationOpened, so routing follows the
 * payload's url, review or focus fields.
 */
package com.caltanor.core;

import com.onesignal.OSNotification;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ReopenNotificationAction extends Lambda implements Function0 {
    public final CoreApplication app;
    public final OSNotification notification;

    @Override
    public final Object invoke() {
        String tag = CoreApplication.currentTag;
        this.app.handleNotificationOpened(this.notification);
        return Unit.INSTANCE;
    }

    public ReopenNotificationAction(CoreApplication app, OSNotification notification) {
        super(0);
        this.app = app;
        this.notification = notification;
    }
}
