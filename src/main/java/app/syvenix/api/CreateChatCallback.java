package app.syvenix.api;

import app.api.service.ChatCreateHandler;

import chat.ChatListener;

/**
 * POST v2 /chats: the answer goes to ChatCreateHandler of app.api.service, which reads it for
 * MarketApiService.
 */
public final class CreateChatCallback extends ForwardingReply {
    public CreateChatCallback(ChatListener listener) {
        super(new ChatCreateHandler(listener));
    }
}
