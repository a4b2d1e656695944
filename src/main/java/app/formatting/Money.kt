package app.formatting

import app.format.PriceFormatter

/** The amount as money, as the app shows prices (for example "R$ 12,90"). */
fun Double.formatAsMoney(): String = PriceFormatter.format(this)
