package com.caltanor.core.chat.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A chat of the customer with the store (for an order or general), as the backend answers it when
 * the chat is opened: its id, used to send messages, and the messages so far.
 */
@Keep
public final class Chat {
    private int id;
    private List<ChatMessage> messages;

    public final int getId() {
        return id;
    }

    public final List<ChatMessage> getMessages() {
        return messages;
    }
}
