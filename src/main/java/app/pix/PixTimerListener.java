package app.pix;

import com.uzairiqbal.circulartimerview.CircularTimerListener;

/**
 * The Pix countdown's listener under the names the catalog uses: b gives the text shown for the
 * time left, a is told that the time ran out.
 */
public interface PixTimerListener extends CircularTimerListener {
    String b(long remainingMillis);

    void a();

    @Override
    default String updateDataOnTick(long remainingTimeInMs) {
        return b(remainingTimeInMs);
    }

    @Override
    default void onTimerFinished() {
        a();
    }
}
