package app.syvenix.api;

import app.api.service.OrderChatHandler;

import chat.OrderChatListener;

/**
 * POST v2 /chats/create_order_chat: the answer goes to OrderChatHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class PopupMenuItemListener extends ForwardingReply {
    public PopupMenuItemListener(OrderChatListener listener) {
        super(new OrderChatHandler(listener));
    }
}
