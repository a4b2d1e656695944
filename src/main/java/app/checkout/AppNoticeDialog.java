/*
 * Shows an AppNotice in a dialog. onCreate inflates the notice layout and fills in the
 * description, the optional image and the current brand's logo, then wires the OK button. show()
 * makes the window background transparent once the dialog is up. The notice's shouldCloseApp flag
 * decides whether the dialog can be cancelled. The binding field is assigned only in onCreate, so
 * it is null until the dialog has been created.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.AppNotice;
import com.caltanor.core.model.brand.Brand;

import base.BaseActivity;
import app.crm.BrandMarketCache;
import app.listeners.ViewClickDispatcher;
import app.ui.binding.NoticeDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

public final class AppNoticeDialog extends Dialog {
    public final AppNotice appNotice;
    public final Context context;
    public NoticeDialogBinding binding;
    public static final int FLAG_NONE = 0;

    public AppNoticeDialog(BaseActivity activityContext, AppNotice appNotice) {
        super(activityContext, R.style.DeliveryMethodsDialog);
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        Intrinsics.checkNotNullParameter(appNotice, "appNotice");
        this.context = activityContext;
        this.appNotice = appNotice;
    }

    /** The activity the dialog was built with, not the dialog's themed wrapper. */
    public final Context getHostContext() {
        return this.context;
    }

    @Override
    public final void show() {
        super.show();

        Window window = getWindow();

        if (window != null) {
            // A fill of colour 0 is transparent, so the theme's window background is replaced and
            // only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = NoticeDialogBinding.inflate(getLayoutInflater());
        // The no-title feature has to be requested before setContentView below, because window
        // features cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        NoticeDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        setContentView(binding.rootView);

        AppNotice notice = this.appNotice;
        binding.descriptionTextView.setText(notice.getDescription());

        // Without an image the view is set to GONE (8), so it takes no space. Otherwise Glide
        // loads the image with the application context, which ties the request to the app's
        // lifecycle rather than this dialog's.
        if (notice.getImage() != null) {
            Context appContext = CoreApplication.serviceLocator.getContext();
            RequestBuilder<Drawable> imageRequest = Glide.with(appContext).load(notice.getImage());
            imageRequest.into(binding.imageView);
        } else {
            View imageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            imageView.setVisibility(8);
        }

        // When shouldCloseApp is true, back press and outside taps cannot dismiss the dialog,
        // which leaves the OK button as the only way out.
        this.setCancelable(!notice.getShouldCloseApp());
        binding.okButton.setOnClickListener(new ViewClickDispatcher(this, 8));

        Context appContext = CoreApplication.serviceLocator.getContext();
        RequestManager requestManager = Glide.with(appContext);
        Brand brand = BrandMarketCache.getCurrentBrand();
        // When no brand is cached, null is passed to load as the model.
        RequestBuilder<Drawable> logoRequest = requestManager.load(brand != null ? brand.getLogoUrl() : null);
        logoRequest.into(binding.logoImageView);
    }

}
