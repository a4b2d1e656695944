package chat;

import com.caltanor.core.chat.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for an order's chat: (chat, null), or (null, message).
 */
public interface OrderChatListener extends Function2<Chat, String, Unit> {
}
