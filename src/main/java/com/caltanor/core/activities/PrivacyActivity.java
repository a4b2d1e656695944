/*
 * Shows a privacy screen with four fixed menu entries and builds the confirmation dialog for a
 * customer data request. onCreate inflates the layout and checks its required views. It then hands
 * menuItems to a PrivacyMenuAdapter, whose clicks go to a MenuItemClickHandler holding this
 * activity. showRequestDataDialog masks the current customer's email. On confirm, it sends the
 * customer id to the API with a RequestDataCallback, and onCustomerUpdated opens that same dialog.
 * goBackMainMenu starts MainMenuActivity and finishes this screen.
 */
package com.caltanor.core.activities;

import kotlin.Unit;

import app.ui.adapters.PrivacyMenuAdapter;
import app.crm2.AnalyticsLogger;
import base.BaseActivity;
import bindings.ClickActionLambda;
import helpers.CustomerIdProvider;
import listeners.DialogPositiveListener;
import listeners.MenuItemClickHandler;
import listeners.RequestDataCallback;
import services.ServiceLocator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.AlertMessageLog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caltanor.core.enums.PrivacyMenuItem;
import com.caltanor.core.menu.activities.MainMenuActivity;
import com.caltanor.core.model.Customer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PrivacyActivity extends BaseActivity {
    public static final int $stable = 0;
    public ClickActionLambda binding;
    public final List<PrivacyMenuItem> menuItems;

    public PrivacyActivity() {
        // Fixed at these four entries in this order; this same list instance is passed to the
        // adapter in onCreate.
        this.menuItems = kotlin.collections.CollectionsKt.listOf(new PrivacyMenuItem[]{PrivacyMenuItem.PRIVACY_POLICY, PrivacyMenuItem.TERMS_OF_USE, PrivacyMenuItem.REQUEST_DATA, PrivacyMenuItem.ERASE_DATA});
    }

    public final void showRequestDataDialog() {
        Customer customer = Customer.Companion.getCurrent();
        String email = customer.getEmail();
        String maskedEmail = "";
        if (email != null) {
            // Everything between the first two characters and the "@" is replaced by asterisks
            String hiddenPart = "";
            Pattern pattern = Pattern.compile("(?<=^[A-Za-z0-9]{2}).*?(?=@)");
            Matcher matcher = pattern.matcher(email);
            java.util.regex.MatchResult matchResult;
            if (!matcher.find(0)) {
                matchResult = null;
            } else {
                matchResult = matcher.toMatchResult();
            }
            if (matchResult != null) {
                hiddenPart = matchResult.group();
            }
            // The matched text is swapped for as many asterisks as it has characters, so the
            // masked address keeps the original length.
            maskedEmail = kotlin.text.StringsKt.replace(email, hiddenPart, kotlin.text.StringsKt.repeat("*", hiddenPart.length()), false);
        }
        String title = getString(caltanor.fgl.com.maerainha.R.string.request_data);
        String message = CustomerIdProvider.concat("Ao clicar em confirmar, um email ser\u00e1 enviado para ", maskedEmail, " contendo todas as informa\u00e7\u00f5es que possu\u00edmos sobre voc\u00ea.");
        kotlin.jvm.functions.Function0 requestDataAction = () -> {
            Integer id = customer.getId();
            // A customer without an id is sent to the API as 0.
            int customerId = id != null ? id.intValue() : 0;
            com.google.gson.internal.b.u(this);
            ServiceLocator.instance.getApi().loadMarketSettings(customerId, new RequestDataCallback(this));
            return Unit.INSTANCE;
        };
        // Once the activity is finishing, the dialog is not built, since it would attach to a
        // closing window; requestDataAction then never runs.
        if (isFinishing()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Confirmar", new DialogPositiveListener(requestDataAction, 1));
        builder.setNegativeButton("Cancelar", null);
        builder.create().show();
        // A failure in the message log is caught and printed, so it cannot disturb the dialog that
        // is already shown.
        try {
            AlertMessageLog.log(this, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(caltanor.fgl.com.maerainha.R.layout.privacy_activity, null, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first required view that is missing.
        int i = caltanor.fgl.com.maerainha.R.id.backButton;
        ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.backButton);
        if (imageButton != null) {
            i = caltanor.fgl.com.maerainha.R.id.menuItemsRecyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.menuItemsRecyclerView);
            if (recyclerView != null) {
                i = caltanor.fgl.com.maerainha.R.id.toolbarLayout;
                AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.toolbarLayout);
                if (appBarLayout != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    this.binding = new ClickActionLambda(constraintLayout, imageButton, recyclerView, appBarLayout);
                    setContentView(constraintLayout);
                    ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                    PrivacyMenuAdapter privacyMenuAdapter = new PrivacyMenuAdapter(this.menuItems, new MenuItemClickHandler(this));
                    RecyclerView recyclerView2 = (RecyclerView) this.binding.recyclerView;
                    recyclerView2.setAdapter(privacyMenuAdapter);
                    return;
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        // The customer parameter is not used; showRequestDataDialog reads
        // Customer.Companion.getCurrent() itself.
        showRequestDataDialog();
    }

    public final void goBackMainMenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        // The flag is passed as a raw int, and this activity is finished right after the start, so
        // it leaves the back stack.
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not only when the activity is first created.
        AnalyticsLogger.trackScreen(this, "tela_privacidade");
    }
}
