package chat;

import com.caltanor.core.chat.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the chat opened with the market: (chat, null), or
 * (null, message).
 */
public interface ChatListener extends Function2<Chat, String, Unit> {
}
