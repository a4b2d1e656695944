package app.syvenix.api;

import app.api.service.UsersHandler;

import marketlist.ListUsersListener;

/**
 * GET v2 /caltanor_market_lists/{id}/users: the answer goes to UsersHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class ListUsersCallback extends ForwardingReply {
    public ListUsersCallback(ListUsersListener listener) {
        super(new UsersHandler(listener));
    }
}
