package app.pix;

import android.content.Context;
import android.util.AttributeSet;

import com.uzairiqbal.circulartimerview.CircularTimerListener;
import com.uzairiqbal.circulartimerview.CircularTimerView;
import com.uzairiqbal.circulartimerview.TimeFormatEnum;

/**
 * The ring countdown of a pending Pix payment, under the names the screens call: b prepares the
 * countdown of the given minutes and L starts it.
 */
public class PixTimerView extends CircularTimerView {
    /** Starts the countdown prepared by b; null until then. */
    public Countdown L;

    public PixTimerView(Context context) {
        this(context, null);
    }

    public PixTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The share of the payment time already used, in percent. */
    public final void setProgress(double percent) {
        setProgress((float) percent);
    }

    public final void b(CircularTimerListener listener, long minutes) {
        setCircularTimerListener(listener, minutes, TimeFormatEnum.MINUTES);
        L = new Countdown();
    }

    public final class Countdown {
        public final void start() {
            startTimer();
        }
    }
}
