package com.caltanor.core.notificationcenter.activities;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

/**
 * The app's notification centre (opened from NotificationDialog). The app's backend offers no list
 * of past notifications, so the screen says that none is kept.
 */
public final class NotificationCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Central de notificações");
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText("Nenhuma notificação no momento.");
        setContentView(textView);
    }
}
