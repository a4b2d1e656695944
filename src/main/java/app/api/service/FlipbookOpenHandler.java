package app.api.service;

import com.caltanor.core.flipbooks.models.Flipbook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/flipbooks/{id}: one leaflet with its pages. The callback gets (flipbook,
 * null), or (null, message) on failure.
 */
public final class FlipbookOpenHandler extends ModelReply<Flipbook> {
    public FlipbookOpenHandler(Function2<? super Flipbook, ? super String, Unit> callback) {
        super(callback, Flipbook.class);
    }
}
