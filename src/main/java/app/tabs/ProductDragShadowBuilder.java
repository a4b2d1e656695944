package app.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * The picture that follows the finger while a product is dragged onto the cart button: the
 * product's image at its own size, held by its centre.
 */
public final class ProductDragShadowBuilder extends View.DragShadowBuilder {
    public final Context context;

    public ProductDragShadowBuilder(Context context, View productImage) {
        super(productImage);
        this.context = context;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        View view = getView();
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        outShadowSize.set(width, height);
        outShadowTouchPoint.set(width / 2, height / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        getView().draw(canvas);
    }
}
