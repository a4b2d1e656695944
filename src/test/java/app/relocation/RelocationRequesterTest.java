/*
 * Checks that RelocationRequester.bringIntoView passes the requested Rect only to the parent of
 * each pending request that is attached. Each fake parent appends to the shared asked list.
 * Exactly one entry must appear: the rect, reported by the scroller for the attached request.
 */
package app.relocation;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class RelocationRequesterTest {

    @Test
    public void asksTheParentOfEachAttachedRequestToShowTheRect() {
        List<String> asked = new ArrayList<>();
        // The scroller records the rect that the bounds function returns, so the list shows what
        // was actually requested.
        BringIntoViewParent scroller = (child, bounds, cont) -> {
            asked.add(String.valueOf(bounds.invoke()));
            return Unit.INSTANCE;
        };
        // The parent given to the constructor records a marker. setTarget below replaces it with
        // the scroller, so the marker must never show up in the list.
        PagarMeCardViewHolder attached = new PagarMeCardViewHolder((child, bounds, cont) -> {
            asked.add("default parent");
            return Unit.INSTANCE;
        });
        attached.setTarget(scroller);
        attached.setCoordinates(coordinates(true));
        // This request has the scroller as its parent, but its coordinates report that it is not
        // attached. A second rect entry would mean detached requests are still asked.
        PagarMeCardViewHolder detached = new PagarMeCardViewHolder(scroller);
        detached.setCoordinates(coordinates(false));
        RelocationRequester requester = new RelocationRequester();
        requester.getPendingRequests().add(attached);
        requester.getPendingRequests().add(detached);

        // A bare Continuation with an empty context and a no-op resumeWith lets Java call the
        // suspending function. The assertion right after depends on the parents being asked before
        // this call returns.
        requester.bringIntoView(new Rect(0f, 10f, 20f, 30f), new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        assertEquals(List.of(new Rect(0f, 10f, 20f, 30f).toString()), asked);
    }

    /**
     * The proxy answers isAttached with the given flag and returns null for every other method.
     */
    private static LayoutCoordinates coordinates(boolean attached) {
        return (LayoutCoordinates) Proxy.newProxyInstance(LayoutCoordinates.class.getClassLoader(),
                new Class<?>[]{LayoutCoordinates.class}, (p, m, args) -> m.getName().equals("isAttached") ? attached : null);
    }
}
