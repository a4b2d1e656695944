/*
 * Drives order editing through the shared Cart singleton: the adapter callbacks change amounts in
 * the cart or open a preference dialog, and refreshCart rebinds the list and recomputes the total
 * from the cart. Saving needs Cart.getEditingOrder(); its id goes to the API, and the answer
 * either opens OrderDetailActivity with the updated order or shows a toast.
 */
package com.caltanor.core.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.google.gson.internal.b;

import app.format.PriceFormatter;
import app.listeners2.FocusChangeListener2;
import app.listeners2.ProductEditClickListener;
import app.ui.ViewBindings;
import app.ui.adapters.CartProductAdapter;
import app.ui.binding.OfferItemBinding;
import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import services.ServiceLocator;

/**
 * Edits a placed order (opened from the order detail's edit button): the editing cart holds the
 * order's items; products can be changed here or added through product search, and saving sends
 * the cart as the order's new items (POST v3 /orders/{id}/update_order_items), then shows the
 * updated order.
 */
public final class OrderEditingCheckoutActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int defaultIndex = DEFAULT_INDEX;
    public OfferItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfferItemBinding.inflateEditingCheckout(getLayoutInflater());
        setContentView(binding.root);
        // TYPE_NULL keeps the soft keyboard from opening for this field, so it only takes focus,
        // which FocusChangeListener2 handles.
        binding.searchEditText.setInputType(InputType.TYPE_NULL);
        binding.searchEditText.setOnFocusChangeListener(new FocusChangeListener2(this, 0));
        binding.productsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The six callbacks are passed by position, so their order must match CartProductAdapter's
        // constructor; the fourth and sixth do nothing.
        binding.productsList.setAdapter(new CartProductAdapter(
                product -> {
                    Cart cart = Cart.getInstance();
                    // Plus sets the amount to the cart's current amount plus one, for example 2 in
                    // the cart becomes 3, then redraws the list and the total.
                    cart.setProductAmount(cart.getAmountInCart(product) + 1, product, null, null);
                    refreshCart();
                    return Unit.INSTANCE;
                },
                product -> {
                    Cart.decrementProduct(Cart.getInstance(), product);
                    refreshCart();
                    return Unit.INSTANCE;
                },
                product -> {
                    editPreference(product);
                    return Unit.INSTANCE;
                },
                editText -> Unit.INSTANCE,
                (product, amount, editText) -> {
                    // A typed amount is stored as it is, and only the total is redrawn; notifying
                    // the adapter would rebind the row being typed in.
                    Cart.getInstance().setProductAmount(amount, product, null, null);
                    updateTotal();
                    return Unit.INSTANCE;
                },
                product -> Unit.INSTANCE));
        binding.saveButton.setOnClickListener(view -> saveOrder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on each return, because product search may have changed this same cart in the
        // meantime.
        refreshCart();
    }

    @Override
    public void refreshCart() {
        // notifyDataSetChanged rebinds every row from the cart, since the callbacks do not report
        // which row changed.
        if (binding.productsList.getAdapter() != null) {
            binding.productsList.getAdapter().notifyDataSetChanged();
        }
        updateTotal();
    }

    private void updateTotal() {
        binding.totalTextView.setText("Total: " + PriceFormatter.format(Cart.getInstance().getTotalPrice()));
    }

    private void editPreference(Product product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.preferences);
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The field starts with the product's stored preference, so confirming without edits keeps
        // that value.
        input.setText(Cart.getInstance().getPreferenceValue(product));
        builder.setView(input);
        builder.setPositiveButton(R.string.confirmar, new ProductEditClickListener(input, product, this));
        builder.setNegativeButton(R.string.cancelar, null);
        builder.show();
    }

    /** Sends the editing cart as the order's items; the updated order replaces the detail shown. */
    private void saveOrder() {
        Order order = Cart.getEditingOrder();
        // With no order being edited there is nothing to send, so the screen just closes.
        if (order == null) {
            finish();
            return;
        }
        b.u(this);
        // The answer's status and problems are not read; only updated and message decide the
        // outcome.
        ServiceLocator.api().loadCartSummary(order.getId(), (status, updated, problems, message) -> {
            // The dialog held in b.a_4 is dismissed first, whatever the outcome.
            Dialog loading = b.a_4;
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (updated != null) {
                showToast("Pedido alterado com sucesso");
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("order_description", (Order) updated);
                // CLEAR_TOP: if an OrderDetailActivity is already in the task, then with the
                // default launch mode it and every screen above it close, and a new one starts
                // with the updated order, so back does not return to this editor.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                // message arrives untyped and is cast to String; a null message falls back to the
                // fixed text.
                showToast(message != null ? (String) message : "Não foi possível alterar o pedido.");
            }
            return Unit.INSTANCE;
        });
    }

    private void showToast(String text) {
        Log.d("A", text);
        // Only one toast at a time app-wide: the one kept in ViewBindings.currentToast is
        // cancelled before the new one takes its place.
        Toast previousToast = ViewBindings.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
    }

    public void back(View view) {
        onBackPressed();
    }
}
