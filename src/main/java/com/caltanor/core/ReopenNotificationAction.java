package com.caltanor.core;

import com.onesignal.z1_2;

import functions.Function0;

import lang.Unit;

import runtime.Lambda;

/**
 * OK-button action of the non-chat dialog. It sends the notification through
 * handleNotificationOpened, so url, review or address routing applies.
 */
public final class ReopenNotificationAction extends Lambda implements Function0 {
    public final CoreApplication app;
    public final z1_2 notification;

    @Override
    public final Object invoke() {
        String tag = CoreApplication.currentTag;
        this.app.handleNotificationOpened(this.notification);
        return Unit.INSTANCE;
    }

    public ReopenNotificationAction(CoreApplication app, z1_2 notification) {
        super(0);
        this.app = app;
        this.notification = notification;
    }
}
