package app.api.service;

import com.caltanor.core.flipbooks.models.Flipbook;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/flipbooks: the market's leaflets. The callback gets (list, null), or (null,
 * message) on failure.
 */
public final class FlipbookHandler extends ListReply<Flipbook> {
    public FlipbookHandler(Function2<? super List<Flipbook>, ? super String, Unit> callback) {
        super(callback, Flipbook.class);
    }
}
