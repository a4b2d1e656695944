package callbacks;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * The "yes" button of the empty-cart question: runs the screen's empty-cart action (CartEmptyAction
 * on the cart screen, EmptyCartCallback on the V2 one). kind names the screen.
 */
public final class EmptyCartConfirmListener implements DialogInterface.OnClickListener {
    public final Function0 emptyCart;
    public final int kind;

    public EmptyCartConfirmListener(Function0 emptyCart, int kind) {
        this.emptyCart = emptyCart;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.emptyCart.invoke();
    }
}
