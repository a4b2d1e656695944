package app.api.service;

import com.caltanor.core.chat.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * POST v2 /chats/create_order_chat: the order's chat (created on the first call), with its messages. The callback gets (chat, null), or (null, message) on failure.
 */
public final class OrderChatHandler extends ModelReply<Chat> {
    public OrderChatHandler(Function2<? super Chat, ? super String, Unit> callback) {
        super(callback, Chat.class);
    }
}
