package app.api.service;

import app.listeners2.ReminderConfigUpdater;

import c8.ApiResult;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /caltanor_market_lists/{id}/get_reminder, answered as {weekday, time_interval,
 * send_time, label}. The callback (ReminderConfigUpdater) gets (weekday, period in days, label,
 * null), weekday or period null when the reminder is of the other kind; or (null, null, null,
 * message) on failure. The reminder screen's time is set from send_time first.
 */
public final class ReminderHandler extends Lambda implements Function3 {
    public final Function4<Integer, Integer, String, String, Unit> callback;

    public ReminderHandler(Function4<? super Integer, ? super Integer, ? super String, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function4) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            JsonObject json = Replies.json(apiResult.value);
            // The reminder screen takes the saved time too, before the updater shows the reminder.
            if (callback instanceof ReminderConfigUpdater) {
                ((ReminderConfigUpdater) callback).activity.reminderTime = Replies.object(json.get("send_time"), String.class);
            }
            callback.invoke(Replies.object(json.get("weekday"), Integer.class), Replies.object(json.get("time_interval"), Integer.class),
                    Replies.object(json.get("label"), String.class), null);
        } else {
            callback.invoke(null, null, null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
