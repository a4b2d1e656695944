package app.syvenix.api;

import app.api.service.ProductByBarcodeCallback;

import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/by_barcode: the answer goes to ProductByBarcodeCallback of
 * app.api.service, which reads it for MarketApiService.
 */
public final class BarcodeCallback extends ForwardingReply {
    public BarcodeCallback(Function2<? super Product, ? super String, Unit> callback) {
        super(new ProductByBarcodeCallback(callback));
    }
}
