/*
 * Checks that LegalTextFormatter.applyTerms fills a TextView from a string resource, replacing its
 * two placeholders with link texts that carry URLSpans for the URLs in PolicyParams. Clicking a
 * link must start an activity whose intent holds that URL and the custom tabs title visibility
 * extra. An empty privacy URL must leave the view empty.
 */
package app.ui.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import caltanor.fgl.com.maerainha.R;
import policy.PolicyParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegalTextFormatterTest {
    /**
     * The activity is fully set up so that a link click can start an activity, which
     * shadowOf(activity) then records.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextView view = new TextView(activity);

    @Test
    public void linksTheTermsAndThePrivacyPolicyInThePreamble() {
        // The preamble "%1$s, %2$s" gets "%TOS%, %PP%".
        LegalTextFormatter.applyTerms(activity, new PolicyParams("https://x.test/tos", "https://x.test/pp"), -1, R.string.neiborhood_and_complement, view);
        // The placeholders become the visible link texts, not the URLs.
        assertEquals("Termos de Serviço, Política de Privacidade", view.getText().toString());
        // The spans are expected in text order: the terms link first, then the privacy link.
        URLSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
        assertEquals("Termos de Serviço", spanText(links[0]));
        assertEquals("Política de Privacidade", spanText(links[1]));

        // Clicking the span starts the tab. getNextStartedActivity then hands back that intent.
        links[1].onClick(view);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://x.test/pp", tab.getDataString());
        // Reading the extra with a default of 0 makes sure the value 1 was really set, not just
        // defaulted.
        assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
    }

    @Test
    public void showsNothingWithoutBothLinks() {
        // With only the terms URL present, the result is empty text, not a preamble with one link.
        LegalTextFormatter.applyTerms(activity, new PolicyParams("https://x.test/tos", ""), -1, R.string.neiborhood_and_complement, view);
        assertEquals("", view.getText().toString());
    }

    /**
     * Recovers the linked words from the start and end of the span within the view's text.
     */
    private String spanText(URLSpan span) {
        Spanned text = (Spanned) view.getText();
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }
}
