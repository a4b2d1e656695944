package com.uzairiqbal.circulartimerview;

/**
 * Stand-in for CircularTimerView's listener (com.uzairiqbal:circulartimerview), which no registry
 * here serves. updateDataOnTick returns the text drawn in the ring for the time left.
 */
public interface CircularTimerListener {
    String updateDataOnTick(long remainingTimeInMs);

    void onTimerFinished();
}
