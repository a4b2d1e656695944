package network;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import http.ApiRequest;
import http.HttpMethod;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;


/**
 * Text helpers of the forms and labels (HTML labels, masks, typed dates and amounts), and the
 * request builders the API clients call, which hand over to RequestFactory.
 */
public final class HtmlFormatter {

    private HtmlFormatter() {}

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The text with its first letter in upper case, e.g. "regulamento" gives "Regulamento".
     */
    public static String format(String text) {
        if (text.length() == 0) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * Drops every character that is not a digit, so "123.456.789-00" gives "12345678900"; a
     * missing text (null) gives "".
     */
    public static String digitsOnly(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * True for an existing date typed as dd/MM/yyyy.
     */
    public static boolean isValid(String date) {
        if (date.length() != 10) {
            return false;
        }
        try {
            parse(date);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Reads a dd/MM/yyyy date; the text must pass isValid.
     */
    public static Date parse(String date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads an amount typed through CurrencyTextWatcher, whose last two digits are the cents:
     * "R$ 12,34" gives 12.34 and an empty field 0.0.
     */
    public static double parseCurrency(String amount) {
        String digits = digitsOnly(amount);
        if (digits.length() == 0) {
            return 0.0;
        }
        return new BigDecimal(digits).movePointLeft(2).doubleValue();
    }

    /**
     * The backend request: method (GET when null), JSON body and query parameters.
     */
    public static ApiRequest buildRequest(String url, HttpMethod method, String body, List<? extends Pair<String, ?>> params, int mask) {
        return RequestFactory.create(url, method, body, params, mask);
    }

    public static ApiRequest buildRequest(String url, HttpMethod method, String body, int mask) {
        return RequestFactory.create(url, method, body, null, mask);
    }

    /**
     * The club request with its token and secret as credentials.
     */
    public static ApiRequest buildRequest(int mask, HttpMethod method, String url, String token, String secret, String body, List<? extends Pair<String, ?>> params) {
        return RequestFactory.buildRequest(mask, method, url, token, secret, body, params);
    }

    /**
     * A club (Izio) POST: the token takes the place of the url's {tokenAutenticacao} placeholder,
     * and the body goes as JSON.
     */
    public static ApiRequest buildRequest(String url, String token, String body) {
        String filled = url.replace("{tokenAutenticacao}", token != null ? token : "");
        return RequestFactory.create(filled, HttpMethod.POST, body, null, 0);
    }

    /**
     * A club (Mercafacil) request sent with the token as bearer credentials.
     */
    public static ApiRequest buildRequest(int mask, HttpMethod method, String url, String token, String body) {
        return RequestFactory.create(url, method, body, null, mask).header("Bearer " + (token != null ? token : ""), "Authorization");
    }

    public static ApiRequest buildJsonRequest(int mask, HttpMethod method, String url, String body, List<? extends Pair<String, ?>> params) {
        return RequestFactory.create(url, method, body, params, mask);
    }
}
