package app.api.service;

import com.caltanor.core.chat.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * POST v2 /chats: the chat opened with the market. The callback gets (chat, null), or (null,
 * message) on failure.
 */
public final class ChatCreateHandler extends ModelReply<Chat> {
    public ChatCreateHandler(Function2<? super Chat, ? super String, Unit> callback) {
        super(callback, Chat.class);
    }
}
