package app.syvenix.api;

import app.api.service.CardDeleteHandler;

import com.caltanor.core.activities.CardRemovalListener;

/**
 * DELETE of a saved card: the answer goes to CardDeleteHandler of app.api.service, which reads
 * it for MarketApiService.
 */
public final class DeleteCardCallback extends ForwardingReply {
    public DeleteCardCallback(CardRemovalListener listener) {
        super(new CardDeleteHandler(listener));
    }
}
