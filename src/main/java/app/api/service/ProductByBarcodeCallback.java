package app.api.service;

import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/by_barcode: the product with that barcode. The callback gets (product, null), or (null, message) on failure.
 */
public final class ProductByBarcodeCallback extends ModelReply<Product> {
    public ProductByBarcodeCallback(Function2<? super Product, ? super String, Unit> callback) {
        super(callback, Product.class);
    }
}
