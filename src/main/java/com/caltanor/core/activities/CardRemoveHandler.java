/*
 * Turns a card id coming from the card list into a call to the service locator's API, passing the
 * customer and market captured at construction and a CardRemoveAction bound to the activity and
 * that card.
 */
package com.caltanor.core.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import services.ServiceLocator;

public final class CardRemoveHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final CardsActivity activity;
    public final String marketId;
    public final Integer customerId;

    public CardRemoveHandler(Integer customerId, String marketId,
                             CardsActivity activity) {
        // The arity of one matches the single card id that invoke receives.
        super(1);

        this.customerId = customerId;
        this.marketId = marketId;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String cardId) {
        // A null customer id is sent as 0.
        ServiceLocator.Companion
                .getApi()
                .openActivity(customerId != null ? customerId : 0, cardId, marketId, new CardRemoveAction(activity, cardId));

        return Unit.INSTANCE;
    }
}
