package app.syvenix.api;

/**
 * POST v2 /chats/send_push_notification is sent without waiting for its answer: the answer goes to
 * PushCallback of app.api.service, which does nothing with it.
 */
public final class ChatPushCallback extends ForwardingReply {
    public static final ChatPushCallback INSTANCE = new ChatPushCallback();

    private ChatPushCallback() {
        super(app.api.service.PushCallback.INSTANCE);
    }
}
