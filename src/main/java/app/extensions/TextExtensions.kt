package app.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.widget.TextView
import network.HtmlFormatter

/** Shows the label in bold. */
fun TextView.bold() {
    setTypeface(typeface, Typeface.BOLD)
}

/** The text's HTML markup (such as <b> and <br/>) as styled text. */
fun String.fromJsonFormat(): Spanned = HtmlFormatter.fromHtml(this)
