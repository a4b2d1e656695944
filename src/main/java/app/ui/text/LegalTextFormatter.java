/*
 * Turns a preamble string resource into TextView text in which the terms-of-service and
 * privacy-policy labels are links that open in a Custom Tab. applyTerms formats the preamble with
 * literal placeholder tokens and replaces the button token with plain label text. It then calls
 * replacePlaceholder for each policy token, which swaps in the label and attaches a
 * CustomTabLinkSpan carrying the URL. Each span builds its Custom Tabs intent once, and on a click
 * it only sets the URL and launches.
 */
package app.ui.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;


import androidx.core.app.BundleCompat;

import androidx.core.content.ContextCompat;

import customtabs.CustomTabsIntent;

import java.lang.ref.WeakReference;

import caltanor.fgl.com.maerainha.R;

import policy.PolicyParams;

public final class LegalTextFormatter {
    public final Context context;

    /**
     * Null until applyTerms assigns it, and it stays null when either policy URL is empty;
     * replacePlaceholder must not run before it is set.
     */
    public SpannableStringBuilder text;

    public static final class CustomTabLinkSpan extends URLSpan {
        /**
         * Held weakly so a span kept by the text does not keep the context alive; onClick does
         * nothing once the context has been collected.
         */
        public final WeakReference<Context> contextRef;

        public final String url;

        public final CustomTabsIntent tabsIntent;

        public CustomTabLinkSpan(Context context, String url) {
            super(url);
            this.contextRef = new WeakReference<>(context);
            this.url = url;
            // Uses the theme's surface color, falling back to the library's default primary color
            // when the attribute does not resolve.
            int color = com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, ContextCompat.getColor(context, R.color.design_default_color_primary));
            // Custom Tabs view intent with an opaque toolbar in the theme's surface color
            Intent intent = new Intent("android.intent.action.VIEW");
            // ORing with 0xFF000000 forces the alpha byte to full, so a translucent 0x80FFFFFF
            // becomes 0xFFFFFFFF.
            Integer toolbarColor = color | -16777216;
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // Custom Tabs expects the session key to be present even without a session, so a null
            // binder is stored under it.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtras(colorBundle);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            this.tabsIntent = new CustomTabsIntent(intent);
        }

        @Override
        public final void onClick(View view) {
            Context context = this.contextRef.get();
            if (context != null) {
                Uri parse = Uri.parse(this.url);
                CustomTabsIntent customTabsIntent = this.tabsIntent;
                // The one intent is reused, so each click overwrites its data with this span's URL
                // before launching.
                customTabsIntent.intent.setData(parse);
                ContextCompat.startActivity(context, customTabsIntent.intent, null);
            }
        }
    }


    public LegalTextFormatter(Context context, PolicyParams params, int buttonTextId) {
        this.context = context;
    }

    public final void replacePlaceholder(int stringId, String placeholder, String url) {
        // Only the first occurrence is replaced. For example, in "Read %TOS% now" the token covers
        // 5 to 10; a 16-character label replaces it, and the link then covers 5 to 21.
        int index = this.text.toString().indexOf(placeholder);
        if (index != -1) {
            Context context = this.context;
            String string = context.getString(stringId);
            this.text.replace(index, placeholder.length() + index, string);
            this.text.setSpan(new CustomTabLinkSpan(context, url), index, string.length() + index, 0);
        }
    }


    // Fills %BTN%, %TOS% and %PP% in the preamble with the button label and the linked policy texts
    public static void applyTerms(Context context, PolicyParams params, int buttonTextId, int preambleTextId, TextView textView) {
        LegalTextFormatter legalTextFormatter = new LegalTextFormatter(context, params, buttonTextId);
        // -1 means no button label is given.
        boolean hasButton = buttonTextId != -1;
        boolean hasTerms = !TextUtils.isEmpty(params.termsOfServiceUrl);
        String privacyUrl = params.privacyPolicyUrl;
        boolean hasPrivacy = !TextUtils.isEmpty(privacyUrl);
        String str;
        if (hasTerms && hasPrivacy) {
            // The tokens are passed as format arguments, so the resource's format slots come out
            // as literal placeholders that are swapped below. Without a button, only the two
            // policy tokens are supplied.
            str = context.getString(preambleTextId,
                    hasButton ? new Object[]{"%BTN%", "%TOS%", "%PP%"} : new Object[]{"%TOS%", "%PP%"});
        } else {
            // With either URL empty no text is built, and the TextView later receives null.
            str = null;
        }
        if (str != null) {
            legalTextFormatter.text = new SpannableStringBuilder(str);
            int index = legalTextFormatter.text.toString().indexOf("%BTN%");
            if (index != -1) {
                String buttonText = context.getString(buttonTextId);
                // 5 is the length of "%BTN%", and the label is inserted as plain text with no
                // link.
                legalTextFormatter.text.replace(index, index + 5, buttonText);
            }
            // Each call searches the current text again, so offsets that earlier replacements have
            // already shifted do not matter.
            legalTextFormatter.replacePlaceholder(R.string.fui_terms_of_service, "%TOS%", params.termsOfServiceUrl);
            legalTextFormatter.replacePlaceholder(R.string.fui_privacy_policy, "%PP%", privacyUrl);
        }
        // Without LinkMovementMethod, taps on the link spans would not reach their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(legalTextFormatter.text);
    }
}
