package app.api.service;

import com.caltanor.core.chat.model.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * POST v2 /chats/{id}/send_message: the message as sent. The callback gets (chatMessage, null), or
 * (null, message) on failure.
 */
public final class ChatMessageHandler extends ModelReply<ChatMessage> {
    public ChatMessageHandler(Function2<? super ChatMessage, ? super String, Unit> callback) {
        super(callback, ChatMessage.class);
    }
}
