package app.catalog

import android.content.Context
import android.content.Intent
import com.caltanor.core.model.OrderShowResponse

/**
 * Hands a pending order's Pix code to another app (a bank app or a message), through the
 * system's share sheet.
 */
class SharingUtil {
    fun sharePix(context: Context, order: OrderShowResponse) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, order.onlineBuy?.pixQrCode ?: "")
        context.startActivity(Intent.createChooser(send, "Pagar o pedido ${order.number ?: ""} com Pix"))
    }
}
