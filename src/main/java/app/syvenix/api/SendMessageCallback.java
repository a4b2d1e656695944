package app.syvenix.api;

import app.api.service.ChatMessageHandler;

import chat.MessageListener;

/**
 * POST v2 /chats/{id}/send_message: the answer goes to ChatMessageHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class SendMessageCallback extends ForwardingReply {
    public SendMessageCallback(MessageListener listener) {
        super(new ChatMessageHandler(listener));
    }
}
