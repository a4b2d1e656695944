package com.caltanor.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PixInfo;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.products.activities.ProductsActivityV2;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import app.clicks.ActionClickListener;
import app.clicks.SecondaryClickListener;
import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;
import support.AppConfig;

/**
 * Order confirmation, opened once the order is created (and paid, or awaiting its online payment).
 * Shows the order number and the payment state; a Pix order also shows its code, to copy
 * (ActionClickListener 4) or to see as a QR code (SecondaryClickListener 4). The cart is emptied
 * and the order is kept as the last one placed, its review pending.
 *
 * Extra UNDER_ANTIFRAUD_ANALISIS: Boolean true while the payment is under antifraud analysis, or
 * the text to show while the online payment is awaited.
 */
public final class ConfirmationActivity extends BaseActivity {
    public static final int defaultFlags = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.confirmation_activity);
        CurrentOrder order = CurrentOrder.Companion.getInstance();
        ((TextView) findViewById(R.id.orderNumberTextView)).setText("Pedido nº " + (order.getOrderNumber() == null ? "" : order.getOrderNumber()));
        Object analysis = getIntent().getExtras() != null ? getIntent().getExtras().get("UNDER_ANTIFRAUD_ANALISIS") : null;
        String message;
        if (Boolean.TRUE.equals(analysis)) {
            message = "Seu pagamento está em análise. Avisaremos quando for aprovado.";
        } else if (analysis instanceof String) {
            message = (String) analysis;
        } else {
            message = "Seu pedido foi enviado ao mercado.";
        }
        ((TextView) findViewById(R.id.confirmationMessageTextView)).setText(message);
        PaymentType paymentType = order.getPaymentType();
        PixInfo pixInfo = order.getPixInfo();
        if (paymentType != null && paymentType.isPix() && pixInfo != null) {
            findViewById(R.id.pixContainer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.pixCodeTextView)).setText(pixInfo.getPixQrCode());
            findViewById(R.id.copyPixCodeButton).setOnClickListener(new ActionClickListener(this, 4));
            findViewById(R.id.showPixButton).setOnClickListener(new SecondaryClickListener(this, 4));
        }
        ((Button) findViewById(R.id.confirmationOkButton)).setOnClickListener(view -> goHome());
        CoreApplication.getDatabase().putInt("LAST_ORDER_ID_V20", Integer.valueOf(order.getId()));
        // The same order's number and customer, and its review to come, as the catalog's order
        // cards, the pending-review push and its questionnaire read them.
        CoreApplication.getDatabase().putInt("LAST_ORDER_NUMBER_V20", order.getOrderNumber() == null ? null : Integer.valueOf(order.getOrderNumber()));
        CoreApplication.getDatabase().putInt("LAST_ORDER_CUSTOMER_ID_V20", Customer.Companion.getCurrent().getId());
        CoreApplication.getDatabase().putBoolean("AVALIACAO_PENDENTE_KEY", Boolean.TRUE);
        Cart.Companion.getInstance().clearCart();
    }

    /** Back to the market's products, closing the checkout screens. */
    public final void goHome() {
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        Class<?> products = appConfig != null && appConfig.brandId == 349 ? ProductsActivityV2.class : ProductsActivity.class;
        Intent intent = new Intent(this, products);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void confirmExit() {
        goHome();
    }
}
