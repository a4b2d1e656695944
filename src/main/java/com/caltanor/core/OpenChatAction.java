package com.caltanor.core;

import com.onesignal.z1_2;

import functions.Function0;

import lang.Unit;

import runtime.Lambda;

/**
 * Positive-button action of the chat dialog. It sends the same notification through
 * handleNotificationOpened, which decides what to open.
 */
public final class OpenChatAction extends Lambda implements Function0 {
    public final CoreApplication app;
    public final z1_2 notification;

    @Override
    public final Object invoke() {
        String tag = CoreApplication.currentTag;
        this.app.handleNotificationOpened(this.notification);
        return Unit.INSTANCE;
    }

    public OpenChatAction(CoreApplication app, z1_2 notification) {
        super(0);
        this.app = app;
        this.notification = notification;
    }
}
