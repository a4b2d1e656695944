/*
 * Shows an order's Pix code in a bottom sheet with a countdown. Callers set the public fields
 * before showing it. onViewCreated fills the texts and wires copy, share and close. It then works
 * out the time left and either marks the code expired or starts a one-second CountDownTimer that
 * rewrites the expiry text. onDestroyView cancels that timer.
 */
package app.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Date;
import java.util.Locale;

import app.clicks.SecondaryClickListener;
import app.format.PriceFormatter;
import caltanor.fgl.com.maerainha.R;

/**
 * Pix payment sheet of an order: the Pix code ("copia e cola") to copy (SecondaryClickListener 13)
 * or share, the order's number and total, and the time left before the code expires.
 */
public final class PixBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;

    public Date expiresAt;
    public String pixQrCode;
    /** Seconds the code stays valid from now. */
    public double expiresIn;
    public double totalPrice;
    public String orderNumber;
    private CountDownTimer timer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pix_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.pixOrderTextView)).setText("Pedido nº " + (this.orderNumber == null ? "" : this.orderNumber));
        ((TextView) view.findViewById(R.id.pixTotalTextView)).setText(PriceFormatter.format(this.totalPrice));
        ((TextView) view.findViewById(R.id.pixQrCodeTextView)).setText(this.pixQrCode);
        view.findViewById(R.id.pixCopyButton).setOnClickListener(new SecondaryClickListener(this, 13));
        view.findViewById(R.id.pixShareButton).setOnClickListener(v -> share());
        view.findViewById(R.id.pixCloseButton).setOnClickListener(v -> dismiss());
        TextView expiration = view.findViewById(R.id.pixExpirationTextView);
        // expiresIn takes priority. Only when it gives no positive time is the absolute expiresAt
        // used, measured against the device clock.
        long millis = (long) (this.expiresIn * 1000);
        if (millis <= 0 && this.expiresAt != null) {
            millis = this.expiresAt.getTime() - System.currentTimeMillis();
        }
        // If both sources are missing or already past, the expired text stays and no timer starts,
        // so timer stays null.
        if (millis <= 0) {
            expiration.setText("Código expirado");
            return;
        }
        this.timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Whole seconds are truncated: 125000 ms left gives "Expira em 2:05", and 65999 ms
                // gives 65 seconds, shown as "1:05".
                long seconds = left / 1000;
                expiration.setText(String.format(Locale.ROOT, "Expira em %d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                expiration.setText("Código expirado");
            }
        }.start();
    }

    /** Shares the Pix code as plain text. */
    public final void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.pixQrCode);
        // A chooser lets the user pick the receiving app, and the code goes out as plain text.
        startActivity(Intent.createChooser(intent, "Compartilhar código Pix"));
    }

    @Override
    public final void onDestroyView() {
        // The timer exists only when time was left. Cancelling it stops ticks from writing to a
        // view that is being torn down.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroyView();
    }
}
