/*
 * Shows an AppNotices value in a dialog and accepts any Context rather than only a BaseActivity.
 * onCreate inflates the notice layout and fills in the description, the optional image and the
 * current brand's logo, then wires the OK button. show() makes the window transparent. The
 * notice's shouldCloseApp flag decides whether the dialog can be cancelled. The binding field is
 * assigned only in onCreate, so it stays null until the dialog is created.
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
import com.caltanor.core.model.AppNotices;
import com.caltanor.core.model.brand.Brand;

import app.crm.BrandMarketCache;
import app.dialog.ViewClickHandler;
import app.ui.binding.NoticeDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

public final class AppNoticesDialog extends Dialog {
    public final AppNotices appNotices;
    public final Context context;
    public NoticeDialogBinding binding;
    public static final int FLAG_NONE = 0;


    public AppNoticesDialog(Context activityContext, AppNotices appNotice) {
        super(activityContext, R.style.DeliveryMethodsDialog);
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        Intrinsics.checkNotNullParameter(appNotice, "appNotice");
        this.context = activityContext;
        this.appNotices = appNotice;
    }

    /** The context the dialog was built with (the activity), not the dialog's themed wrapper. */
    public final Context getActivityContext() {
        return this.context;
    }

    @Override
    public final void show() {
        // Any Exception thrown while showing or while setting the background is printed and
        // swallowed, so callers of show() never see it. If super.show() itself throws, the
        // background is left unset.
        try {
            super.show();
            Window window = this.getWindow();
            if (window != null) {
                // Colour 0 is transparent, so only the layout's own drawing is visible instead of
                // the theme's window background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = NoticeDialogBinding.inflate(this.getLayoutInflater());
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
        // below.
        this.requestWindowFeature(1);

        NoticeDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        setContentView(binding.rootView);

        AppNotices notices = this.appNotices;
        binding.descriptionTextView.setText(notices.getDescription());
        // A null image hides the view with GONE (8). Otherwise Glide loads the image with the
        // application context, so the request is not tied to this dialog's lifecycle.
        if (notices.getImage() != null) {
            Context appContext = CoreApplication.serviceLocator.getContext();
            RequestBuilder<Drawable> imageRequest = Glide.with(appContext).load(notices.getImage());
            imageRequest.into(binding.imageView);
        } else {
            View imageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            imageView.setVisibility(8);
        }

        // When shouldCloseApp is true, back press and outside taps cannot close the dialog.
        this.setCancelable(!notices.getShouldCloseApp());
        binding.okButton.setOnClickListener(new ViewClickHandler(this, 10));

        Context appContext = CoreApplication.serviceLocator.getContext();
        RequestManager manager = Glide.with(appContext);

        Brand brand = BrandMarketCache.getCurrentBrand();
        // With no cached brand, null is passed to load as the logo model.
        RequestBuilder<Drawable> logoRequest = manager.load(brand != null ? brand.getLogoUrl() : null);
        logoRequest.into(binding.logoImageView);
    }

}
