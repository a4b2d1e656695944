package formatting

import app.format.PriceFormatter

/**
 * The price in the app's money format (PriceFormatter.format), e.g. 12.5 gives "R$ 12,50".
 */
fun Double.formatted(): String = PriceFormatter.format(this)
