package chat;

import com.caltanor.core.chat.model.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for a chat message sent: (chatMessage, null), or
 * (null, message).
 */
public interface MessageListener extends Function2<ChatMessage, String, Unit> {
}
